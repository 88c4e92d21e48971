/*
 * Shows a room message that is a text reply to a magic-card message: the sender's bubble and text,
 * plus a clickable quote of the card with its sender, target and image. showData stores the model
 * and wires every listener, and data is lateinit, so it must run before any click, long press or
 * moveEnd. Long presses on the bubble, the quote or the text all go through dealWithLongClick.
 * That method tells the adapter, then opens a reply popup and sets the adapter's
 * hasPopupWindowShowing flag, which dismissal clears. A collector started in init closes the popup
 * when the adapter's dismissPopupWindowFlow emits true.
 */
package com.common.support.majlis.ui.room.msg.view

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.notification.MagicCardMsgReplyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgMagicCardReplyBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils.highTextWithAtUserClickable
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.dismissSafely
import kotlinx.coroutines.launch

/**
 * 回复魔法卡消息的文本消息
 */
class MagicCardMsgReplyViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter,
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgMagicCardReplyBinding>(activity) {

    private lateinit var data: MagicCardMsgReplyModel
    private var popupWindow: RoomMsgOperationPopupWindow? = null

    init {
        // Runs in the activity's lifecycleScope, so it lives as long as the activity, and each
        // instance adds its own collector.
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                if (it) popupWindow?.dismissSafely()
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater) =
        MajlisRecyclerItemRoomMsgMagicCardReplyBinding.inflate(inflater)

    fun showData(data: MagicCardMsgReplyModel) {
        this.data = data
        showUserData(data)
        val replyMsg = data.replyMsgModel
        with(contentBinding) {
            MajlisBubbleUtil.loadRoomBubble(viewBg, data.sendTextMsgModel.srcUser.bubbleInfo)
            // Each name gets half of the screen width left after a fixed 161 dp. For example, if
            // getDP(161) gives 483 on a 1080 px screen, the limit is (1080 - 483) / 2 = 298.
            tvSrcName.maxWidth = (ScreenUtils.getScreenWidth() - getDP(161)) / 2
            tvSrcName.text = replyMsg.srcUser.nickname
            // Replies sent to everyone on the mic show a fixed label instead of a target nickname.
            tvTargetName.text = if (replyMsg.isToAllOnMic) {
                string(R.string.majlis_all_on_mic)
            } else {
                replyMsg.targetUser.nickname
            }
            ivSend.rotationYRtlIf180Else0()
            ImageUtil.setGiftMsgAreaImage(ivImage, replyMsg.msgImage)
            // Long-pressing the text runs the same popup path as the bubble.
            tvChat.highTextWithAtUserClickable(
                activity, true, data.sendTextMsgModel.content, data.sendTextMsgModel.targetUsers
            ) { dealWithLongClick() }
            // A click passes the quoted message's id, not this message's, to the adapter.
            viewReplyBg.unifiedClick { msgAdapter.replyClick.invoke(replyMsg.msgId) }
            viewReplyBg.setOnLongClickListener {
                dealWithLongClick()
                true
            }
            viewBg.setOnLongClickListener {
                dealWithLongClick()
                true
            }
        }
    }

    private fun dealWithLongClick() {
        // Reports this reply message's own id, not the quoted message's.
        msgAdapter.msgLongClick.invoke(data.id)
        // The popup opens on a later pass instead of inside the long-press callback.
        msgAdapter.postDelayed {
            setMoveIntercepted(true)
            msgAdapter.hasPopupWindowShowing = true
            // The popup is anchored to the bubble, and its reply action gets both the whole model
            // and its text part.
            popupWindow = RoomMsgOperationPopupWindow.showReply(contentBinding.viewBg) {
                RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, data, data.sendTextMsgModel)
            }.apply {
                // Both flags are reset however the popup closes, whether by the user or by the
                // dismiss flow.
                setOnDismissListener {
                    setMoveIntercepted(false)
                    msgAdapter.hasPopupWindowShowing = false
                }
            }
        }
    }

    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        // Without a room engine, the method stops after the base handling, with nothing saved and
        // no reply started.
        val childMsgEngine = (MajlisCoreEngine.roomEngine ?: return).childMsgEngine
        childMsgEngine.saveReplyMsg(data)
        RoomMsgBusinessCommonUtils.reply(activity, data.sendTextMsgModel)
    }

    override fun getMoveIntercepted() = false
}
