/*
 * Shows the store's theme goods as a vertical list of three-item rows and opens a preview dialog
 * when an item is tapped. When the fragment first becomes visible, it builds the list, asks the
 * activity-scoped StoreViewModel for THEME goods, and starts observing the view model's shared
 * result stream. Results for other goods types are ignored. When the third value is 100000, the
 * list is filled; any other value hides the background and shows a network error tip, and tapping
 * that tip repeats the request.
 */
package com.common.support.majlis.ui.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentStoreThemeBinding
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.store.widget.StoreThemeItemAdapter
import com.common.support.majlis.ui.store.widget.StoreThemePreviewDialog
import com.common.support.majlis.ui.store.widget.ThemePreviewWrapperModel
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.IImgSizeConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class StoreThemeFragment : BaseFragment() {

    /**
     * Scoped to the activity, so sibling fragments share this view model and its result stream;
     * that is why results are filtered by goods type below.
     */
    private val vm by activityViewModels<StoreViewModel>(factoryProducer = {
        StoreViewModel.factory
    })

    private lateinit var binding: MajlisFragmentStoreThemeBinding

    private var mAdapter: StoreThemeItemAdapter? = null

    /**
     * Lazy, so it is only built on first use, after binding has been inflated; tapping the network
     * error tip sends the theme request again.
     */
    private val tipViewManager by lazy {
        TipViewManager(binding.root).apply {
            setImageSize(IImgSizeConfig.IMG_SMALL_SIZE)
            build()
            setTipViewClickListener {
                when (it) {
                    INetErrorConfig.NET_ERROR_CONFIG -> {
                        initData()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentStoreThemeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
        initObserve()
    }

    private fun initView() {
        // The preview receives every good from the current rows, flattened, with empty slots
        // dropped: rows (a,b,c) and (d,null,null) become [a,b,c,d].
        mAdapter = StoreThemeItemAdapter { position ->
            StoreThemePreviewDialog(requireActivity(), position, run {
                mAdapter!!.getData().flatMap {
                    it.toList()
                }.filterNotNull().map {
                    ThemePreviewWrapperModel(it)
                }
            }).show(requireActivity())
        }
        binding.majlisStoreThemeRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    private fun initObserve() {
        observe(vm.requestStoreList) {
            // Results for other goods types pass through this shared stream and must not overwrite
            // the theme list.
            if (it.first != StoreGoodsType.THEME) {
                return@observe
            }
            val firstItem = it.second
            when (it.third) {
                100000 -> {
                    tipViewManager.hideTipView()
                    binding.majlisStoreThemeBg.visible()
                    // Group the goods into rows of three; missing slots stay null
                    ArrayList<Triple<StoreGoodsModel?, StoreGoodsModel?, StoreGoodsModel?>>(firstItem.size / 3 + 1).run {
                        // For 7 goods, i takes 0, 3 and 6, which gives three rows with the last
                        // one (g,null,null); this matches the capacity of 7/3+1 = 3.
                        for (i in firstItem.indices step 3) {
                            val firstModel = firstItem.getOrNull(i)
                            val secondModel = firstItem.getOrNull(i + 1)
                            val thirdModel = firstItem.getOrNull(i + 2)
                            add(Triple(firstModel, secondModel, thirdModel))
                        }
                        // The new rows replace the adapter's data.
                        mAdapter?.setDataAndNotify(this)
                    }
                }

                else -> {
                    binding.majlisStoreThemeBg.gone()
                    tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
                }
            }
        }
    }

    private fun initEvent() {

    }

    /**
     * Also called from the error tip's retry.
     */
    internal fun initData() {
        vm.requestStoreList(StoreGoodsType.THEME)
    }

}
