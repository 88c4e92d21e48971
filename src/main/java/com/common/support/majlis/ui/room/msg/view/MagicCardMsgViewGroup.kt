/*
 * Renders a room chat message for a magic card sent either to one user or to everyone on mic. The
 * sender header and swipe handling come from UserMsgViewGroup. showData binds the bubble, the
 * target name, the image and the arrow, and installs long-press handlers. A long press first
 * notifies the adapter, then after a delay shows a reply popup and keeps it in popupWindow, so the
 * init coroutine can dismiss it when the adapter's flow emits true. Finishing a swipe in moveEnd
 * saves this message as the reply target and opens the reply flow.
 */
package com.common.support.majlis.ui.room.msg.view

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.MagicCardMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgMagicCardBinding
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import kotlinx.coroutines.launch

class MagicCardMsgViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter,
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgMagicCardBinding>(activity) {
    /**
     * Set by showData and read by moveEnd, so showData must run before any swipe ends, or the
     * lateinit access throws.
     */
    private lateinit var data: MagicCardMsgModel
    /**
     * Assigned only on the first long press, which is why the dismiss collector checks
     * isInitialized before using it.
     */
    private lateinit var popupWindow: RoomMsgOperationPopupWindow

    init {
        // Close the operation popup whenever the adapter asks all popups to go away
        activity.lifecycleScope.launch {
            // Runs in the activity's lifecycleScope, so each instance keeps one collector alive
            // until that scope is cancelled.
            msgAdapter.dismissPopupWindowFlow.collect {
                if (it && ::popupWindow.isInitialized) {
                    popupWindow.dismissSafely()
                }
            }
        }
    }

    fun showData(data: MagicCardMsgModel) {
        this.data = data
        showUserData(data)
        with(contentBinding) {
            MajlisBubbleUtil.loadRoomBubble(this.viewBg, data.sendMagicCardModel.srcUser.bubbleInfo)

            // For an all-on-mic card, the current user counts as a target if their id is in
            // targetUserList; otherwise only the single targetUser id is compared.
            val isTargetMine = if (data.sendMagicCardModel.isToAllOnMic) {
                data.sendMagicCardModel.targetUserList.contains(MajlisConfig.userId)
            } else {
                MajlisConfig.userId == data.sendMagicCardModel.targetUser.id
            }
            val targetName = if (data.sendMagicCardModel.isToAllOnMic) {
                string(R.string.majlis_all_on_mic)
            } else {
                data.sendMagicCardModel.targetUser.nickname
            }
            // When the current user is a target, the name gets a background and the first color;
            // otherwise the background is hidden and the second color is used.
            if (isTargetMine) {
                this.ivTargetNameBg.visible()
                this.tvTargetName.setTextColor(color(R.color.majlis_FFFFFFFF))
            } else {
                this.ivTargetNameBg.gone()
                this.tvTargetName.setTextColor(color(R.color.majlis_FFFED957))
            }
            this.tvTargetName.text = targetName
            // Only a single target opens a business card. The listener is cleared in the other
            // case so that one from an earlier showData call on this view does not remain.
            if (data.sendMagicCardModel.isToAllOnMic.not()) {
                this.tvTargetName.unifiedClick {
                    BusinessCardDialog.buildAndShow(
                        activity,
                        data.sendMagicCardModel.targetUser.id,
                    )
                }
            } else {
                this.tvTargetName.setOnClickListener(null)
            }

            ImageUtil.setGiftMsgAreaImage(this.ivImage, data.sendMagicCardModel.msgImage)
            this.ivArrow.rotationYRtlIf180Else0()

            // The adapter hears about the long press right away, while the popup waits for
            // postDelayed. Returning true consumes the event so no click follows.
            this.viewBg.setOnLongClickListener {
                msgAdapter.msgLongClick.invoke(data.id)
                msgAdapter.postDelayed {
                    dealWithLongClick(data)
                }
                true
            }

            // Mirrors the background's long press so pressing the name opens the same popup.
            this.tvTargetName.setOnLongClickListener {
                msgAdapter.msgLongClick.invoke(data.id)
                msgAdapter.postDelayed {
                    dealWithLongClick(data)
                }
                true
            }
        }
    }

    private fun dealWithLongClick(data: MagicCardMsgModel) {
        // Swiping is blocked while the popup is open; the dismiss listener below undoes both this
        // flag and hasPopupWindowShowing.
        setMoveIntercepted(true)
        msgAdapter.hasPopupWindowShowing = true
        val popupWindow = RoomMsgOperationPopupWindow.showReply(contentBinding.viewBg) {
            RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(
                activity,
                data,
                data.sendMagicCardModel,
            )
        }

        // Stored in the field so the adapter's dismiss flow can close this popup later.
        this@MagicCardMsgViewGroup.popupWindow = popupWindow
        popupWindow.setOnDismissListener {
            setMoveIntercepted(false)
            msgAdapter.hasPopupWindowShowing = false
        }
    }

    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        // Without a room engine the method returns after super.moveEnd, with no reply saved or
        // started.
        val childMsgEngine = (MajlisCoreEngine.roomEngine ?: return).childMsgEngine
        childMsgEngine.saveReplyMsg(data)
        RoomMsgBusinessCommonUtils.reply(activity, data.sendMagicCardModel)
    }

    override fun getMoveIntercepted() = false

    /**
     * The inflated layout becomes contentBinding, which showData and dealWithLongClick read.
     */
    override fun createContentView(inflater: LayoutInflater) =
        MajlisRecyclerItemRoomMsgMagicCardBinding.inflate(inflater)
}
