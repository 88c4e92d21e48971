/*
 * Bottom-sheet dialog for one gift wall entry. It shows the level background, the gift image with
 * a placeholder and the gift's name. For another user's wall it also shows a send button. Callers
 * build it through buildAndShow, which uses the four-argument constructor to set the host, entry,
 * ownership flag and click listener. The no-arg constructor leaves hostActivity null, and
 * isInitialized reports that state.
 */
package com.common.support.majlis.ui.gift.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.DialogGiftWallUserBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.setBuyBtnSelectedStatus
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import com.common.support.utils.widget.gone

class GiftWallUserDialog() : BaseBottomAnimDialogFragment<DialogGiftWallUserBinding>() {

    private var hostActivity: FragmentActivity? = null
    private lateinit var data: GiftWallModel
    private var isMe: Boolean = false
    /**
     * Receives this dialog and the shown entry when the send button is tapped.
     */
    private lateinit var listener: (GiftWallUserDialog, GiftWallModel) -> Unit

    companion object {
        fun buildAndShow(
            activity: FragmentActivity,
            data: GiftWallModel,
            isMe: Boolean,
            listener: (GiftWallUserDialog, GiftWallModel) -> Unit,
        ) {
            // Builds the dialog with its data and shows it on the given activity in one step.
            GiftWallUserDialog(activity, data, isMe, listener).show(activity)
        }
    }

    constructor(
        activity: FragmentActivity,
        data: GiftWallModel,
        isMe: Boolean,
        listener: (GiftWallUserDialog, GiftWallModel) -> Unit,
    ) : this() {
        hostActivity = activity
        this.data = data
        this.isMe = isMe
        this.listener = listener
    }

    /**
     * True only when the dialog was built through the four-argument constructor.
     */
    override fun isInitialized(): Boolean {
        return hostActivity != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Common views are filled first; the button logic depends on isMe and takeOff.
        showCommonViewOnAllCondition(binding)
        dealWithSendAndTipView(binding)
    }

    private fun dealWithSendAndTipView(binding: DialogGiftWallUserBinding) {
        // On the user's own wall the send button is hidden and gets no click handler.
        if (isMe) {
            binding.tvSendGift.gone()
            return
        }
        // The selected state is the inverse of takeOff, and the label below follows the same flag.
        binding.tvSendGift.setBuyBtnSelectedStatus(!data.takeOff)
        if (data.takeOff) {
            binding.tvSendGift.text =
                string(com.common.support.majlis.ui.R.string.majlis_userinfo_gift_takeoff)
        } else {
            binding.tvSendGift.text =
                string(com.common.support.majlis.ui.R.string.majlis_userinfo_gift_send)
        }
        // The click is registered in both states, so the listener also gets taps on the take-off
        // entry.
        binding.tvSendGift.unifiedClick {
            listener.invoke(this@GiftWallUserDialog, data)
        }
    }

    private fun showCommonViewOnAllCondition(binding: DialogGiftWallUserBinding) {
        // The background image is chosen by the entry's level.
        binding.ivGiftBg.setImageResource(ImageUtil.getGiftWallBg(data.level))
        ImageUtil.setImage(
            binding.ivGift,
            data.imageUrl,
            com.common.support.majlis.ui.R.drawable.majlis_ic_gift_placeholder
        )
        binding.tvGiftName.text = data.name
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogGiftWallUserBinding {
        return DialogGiftWallUserBinding.inflate(inflater, container, false)
    }

    override fun openBlurEffect(): BlurModel? {
        // No blur model is used for this dialog.
        return null
    }
}
