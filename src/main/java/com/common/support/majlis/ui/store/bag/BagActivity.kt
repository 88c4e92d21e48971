/*
 * Shows the user's bag as four pages in a ViewPager2 (frame, bubble, profile and theme goods),
 * paired with a horizontal tab strip in a RecyclerView driven by StoreTabAdapter. The strip and
 * the pager drive each other. Tapping a tab moves the pager, and a page change updates the
 * adapter's selected index and clears red points. Red-point flags come from StoreViewModel's
 * requestBagTab after initData asks for them. onCreateSafely runs observe, view, event and then
 * data setup, so the pager and its callback exist before the starting page is chosen.
 */
package com.common.support.majlis.ui.store.bag

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R as TR
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityBagBinding
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.store.widget.StoreTabAdapter
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.widget.ViewBindingLazy
import ijiami_majlis.s.s.s

class BagActivity : BaseActivity() {

    /**
     * Intent extra keys; the tab-index extra carries a StoreGoodsType value, not a page position.
     */
    companion object {
        @JvmField
        val BAG_TAB_INDEX_VALUE: String = s.d(byteArrayOf(), "")
        @JvmField
        val BAG_ROOM_ID_VALUE: String = s.d(byteArrayOf(), "")
    }

    private val vm by viewModels<StoreViewModel> { StoreViewModel.factory }

    private val binding by ViewBindingLazy(MajlisActivityBagBinding::class, this)
    /**
     * Goods type read from the intent, or 0 when there is no extra.
     */
    private var mGoodsTypeValue = 0
    private lateinit var mStoreTabAdapter: StoreTabAdapter

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        initObserve()
        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        mGoodsTypeValue = intent.extras?.getInt(BAG_TAB_INDEX_VALUE, 0) ?: 0
        // Maps a goods-type value to a page position, and any value that matches no case falls
        // back to page 0; for example THEME.value gives page 3.
        val mIndex = when (mGoodsTypeValue) {
            StoreGoodsType.FRAME.value -> 0
            StoreGoodsType.BUBBLE.value -> 1
            StoreGoodsType.PROFILE.value -> 2
            StoreGoodsType.THEME.value -> 3
            else -> 0
        }
        // Passing false jumps straight to the page; initEvent has already registered the page
        // callback by this point.
        binding.majlisBagVp.setCurrentItem(mIndex, false)
        vm.requestBagTabRedPoint()
    }

    private fun initObserve() {
        // Each emission replaces all red-point flags and scrolls the strip back to the selected
        // tab; the page callback indexes this list by tab position.
        observe(vm.requestBagTab) {
            mStoreTabAdapter.redPointStatList = it.toMutableList()
            mStoreTabAdapter.notifyDataSetChanged()
            binding.majlisTabRv.scrollToPosition(mStoreTabAdapter.index)
        }
    }

    private fun initView() {
        binding.apply {
            majlisTabRv.layoutManager = LinearLayoutManager(
                this@BagActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The click callback only moves the strip and the pager; the page callback then
            // updates index and red points.
            mStoreTabAdapter = StoreTabAdapter {
                majlisTabRv.scrollToPosition(it)
                majlisBagVp.setCurrentItem(it)
            }
            mStoreTabAdapter.setDataAndNotify(
                resources.getStringArray(TR.array.majlis_store_tab).toMutableList()
            )
            majlisTabRv.adapter = mStoreTabAdapter
            // Page order here must match the positions used in initData and the order of the tab
            // title array.
            majlisBagVp.bindAdapter(
                this@BagActivity,
                {
                    BagFragment(StoreGoodsType.FRAME)
                },
                {
                    BagFragment(StoreGoodsType.BUBBLE)
                },
                {
                    BagFragment(StoreGoodsType.PROFILE)
                },
                {
                    // Only the theme page takes a Long from the intent, using 0 when it is absent.
                    BagThemeFragment(
                        intent.extras?.getLong(
                            s.d(byteArrayOf(), ""),
                            0
                        ) ?: 0
                    )
                }
            )
        }
    }

    private fun initEvent() {
        binding.apply {
            majlisBagVp.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
                override fun onPageSelectedTrigger(position: Int) {
                    majlisTabRv.scrollToPosition(position)
                    // Clears the red point on both the tab being left and the newly selected one;
                    // moving from 1 to 3 sets flags 1 and 3 to false.
                    mStoreTabAdapter.redPointStatList[mStoreTabAdapter.index] = false
                    mStoreTabAdapter.index = position
                    mStoreTabAdapter.redPointStatList[position] = false
                    mStoreTabAdapter.notifyDataSetChanged()
                }
            })

            majlisPageHeader.apply {
                setTitle(TR.string.majlis_store_bag_title)
                // The header's back action closes the activity.
                showDefault {
                    finish()
                }
            }
        }
    }
}
