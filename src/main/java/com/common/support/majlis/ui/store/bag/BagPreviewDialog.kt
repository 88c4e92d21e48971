/*
 * Shows a full-screen preview of one bag item (an avatar frame, a chat bubble or a profile
 * decoration) and lets the user toggle whether it is worn. The item comes in through the secondary
 * constructor. When the system recreates the fragment with the empty constructor, the item stays
 * unset and isInitialized returns false. onViewCreated builds the views from the item, wires the
 * clicks, then observes the activity-scoped StoreViewModel. The button asks the model to flip the
 * item's useStatus, and a successful result for a type other than theme closes the dialog.
 */
package com.common.support.majlis.ui.store.bag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogBagPreviewBinding
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.setCommonBtnWearStyle
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.safeToFloat
import com.common.support.utils.string
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class BagPreviewDialog() :
    BaseFullScreenDialogFragment<MajlisDialogBagPreviewBinding>() {

    /**
     * Reading this before either constructor path has set it throws
     * UninitializedPropertyAccessException, so callers should check isInitialized first.
     */
    lateinit var bagGoodsModel: BagGoodsModel

    constructor(bagGoodsModel: BagGoodsModel) : this() {
        this.bagGoodsModel = bagGoodsModel
    }

    override fun isInitialized(): Boolean = ::bagGoodsModel.isInitialized

    /**
     * The model is scoped to the host activity, so the wear request, its result and basicInfo are
     * the same instance that the store screens use.
     */
    private val vm by activityViewModels<StoreViewModel>() { StoreViewModel.factory }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogBagPreviewBinding {
        binding = MajlisDialogBagPreviewBinding.inflate(layoutInflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initEvent()
        initObserve()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The dim level is stored as a string resource, and 0.5f is passed to safeToFloat as the
     * fallback value.
     */
    override fun dimAmount(): Float = resources.getString(R.string.majlis_dimen_dialog_product_alpha).safeToFloat(0.5f)

    /**
     * At most one of the three groups is shown. For THEME or any other type, all three are hidden
     * and only the button is set.
     */
    private fun initView() {
        binding.apply {
            majlisAvatarGroup.run {
                if (bagGoodsModel.goodsType == StoreGoodsType.FRAME) visible() else gone()
            }
            majlisBubbleGroup.run {
                if (bagGoodsModel.goodsType == StoreGoodsType.BUBBLE) visible() else gone()
            }
            majlisDecorateGroup.run {
                if (bagGoodsModel.goodsType == StoreGoodsType.PROFILE) visible() else gone()
            }
            when (bagGoodsModel.goodsType) {
                StoreGoodsType.FRAME -> {
                    majlisStoreAvatarFrameIv.clear()
                    // The first argument is true only when animationUrl is non-empty, so an item
                    // without an animation shows its static image.
                    majlisStoreAvatarFrameIv.setFrameDirectly(
                        bagGoodsModel.animationUrl.isNotEmpty(),
                        bagGoodsModel.image,
                        bagGoodsModel.animationUrl
                    )
                    // Without basic info, an empty URL is passed instead of null.
                    ImageUtil.setUserAvatar(majlisStoreAvatarIv, vm.basicInfo?.avatarUrl ?: "")
                }

                StoreGoodsType.PROFILE -> {
                    majlisStoreDecorateSvga.clear()
                    // The animation wins over the static image whenever both are present.
                    if (bagGoodsModel.animationUrl.isNotEmpty()) {
                        majlisStoreDecorateSvga.setAnimation(bagGoodsModel.animationUrl)
                    } else {
                        ImageUtil.setImage(majlisStoreDecorateSvga, bagGoodsModel.image)
                    }
                    ImageUtil.setUserAvatar(
                        majlisStoreDecorateAvatarIv,
                        vm.basicInfo?.avatarUrl ?: ""
                    )
                    majlisStoreDecorateNicknameTv.text = vm.basicInfo?.name
                }

                StoreGoodsType.BUBBLE -> {
                    MajlisBubbleUtil.loadBubble(majlisStoreBubbleIv, bagGoodsModel.image)
                }

                else -> {}
            }
            setBtn()
        }
    }

    private fun setBtn() {
        binding.run {
            // The label and background both come from useStatus. When it is false, the button
            // shows the use label with the wear drawable, and when true, it shows the cancel label
            // with the unwear drawable.
            majlisBagPreviewTv.text = string(
                if (!bagGoodsModel.useStatus) R.string.majlis_store_bag_use else R.string.majlis_store_bag_cancel
            )
            majlisBagPreviewTv.run {
                setBackgroundResource(
                    if (bagGoodsModel.useStatus) R.drawable.majlis_ic_btn_global_unwear_48
                    else R.drawable.majlis_ic_btn_global_wear_48
                )
                setCommonBtnWearStyle(!bagGoodsModel.useStatus)
            }
        }
    }

    private fun initEvent() {
        binding.apply {
            root.unifiedClick { dismissSafely() }
            majlisBagPreviewTv.unifiedClick {
                // The request asks for the opposite of the current state, so a worn item is taken
                // off. bagGoodsModel itself is never updated here, and the dialog relies on
                // closing after success instead of refreshing the button.
                vm.requestUserWear(
                    bagGoodsModel.id,
                    bagGoodsModel.goodsType,
                    !bagGoodsModel.useStatus
                )
            }
        }
    }

    private fun initObserve() {
        // Theme wear results are handled elsewhere; close only on a successful wear change
        observe(vm.requestUseWear) {
            // Results are matched by goods type only, with first read as the type and second as
            // the success flag.
            if (it.first == StoreGoodsType.THEME) return@observe
            if (it.second) {
                dismissSafely()
            }
        }
    }

}
