/*
 * Binds one gift message in the room message list: the sender's user part, the gift target's name,
 * the gift image, the quantity as digit images, an optional lucky-gift win amount and a reply
 * button that is shown only when the current user received the gift. A long press on the bubble
 * opens a reply popup that is kept in popupWindow, and the init block closes that popup whenever
 * the adapter's dismiss flow emits true. Ending a move gesture saves this message as a reply
 * target and starts a reply. showData must run before a long press or moveEnd, because both read
 * the lateinit data.
 */
package com.common.support.majlis.ui.room.msg.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.toSpannedString
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.GiftMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgGiftBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.VerticalImageSpan
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.appendX
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import kotlinx.coroutines.launch

internal class GiftMsgViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgGiftBinding>(activity) {
    /**
     * Set on every showData call, so when this view is reused for a different message it always
     * refers to the latest one.
     */
    private lateinit var data: GiftMsgModel
    /**
     * Assigned only when a long-press popup is shown, which is why the dismiss collector checks
     * isInitialized first.
     */
    private lateinit var popupWindow: RoomMsgOperationPopupWindow

    init {
        // Close the reply popup whenever the adapter requests it
        activity.lifecycleScope.launch {
            // Runs as long as the activity's lifecycleScope does, not just while a message is
            // bound.
            msgAdapter.dismissPopupWindowFlow.collect { dismiss ->
                if (!dismiss) return@collect
                if (!::popupWindow.isInitialized) return@collect
                popupWindow.dismissSafely()
            }
        }
    }

    fun showData(data: GiftMsgModel) {
        this.data = data
        showUserData(data)
        val lastUser = data.sendGiftModel.targetUser
        val binding = contentBinding

        MajlisBubbleUtil.loadRoomBubble(binding.viewBg, data.sendGiftModel.srcUser.bubbleInfo)

        // When the gift went to the current user, the name gets a background and one text color;
        // otherwise the background is hidden and another color is used.
        if (lastUser.id == MajlisConfig.userId) {
            binding.ivTargetNameBg.visible()
            binding.tvTargetName.setTextColor(R.color.majlis_FFFFFFFF.color())
        } else {
            binding.ivTargetNameBg.gone()
            binding.tvTargetName.setTextColor(R.color.majlis_FFFED957.color())
        }
        binding.tvTargetName.text = lastUser.nickname
        binding.tvTargetName.unifiedClick {
            BusinessCardDialog.buildAndShow(activity, lastUser.id)
        }
        ImageUtil.setGiftImage(binding.ivGift, data.sendGiftModel.gift.imageUrl)

        // Clears the digit images left from the previous binding; without this the digits of each
        // new count would be added after the old ones.
        binding.llNumber.removeAllViews()
        val giftNumber = data.sendGiftModel.gift.count
        binding.ivArrow.rotationYRtlIf180Else0()

        // Adds one ImageView per decimal digit, and a '1' gets a narrower slot. For example, a
        // count of 105 gives '1' at 14dp, '0' at 22dp and '5' at 22dp, all 26dp tall.
        for (number in giftNumber.toString()) {
            binding.llNumber.addView(ImageView(context).apply {
                val radId = ImageUtil.getGiftQuantityRes(number)
                setImageResource(radId)
            }, getDP(if (number.digitToInt() == 1) 14 else 22), getDP(26))
        }

        // The reply button is shown only to the user who received the gift.
        val bReturn = MajlisConfig.userId == lastUser.id
        bReturn.trackClickReplyButton()
        binding.ivReply.isVisible = bReturn
        binding.ivReply.unifiedClick {
            trackClickReplyButton()
            // Opens the send-gift dialog aimed back at the sender, with the same gift id and count
            // as the one received.
            NotificationPublisher.publishNotification(
                NotificationEvent.SHOW_SEND_GIFT_DIALOG, SendGiftParamModel(
                    BottomUserModel(data.srcUser),
                    data.sendGiftModel.gift.id,
                    giftNumber,
                    SendGiftFromType.REWARD_BUTTON
                )
            )
            MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(
                TrackVisitEventType.GIFT_DIALOG_OPEN, TrackGiftSource.REBATE_BUTTON
            )
        }
        // Returning true consumes the long press. The popup is shown after the adapter's delay,
        // anchored to the pressed view, and while it is open the move flag and the adapter's
        // hasPopupWindowShowing stay true until its dismiss listener clears them.
        binding.viewBg.setOnLongClickListener {
            msgAdapter.msgLongClick(data.id)
            msgAdapter.postDelayed {
                setMoveIntercepted(true)
                msgAdapter.hasPopupWindowShowing = true
                popupWindow = RoomMsgOperationPopupWindow.showReply(it) {
                    RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(
                        activity, data, data.sendGiftModel
                    )
                }
                popupWindow.setOnDismissListener {
                    setMoveIntercepted(false)
                    msgAdapter.hasPopupWindowShowing = false
                }
            }
            true
        }

        val luckyGiftGold = data.sendGiftModel.winAmount
        binding.tvLuckGift.isVisible = luckyGiftGold > 0
        // The row stays hidden when the win amount is zero or less.
        if (luckyGiftGold > 0) {
            val ssb = SpannableStringBuilder()
            binding.tvLuckGift.textDirection =
                if (isRtlLayout()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            // If no diamond bitmap is returned, the text shows only the amount. Otherwise one
            // space is appended and covered by the image span, so the icon comes before the
            // amount.
            ImageUtil.getDiamondBitmap(binding.root.context, getDP(12))?.apply {
                val imageSpan =
                    VerticalImageSpan(binding.root.context, this)
                val start = ssb.length
                ssb.append(" ")
                val end = ssb.length
                ssb.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            ssb.append(luckyGiftGold.appendX())
            binding.tvLuckGift.text = ssb.toSpannedString()
        }
    }

    override fun getMoveIntercepted(): Boolean
        = false

    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        // Does nothing unless both the room engine and its child message engine are present.
        MajlisCoreEngine.roomEngine?.childMsgEngine?.run {
            saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendGiftModel)
        }
    }

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgGiftBinding {
        return MajlisRecyclerItemRoomMsgGiftBinding.inflate(inflater)
    }

}
