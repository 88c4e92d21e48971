/*
 * Shows one category of store goods (avatar frame, chat bubble or profile decoration) in a list,
 * previews the selected item and runs the buy flow. The type comes from the constructor, so a
 * fragment built with the no-argument constructor loads nothing. On first visibility the list is
 * requested from a view model shared across the activity, and its results come back through
 * observers that ignore emissions for other types. Selecting an item updates the price bar and
 * preview and stores it in mStoreGoodsModel, which the buy button and the error handler read
 * later.
 */
package com.common.support.majlis.ui.store.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisFragmentStoreBinding
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.store.widget.StoreItemAdapter
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.setCommonBtnBuyWithActivity
import com.common.support.majlis.ui.utils.ext.setCommonBtnBuyWithMoney
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.IImgSizeConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.utils.getDP
import com.common.support.utils.safeToString
import com.common.support.utils.string
import com.common.support.utils.toInt
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s

/**
 * Each instance is bound to one StoreGoodsType. Several instances can share the same
 * activity-scoped StoreViewModel, so every observer filters results by that type.
 */
class StoreFragment : BaseFragment {
    constructor() : super()

    constructor(storeGoodsType: StoreGoodsType) : this() {
        this.storeGoodsType = storeGoodsType
    }

    private lateinit var binding: MajlisFragmentStoreBinding
    /**
     * Stays null when the no-argument constructor is used; then every method that reads it through
     * ?: return does nothing.
     */
    private var storeGoodsType: StoreGoodsType? = null
    private var mAdapter: StoreItemAdapter? = null
    private val vm: StoreViewModel by activityViewModels { StoreViewModel.factory }
    /**
     * The item currently previewed. It stays null until a list loads or an item is clicked, and
     * until then the buy button does nothing.
     */
    private var mStoreGoodsModel: StoreGoodsModel? = null

