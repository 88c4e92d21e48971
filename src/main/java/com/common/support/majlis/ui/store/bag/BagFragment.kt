/*
 * Shows one goods type's backpack items in a two-column grid, reading that type from the fragment
 * arguments and sharing the activity-scoped StoreViewModel with sibling tabs. On first visibility
 * it registers observers, builds the adapter and requests the bag list, and each later visibility
 * requests the list again. Bag-list results for every type arrive on one shared stream, so results
 * for other types are dropped. An empty result shows either a no-data tip that leads to the store
 * or a network-error tip whose click retries the request.
 */
package com.common.support.majlis.ui.store.bag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentBagBinding
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.store.widget.StoreBagItemAdapter
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.IImgSizeConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.majlis.core.type.TrackClickEventType

import ijiami_majlis.s.s.s

/**
 * The system recreates the fragment through this no-argument constructor, and the goods type then
 * comes back from the saved arguments.
 */
internal class BagFragment() : BaseFragment() {

    private lateinit var binding: MajlisFragmentBagBinding

    private var mAdapter: StoreBagItemAdapter? = null

    /**
     * Reads the arguments on every access and throws if they are missing, so the fragment needs
     * the bundle set by the secondary constructor.
     */
    val storeGoodsType: StoreGoodsType get() = requireArguments().getSerializable(BagActivity.BAG_TAB_INDEX_VALUE) as StoreGoodsType

    private val vm: StoreViewModel by activityViewModels { StoreViewModel.factory }

    /**
     * Created lazily so that binding is already inflated when the bag-list observer first shows or
     * hides a tip.
     */
    private val tipViewManager by lazy {
        TipViewManager(binding.root).apply {
            // 设置图片尺寸
            setImageSize(IImgSizeConfig.IMG_SMALL_SIZE)
            build()
            setTipViewClickListener {
                // 请求异常的点击重试
                if (INetErrorConfig.NET_ERROR_CONFIG == it) {
                    initData()
                } else {
                    // 跳转商城
                    if (MajlisUIInternal.previousTopActivity is StoreActivity) {
                        val i = Intent().apply {
                            putExtra(s.d(byteArrayOf(), ""), storeGoodsType.value)
                        }
                        requireActivity().setResult(Activity.RESULT_OK, i)
                        requireActivity().finish()
                    } else {
                        val i = Intent(requireActivity(), StoreActivity::class.java).apply {
                            putExtra(s.d(byteArrayOf(), ""), storeGoodsType.value)
                        }
                        requireActivity().startActivity(i)
                    }
                    // Both store branches are tracked as a buy click, but a retry click is not.
                    MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.BACKPACK_CLICK_BUY)
                }
            }
        }
    }

    constructor(storeGoodsType: StoreGoodsType) : this() {
        arguments = Bundle().apply { putSerializable(BagActivity.BAG_TAB_INDEX_VALUE, storeGoodsType) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MajlisFragmentBagBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        initObserve()
        initView()
        initEvent()
        initData()
    }

    override fun onReUserVisible() {
        // Reloads on every re-show, so wear changes made elsewhere are picked up.
        initData()
        super.onReUserVisible()
    }

    private fun initView() {
        mAdapter = StoreBagItemAdapter(storeGoodsType,{ _, item ->
            BagPreviewDialog(item).show(requireActivity())
        }, {
            // Sends the negated status, so an item in use (true) is sent false to take it off.
            vm.requestUserWear(it.id, storeGoodsType, it.useStatus.not(), it)
            MajlisCoreEngine.trackEventEngine.trackBackpackWearClickEvent(it.id)
        })
        binding.majlisBagRv.layoutManager = GridLayoutManager(context, 2)
        binding.majlisBagRv.adapter = mAdapter
    }

    private fun initObserve() {
        observe(vm.requestBagList) {
            // Only results for this tab's goods type are handled here.
            if (it.first != storeGoodsType) return@observe
            if (it.second.isEmpty()) {
                // An empty list counts as no items only with code 100000; an empty list with any
                // other code shows the network-error tip instead.
                if (100000 == it.third) {
                    // 没有背包的消息，展示空视图样式，跳转商城按钮
                    val tipType = when (storeGoodsType) {
                        StoreGoodsType.FRAME -> INoDataConfig.BAG_FARM_DETAIL
                        StoreGoodsType.BUBBLE -> INoDataConfig.BAG_BUBBLE_DETAIL
                        else -> INoDataConfig.BAG_PROFILE_DETAIL
                    }
                    tipViewManager.showTipView(tipType)
                } else {
                    tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
                }
            } else {
                tipViewManager.hideTipView()
            }
            // Runs even for an empty list, so items from an earlier load are cleared.
            mAdapter?.setDataAndNotify(it.second)
        }
        observe(vm.requestUseWear) {
            // If the wear request fails, the whole list is reloaded; on success only the item
            // carried in the result is updated.
            if (it.second.not()) initData()
            else mAdapter?.notifyUseItem(it.third)
        }
    }

    /**
     * The result arrives through the requestBagList observer, not as a return value.
     */
    fun initData() {
        vm.requestBagList(storeGoodsType)
    }

    private fun initEvent() {}

}
