/*
 * Renders a room chat item in which a user's text replies to an avatar-frame message, with copy,
 * reply, translate, report and delete offered through a popup on long press. showData stores the
 * model, binds the sender's bubble, the quoted names, the frame image and the reply text, and
 * wires the click handlers. A long press notifies the adapter, and the adapter's delayed post then
 * opens the operation popup. Two collectors started in init dismiss the current popup or report
 * dialog when the adapter's flows emit true. While the popup is open, swipe moves are intercepted
 * and the adapter's hasPopupWindowShowing flag is set; both are cleared on dismiss.
 */
package com.common.support.majlis.ui.room.msg.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.AvatarFrameMsgReplyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseDialogFragment
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils.highTextWithAtUserClickable
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils.reply
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.translate.MsgTranslateDialog
import com.common.support.majlis.ui.translate.bean.TranslateBean
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import ijiami_majlis.s.s.s
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class AvatarFrameMsgReplyViewGroup(
    private val activity: AppCompatActivity, private val msgAdapter: MsgAdapter
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding>(activity) {

    /**
     * Assigned only by showData. Long presses, moveEnd and every popup action read it, so calling
     * any of them before the first showData throws UninitializedPropertyAccessException.
     */
    private lateinit var data: AvatarFrameMsgReplyModel
    /**
     * Holds the most recently shown popup, so a later long press replaces the reference that the
     * dismiss collector acts on.
     */
    private var  popupWindow: RoomMsgOperationPopupWindow? = null
    /**
     * Held weakly, so get() can return null once the dialog is collected, and the dismiss
     * collector then does nothing.
     */
    private var  reportDialog: WeakReference<ReportDialog>? = null

    init {
        // Both collectors run in the activity's lifecycleScope, so they outlive a rebinding of
        // this view group and stop only when that scope is cancelled. Each new instance adds its
        // own pair.
        val backPressFlow = msgAdapter.dismissPopupWindowFlow
        activity.lifecycleScope.launch {
            backPressFlow.collect {
                if (it) {
                    popupWindow?.dismissSafely()
                }
            }
        }
        // A false emission on either flow is ignored; only true triggers a dismissal.
        val dismissDialogFlow = msgAdapter.dismissDialogFlow
        activity.lifecycleScope.launch {
            dismissDialogFlow.collect {
                if (it) {
                    reportDialog?.get()?.dismissSafely()
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding {
        return MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding.inflate(inflater)
    }

    fun showData(data: AvatarFrameMsgReplyModel) {
        this.data = data
        showUserData(data)
        MajlisBubbleUtil.loadRoomBubble(contentBinding.viewBg, data.sendTextMsgModel.srcUser.bubbleInfo)
        // Caps the quoted sender name at half of the screen width left after a fixed margin. For
        // example, with a 1080-pixel screen and getDP(161) at 483, the cap is (1080 - 483) / 2 =
        // 298.
        contentBinding.tvSrcName.maxWidth = (ScreenUtils.getScreenWidth() - getDP(161)) / 2
        contentBinding.tvSrcName.text = data.replyMsgModel.srcUser.nickname
        // A reply aimed at everyone on the mic shows the shared string resource instead of a
        // single target user's nickname.
        val targetName = if (data.replyMsgModel.isToAllOnMic) {
            string(R.string.majlis_all_on_mic)
        } else {
            data.replyMsgModel.targetUser.nickname
        }
        contentBinding.tvTargetName.text = targetName

        contentBinding.ivSend.rotationYRtlIf180Else0()

        val avatarFrameModel = data.replyMsgModel.avatarFrameModel
        val ivImage = contentBinding.ivImage
        // The frame animates only when it is flagged dynamic and has a non-empty dynamicUrl. A
        // dynamic frame with an empty URL falls back to the static url.
        if (avatarFrameModel.isDynamic && avatarFrameModel.dynamicUrl.isNotEmpty()) {
            ivImage.setAnimation(avatarFrameModel.dynamicUrl)
        } else {
            ImageUtil.setImage(ivImage, avatarFrameModel.url)
        }

        // The trailing lambda runs the same long-press handling, so highlighted at-user text still
        // opens the popup.
        contentBinding.tvChat.highTextWithAtUserClickable(activity, true, data.sendTextMsgModel.content, data.sendTextMsgModel.targetUsers) {
            dealWithLongClick()
        }
        //点击回复
        contentBinding.viewReplyBg.unifiedClick {
            // Tapping the quoted area passes the id of the replied-to message, not this message's
            // id, to the adapter.
            msgAdapter.replyClick.invoke(data.replyMsgModel.msgId)
        }
        contentBinding.viewReplyBg.setOnLongClickListener {
            dealWithLongClick()
            true
        }
        contentBinding.viewBg.setOnLongClickListener {
            dealWithLongClick()
            true
        }
        contentBinding.tvChat.setOnLongClickListener {
            dealWithLongClick()
            true
        }
    }

    /**
     * The adapter is told about the long press first, and the popup is built only later inside its
     * delayed post.
     */
    private fun dealWithLongClick() {
        msgAdapter.msgLongClick.invoke(data.id)
        //执行延时显示
        msgAdapter.postDelayed {
            showRoomCopyReplyReportPopupWindow(contentBinding.viewBg, contentBinding.tvChat.text.toString())
        }
    }

    /**
     * Finishing a swipe saves this message as the reply target and starts a reply to its text
     * model. Without a room engine, neither step happens.
     */
    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        MajlisCoreEngine.roomEngine?.let {
            it.childMsgEngine.saveReplyMsg(data)
            reply(activity, data.sendTextMsgModel)
        }
    }

    override fun getMoveIntercepted(): Boolean {
        return false
    }

    private fun showRoomCopyReplyReportPopupWindow(view: View, content: String) {
        // Sets both flags before showing the popup, and the dismiss listener at the end clears
        // them again.
        setMoveIntercepted(true)
        msgAdapter.hasPopupWindowShowing = true

        // The action lambdas read the data property when they run, so a rebinding while the popup
        // is open makes them act on the newly bound message.
        popupWindow = RoomMsgOperationPopupWindow.showAll(view, isSelf = data.isMyMsg, actionCopy = {
            dealWithCopyOnPopupWindow(activity, content)
        }, actionReply = {
            dealWithReplyOnPopupWindow(activity, data, data.sendTextMsgModel)
        }, actionTranslate = {
            val sendTextMsgModel = data.sendTextMsgModel
            val bundle = bundleOf(
                s.d(byteArrayOf(), "") to TranslateBean(
                    sendTextMsgModel.srcUser.avatarUrl,
                    sendTextMsgModel.srcUser.nickname,
                    sendTextMsgModel.content,
                    sendTextMsgModel.msgId,
                    sendTextMsgModel.translateContent,
                    data.sendTextMsgModel.targetUsers
                )
            )
            val createDialog: () -> MsgTranslateDialog? = {
                MsgTranslateDialog().apply {
                    // The translation is written back only if the bound message still has the same
                    // msgId, because the view group may have been rebound while the dialog was
                    // open.
                    onTranslateSuccess = { msgId, translateContent ->
                        if (data.sendTextMsgModel.msgId == msgId) {
                            data.sendTextMsgModel.translateContent = translateContent
                        }
                    }
                }
            }
            // Only show the dialog while the activity is alive and resumed
            if (!activity.isDestroyed && !activity.isFinishing
                && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                // If createDialog yields null, release builds swallow a failed reflective
                // construction and show nothing, while other builds let the exception propagate.
                var dialog: BaseDialogFragment? = createDialog()
                if (dialog == null) {
                    dialog = if (MajlisConfig.isRelease) {
                        runCatching { MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance() }.getOrNull()
                    } else {
                        MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance()
                    }
                }
                // The arguments are copied into a fresh Bundle before the dialog is shown on the
                // activity's fragment manager.
                dialog?.arguments = Bundle().apply { putAll(bundle) }
                dialog?.show(activity.supportFragmentManager, "")
            }
        }, actionReport = {
            if (data.srcUser.id == MajlisConfig.getUserId()) {
                toastRes(R.string.majlis_room_msg_report_cannot_self)
                return@showAll
            }
            reportDialog = WeakReference(dealWithReportOnPopupWindow(activity, msgAdapter, data.id))
        }, actionDelete = {
            dealWithDeleteOnPopupWindow(activity, msgAdapter, data)
        })
        popupWindow?.setOnDismissListener {
            setMoveIntercepted(false)
            msgAdapter.hasPopupWindowShowing = false
        }
    }
}