    /**
     * Built lazily on first show or hide, after binding is assigned. Clicking its network-error
     * view re-requests the list for this type.
     */
    private val tipViewManager by lazy {
        TipViewManager(binding.root).apply {
            setImageSize(IImgSizeConfig.IMG_SMALL_SIZE)
            build()
            setTipViewClickListener {
                if (INetErrorConfig.NET_ERROR_CONFIG == it) {
                    initData()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentStoreBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The list is requested before the adapter and observers exist; the observers then route later
     * results into the adapter.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        storeGoodsType ?: return
        initData()
        initView()
        initEvent()
        initObserve()
    }

    /**
     * Shows only the preview views for the current type and hides the rest; for a null or any
     * other type all eight stay hidden.
     */
    private fun setView(binding: MajlisFragmentStoreBinding) {
        if (storeGoodsType == StoreGoodsType.FRAME) binding.majlisStoreAvatarFrameIv.visible() else binding.majlisStoreAvatarFrameIv.gone()
        if (storeGoodsType == StoreGoodsType.FRAME) binding.majlisStoreAvatarIv.visible() else binding.majlisStoreAvatarIv.gone()
        if (storeGoodsType == StoreGoodsType.BUBBLE) binding.majlisStoreBubbleIv.visible() else binding.majlisStoreBubbleIv.gone()
        if (storeGoodsType == StoreGoodsType.BUBBLE) binding.majlisStoreBubbleTextTv.visible() else binding.majlisStoreBubbleTextTv.gone()
        if (storeGoodsType == StoreGoodsType.PROFILE) binding.majlisStoreDecorateAvatarIv.visible() else binding.majlisStoreDecorateAvatarIv.gone()
        if (storeGoodsType == StoreGoodsType.PROFILE) binding.majlisStoreDecorateNicknameTv.visible() else binding.majlisStoreDecorateNicknameTv.gone()
        if (storeGoodsType == StoreGoodsType.PROFILE) binding.majlisStoreDecorateSvga.visible() else binding.majlisStoreDecorateSvga.gone()
        if (storeGoodsType == StoreGoodsType.PROFILE) binding.majlisStoreDecorateDefaultIv.visible() else binding.majlisStoreDecorateDefaultIv.gone()
    }

    private fun initView() {
        val type = storeGoodsType ?: return
        val binding = binding

        // The adapter reports clicks with the chosen item; each click rebuilds the price bar and
        // preview for it.
        mAdapter = StoreItemAdapter(type) { _, t ->
            setAdapterItemClickEvent(t)
        }
        // The next step turns off change animations so rebinding an item does not cross-fade it.
        binding.majlisStoreRv.adapter = mAdapter

        (binding.majlisStoreRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    @SuppressLint("SetTextI18n")
    private fun setAdapterItemClickEvent(data: StoreGoodsModel) {
        mStoreGoodsModel = data

        val binding = binding

        // Activity goods show a fixed label instead of a price, and both the separator and the
        // duration are blanked for them.
        binding.majlisStorePriceIv.text = if (data.isActivityGoods) {
            string(R.string.majlis_13000079)
        } else {
            data.price.toString()
        }
        // The separator and the duration are also blank when period is zero or negative, so items
        // without a term show only the price.
        binding.majlisStorePriceSpilt.text = if (data.period <= 0 || data.isActivityGoods) "" else s.d(byteArrayOf(), "")
        // For example, period 7 fills the majlis_store_day format with 7.
        binding.majlisStoreTimeIv.text = if (data.period <= 0 || data.isActivityGoods) {
            ""
        } else {
            String.format(string(R.string.majlis_store_day), data.period)
        }

        // A null icon is replaced by a transparent colour at zero size, which clears any coin icon
        // left from the previous item.
        val int = ImageUtil.getCoinType(data.coinType)
        if (int != null) {
            binding.majlisStorePriceIv.setDrawableStartWithSize(
                int,
                resources.getDimensionPixelSize(R.dimen.majlis_store_purchase_price_icon)
            )
        } else {
            binding.majlisStorePriceIv.setDrawableStartWithSize(R.color.majlis_00000000, getDP(0))
        }

        if (data.isActivityGoods) {
            binding.majlisStorePriceIv.setCommonBtnBuyWithActivity()
            binding.majlisStorePriceSpilt.setCommonBtnBuyWithActivity()
            binding.majlisStoreTimeIv.setCommonBtnBuyWithActivity()
        } else {
            binding.majlisStorePriceIv.setCommonBtnBuyWithMoney()
            binding.majlisStorePriceSpilt.setCommonBtnBuyWithMoney()
            binding.majlisStoreTimeIv.setCommonBtnBuyWithMoney()
        }
        binding.majlisPurchaseTv.setBackgroundResource(
            if (data.isActivityGoods) {
                R.drawable.majlis_ic_btn_global_activity_40
            } else {
                R.drawable.majlis_ic_btn_global_buy_40
            }
        )

        // Frame and profile previews clear the old animation and image before loading, and tag the
        // view with the new URL. An animation URL takes priority and bgImg is the fallback.
        when (storeGoodsType) {
            StoreGoodsType.FRAME -> {
                binding.majlisStoreAvatarFrameIv.clear()
                ImageUtil.clear(binding.majlisStoreAvatarFrameIv)

                binding.majlisStoreAvatarFrameIv.tag = data.animationUrl
                if (data.animationUrl.isNotEmpty()) {
                    binding.majlisStoreAvatarFrameIv.setAnimation(
                        data.animationUrl,
                        overrideSize = getDP(72) to getDP(72)
                    )
                } else {
                    ImageUtil.setImage(binding.majlisStoreAvatarFrameIv, data.bgImg)
                }

                // When basicInfo is null, an empty avatar URL is passed.
                ImageUtil.setUserAvatar(binding.majlisStoreAvatarIv, vm.basicInfo?.avatarUrl.orEmpty())
            }
            StoreGoodsType.BUBBLE -> {
                MajlisBubbleUtil.loadBubble(
                    binding.majlisStoreBubbleIv,
                    data.bgImg
                )
            }
            StoreGoodsType.PROFILE -> {
                binding.majlisStoreDecorateSvga.clear()
                ImageUtil.clear(binding.majlisStoreDecorateSvga)

                binding.majlisStoreDecorateSvga.tag = data.animationUrl
                if (data.animationUrl.isNotEmpty()) {
                    binding.majlisStoreDecorateSvga.setAnimation(data.animationUrl)
                } else {
                    ImageUtil.setImage(binding.majlisStoreDecorateSvga, data.bgImg)
                }

                ImageUtil.setUserAvatar(binding.majlisStoreDecorateAvatarIv, vm.basicInfo?.avatarUrl.orEmpty())
                // The nickname stays null when basicInfo is not loaded.
                binding.majlisStoreDecorateNicknameTv.text = vm.basicInfo?.name
            }
            else -> {
            }
        }
    }

    private fun initEvent() {
        val binding = binding
        // The frozen-balance dialog is shown only when the wallet is frozen and the fragment has
        // an activity; otherwise the purchase path runs.
        binding.majlisPurchaseTv.unifiedClick {
            val activity = activity
            if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen && activity != null) {
                FrozenBalanceDialogUtil.showTipDialog(activity)
            } else {
                //购买商品的id和价格
                val goodsData = mStoreGoodsModel ?: return@unifiedClick
                // The click is tracked once with false here and again with true only after the
                // dialog is confirmed.
                MajlisCoreEngine.trackEventEngine.trackStoreBuyClickEvent(
                    false,
                    goodsData.id,
                    goodsData.isActivityGoods.toInt()
                )
                //商城不是活动商品的时候才需要点击时进行相关处理
                if (!goodsData.isActivityGoods) {
                    // coinType 1 picks the gold wording and any other value the diamond wording,
                    // each formatted with the price.
                    val tipsDialog = TipsDialog.Builder()
                        .setContent(
                            String.format(
                                string(
                                    if (goodsData.coinType == 1) {
                                        R.string.majlis_store_purchase_golds_dialog_content
                                    } else {
                                        R.string.majlis_store_purchase_diamonds_dialog_content
                                    }
                                ),
                                goodsData.price.safeToString()
                            )
                        )
                        .setOkCancelBtn({
                            val type = storeGoodsType ?: return@setOkCancelBtn
                            // The result comes back through the vm.requestPurchase observer, not
                            // here.
                            vm.requestPurchase(goodsData.id, goodsData.price, type)
                            MajlisCoreEngine.trackEventEngine.trackStoreBuyClickEvent(
                                true,
                                goodsData.id,
                                goodsData.isActivityGoods.toInt()
                            )
                        })
                        .build()
                    tipsDialog.show(requireActivity())
                } else {//活动商品，点击直接跳转到web页面
                    // Activity goods skip the confirm dialog; a null or empty URL does nothing.
                    val url = goodsData.activityUrl
                    if (!url.isNullOrEmpty()) {
                        MajlisWebActivity.Builder(requireContext(), url)
                            .start()
                    }
                }
            }
        }
    }

    /**
     * Also called by the tip view retry and by both success dialog buttons, so the list and prices
     * refresh after a purchase.
     */
    internal fun initData(){
        val type = storeGoodsType ?: return
        vm.requestStoreList(type)
    }

    /**
     * Both buttons reload the list; the right one also asks to wear the bought item, identified by
     * id, before reloading.
     */
    private fun showSuccessTip(id: Long) {
        val tipsDialog = TipsDialog.Builder()
            .setContent(string(R.string.majlis_store_purchase_success_dialog_content))
            .setLeftBtn(string(R.string.majlis_store_purchase_success_dialog_negative)) {
                initData()
            }
            .setRightBtn(string(R.string.majlis_store_purchase_success_dialog_positive)) {
                val type = storeGoodsType ?: return@setRightBtn
                vm.requestUserWear(id, type, true)
                initData()
            }
            .build()
        tipsDialog.show(requireActivity())
    }

    /**
     * Acts only if the failed id is still the selected item. The shortfall is the price minus the
     * matching balance, e.g. price 500 with gold balance 200 opens the exchange dialog with 300.
     */
    private fun showErrorTip(id: Long) {
        val goodsData = mStoreGoodsModel ?: return
        if (id == goodsData.id) {
            when (goodsData.coinType) {
                1 -> {
                    QuickExchangeDialog(
                        requireActivity(),
                        goodsData.price - vm.goldBalance
                    ).show(requireActivity())
                }
                2 -> {
                    QuickRechargeDialog(
                        requireActivity(),
                        goodsData.price - vm.diamondBalance
                    ).show(requireActivity())
                }
            }
        }
    }

    private fun initObserve() {
        // Emissions are (goods id, type, result code). 100000 leads to the success dialog and
        // 310008 to the shortfall dialog; any other code shows nothing.
        observe(vm.requestPurchase) {
            if (it.second != storeGoodsType) {
                return@observe
            }
            if (it.third == 100000) {
                showSuccessTip(it.first)
            } else if (it.third == 310008) {
                showErrorTip(it.first)
            }
            //刷新红点
            vm.requestBagRedPoint()
        }
        // Emissions are (type, goods list, result code).
        observe(vm.requestStoreList) {
            if (it.first != storeGoodsType) return@observe
            if (it.third == 100000) {
                binding.majlisStoreGroup.visible()
                setView(binding)
                tipViewManager.hideTipView()
                // Resetting the adapter index to 0 and previewing the first item keeps the
                // highlight and the preview in step. An empty list leaves the earlier preview and
                // mStoreGoodsModel unchanged.
                mAdapter?.index = 0
                mAdapter?.setDataAndNotify(it.second)
                if(it.second.isNotEmpty()){
                    setAdapterItemClickEvent(it.second[0])
                }
            } else {
                // On any other code the content is hidden and the network-error view is shown;
                // clicking it retries through initData.
                binding.majlisStoreGroup.gone()
                tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
            }
        }
    }
}
