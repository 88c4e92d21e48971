/*
 * Shows the theme goods the user owns in a three-column grid and lets them preview or wear a
 * theme. Both the list and the wear action go through the activity-scoped StoreViewModel, and its
 * LiveData results update the adapter and the empty or error tip. A room id in the arguments
 * switches every request to its room-scoped form, and 0 means none was given. Observers must be
 * registered before the first load so that the first result is received.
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

import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentBagThemeBinding
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.store.widget.StoreBagThemeItemAdapter
import com.common.support.majlis.ui.store.widget.StoreThemePreviewDialog
import com.common.support.majlis.ui.store.widget.ThemePreviewWrapperModel
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.IImgSizeConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.utils.toastRes

import ijiami_majlis.s.s.s

class BagThemeFragment() : BaseFragment() {

    /**
     * The id is kept in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment through the no-argument constructor.
     */
    constructor(roomId: Long):this(){
        logD { s.d(byteArrayOf(),"")+roomId }
        arguments = Bundle().apply { putLong(BagActivity.BAG_ROOM_ID_VALUE, roomId) }
    }
    /**
     * Falls back to 0 when no arguments were set, and 0 selects the requests without a room id.
     */
    private val roomId: Long get() = arguments?.getLong(BagActivity.BAG_ROOM_ID_VALUE) ?: 0

    private lateinit var binding: MajlisFragmentBagThemeBinding
    private var mAdapter: StoreBagThemeItemAdapter? = null
    private val vm by activityViewModels<StoreViewModel> { StoreViewModel.factory }
    /**
     * This is lazy, so it is built on first use, which comes after onCreateView has assigned
     * binding.
     */
    private val tipViewManager: TipViewManager by lazy {
        TipViewManager(binding.root).apply {
            setImageSize(IImgSizeConfig.IMG_SMALL_SIZE)
            build()
            setTipViewClickListener {
                // The network error tip retries the load. Any other tip leaves the bag for the
                // store's theme tab: it returns a result if the store opened this screen, and
                // otherwise starts the store.
                if (INetErrorConfig.NET_ERROR_CONFIG == it) {
                    initData()
                } else {
                    if (MajlisUIInternal.previousTopActivity is StoreActivity) {
                        val intent = Intent().apply { putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.THEME.value) }
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    } else {
                        val intent = Intent(
                            requireActivity(),
                            StoreActivity::class.java
                        ).apply { putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.THEME.value) }
                        requireActivity().startActivity(intent)
                    }
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentBagThemeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        initObserve()
        initView()
        initEvent()
        initData()
    }

    /**
     * Reloads on every return to view, so wear changes made elsewhere show up.
     */
    override fun onReUserVisible() {
        initData()
        super.onReUserVisible()
    }

    private fun initView() {
        // The first callback previews the tapped position against the whole current list. The
        // second callback toggles wearing the tapped theme.
        mAdapter = StoreBagThemeItemAdapter(
            { position, _ ->
                StoreThemePreviewDialog(
                    requireActivity(),
                    position,
                    mAdapter?.getData()?.map { ThemePreviewWrapperModel(it) }?: arrayListOf(),
                    roomId
                    ,true
                ).show(requireActivity())
            }, { _, item ->
                var useItem = item
                var useDefaultTheme = false
                // Id 0 is the default theme. Tapping it while it is in use is refused. Otherwise
                // the request is sent for the worn theme with isUse=false, which takes that theme
                // off, and isDefaultBgUse=true. If no theme is worn, the default item itself is
                // sent with isUse=true.
                if (item.id == 0L) {
                    if (item.useStatus) {
                        toastRes(R.string.majlis_bag_toast_default_theme_cannot)
                        return@StoreBagThemeItemAdapter
                    }
                    // Choosing the default theme takes off the theme currently worn
                    useDefaultTheme = true
                    mAdapter?.getData()?.firstOrNull { return@firstOrNull it.useStatus }?.let { useItem=it }
                }
                // A room id of 0 makes a plain user request. A nonzero room id is passed as
                // userId.
                if(roomId==0L) {
                    vm.requestUserWear(
                        id = useItem.id,
                        goodsType = useItem.goodsType,
                        isUse = useItem.useStatus.not(),
                        isDefaultBgUse = useDefaultTheme
                    )
                }else{
                    vm.requestUserWear(
                        id = useItem.id,
                        goodsType = useItem.goodsType,
                        isUse = useItem.useStatus.not(),
                        isDefaultBgUse = useDefaultTheme,
                        userId = roomId
                    )
                }
            }
        )

        binding.majlisBagThemeRv.layoutManager = GridLayoutManager(context, 3)
        binding.majlisBagThemeRv.adapter = mAdapter
    }

    private fun initObserve() {
        with(this@BagThemeFragment) {
            observe(vm.requestBagList){
                // The view model is shared at activity scope, so results for other goods types are
                // ignored here.
                if (it.first == StoreGoodsType.THEME) {
                    // When the list is empty, code 100000 shows the no-data tip and any other code
                    // shows the retryable network error tip. The adapter is updated even when the
                    // list is empty, which clears stale items.
                    if (it.second.isEmpty()) {
                        if(100000==it.third){
                            tipViewManager.showTipView(INoDataConfig.BAG_THEME_DETAIL)
                        }else{
                            tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
                        }
                    } else {
                        tipViewManager.hideTipView()
                    }
                    mAdapter?.setDataAndNotify(it.second)
                }
            }
            observe(vm.requestUseWear) {
                // A failed wear request reloads the list to restore the real state. A successful
                // one only marks the item carried in the third value.
                if (it.second.not()) {
                    initData()
                } else {
                    mAdapter?.notifyUseItem(it.third)
                }
            }

        }
    }

    fun initData() {
        if(roomId==0L) {
            vm.requestBagList(StoreGoodsType.THEME)
        }else{
            vm.requestBagList(StoreGoodsType.THEME,roomId)
        }
    }

    private fun initEvent() {

    }

}
