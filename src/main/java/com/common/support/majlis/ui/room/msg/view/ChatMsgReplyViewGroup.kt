/*
 * Renders a room chat message that replies to an earlier message, showing the quoted original
 * above the sender's own text. showData stores the model and wires the click and long-click
 * listeners. A long press tells the adapter which message was pressed, then opens an operation
 * popup with copy, reply, translate, report and delete actions. A finished swipe in moveEnd saves
 * the model as the reply target and starts a reply. The init block collects two adapter flows so
 * the adapter can close the popup or report dialog held here, and showData must run before any
 * listener, swipe or popup action because they all read the lateinit data.
 */
package com.common.support.majlis.ui.room.msg.view

import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils.highTextWithAtUserClickable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.ChatMsgReplyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseDialogFragment
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgChatReplyBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.translate.MsgTranslateDialog
import com.common.support.majlis.ui.translate.bean.TranslateBean
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely

import ijiami_majlis.s.s.s

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

/**
 * <p>回复消息ViewGroup</p>
 */
class ChatMsgReplyViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter,
) :
    UserMsgViewGroup<MajlisRecyclerItemRoomMsgChatReplyBinding>(activity) {

    /**
     * Set by showData; every listener, moveEnd and popup action reads it, so using them before
     * showData throws UninitializedPropertyAccessException.
     */
    private lateinit var data: ChatMsgReplyModel

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgChatReplyBinding {
        return MajlisRecyclerItemRoomMsgChatReplyBinding.inflate(inflater)
    }

    fun showData(data: ChatMsgReplyModel) {
        this.data = data
        super.showUserData(data)
        // The bubble follows the sender of the new message, not the author of the quoted one.
        MajlisBubbleUtil.loadRoomBubble(contentBinding.viewBg, data.sendTextMsgModel.srcUser.bubbleInfo)
        contentBinding.tvReplyName.text = data.replyMsgModel.srcUser.nickname
        // The quoted original passes false here, where the sender's text passes true, and gets no
        // tap callback.
        contentBinding.tvReplyMsg.highTextWithAtUserClickable(
            activity,
            false,
            data.replyMsgModel.content,
            data.replyMsgModel.targetUsers
        )
        // A plain tap on the sender's text opens the same operation menu as a long press.
        contentBinding.tvChat.highTextWithAtUserClickable(
            activity,
            true,
            data.sendTextMsgModel.content,
            data.sendTextMsgModel.targetUsers,
            onTextClick = {
                dealWithLongClick()
            }
        )
        // Tapping the quoted area hands the replied-to message id to the adapter's replyClick
        // callback.
        contentBinding.viewReplyBg.unifiedClick {
            msgAdapter.replyClick.invoke(data.sendTextMsgModel.replyMsgId)
        }
        // Each long-click listener returns true so the event counts as handled.
        contentBinding.viewReplyBg.setOnLongClickListener {
            dealWithLongClick()
            return@setOnLongClickListener true
        }
        contentBinding.viewBg.setOnLongClickListener {
            dealWithLongClick()
            return@setOnLongClickListener true
        }
        contentBinding.tvChat.setOnLongClickListener {
            dealWithLongClick()
            return@setOnLongClickListener true
        }
    }

    /**
     * Reports the pressed message id first, then opens the popup through msgAdapter.postDelayed,
     * using the text currently shown in tvChat as the copy content.
     */
    private fun dealWithLongClick() {
        msgAdapter.msgLongClick.invoke(data.id)
        msgAdapter.postDelayed {
            showRoomCopyReplyReportPopupWindow(contentBinding.viewBg, contentBinding.tvChat.text.toString())
        }
    }

    /**
     * A finished drag acts as a reply shortcut; when no room engine exists, nothing is saved and
     * no reply starts.
     */
    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        val roomEngine = MajlisCoreEngine.roomEngine
        if (roomEngine != null) {
            roomEngine.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendTextMsgModel)
        }
    }

    /**
     * Held so the dismiss flow in init can reach the current popup; each new popup replaces the
     * reference.
     */
    private var popupWindow: RoomMsgOperationPopupWindow? = null
    /**
     * Blocks drag handling and flags the adapter as showing a popup; the dismiss listener set
     * below clears both.
     */
    private fun showRoomCopyReplyReportPopupWindow(view: View, content: String) {
        setMoveIntercepted(true)
        msgAdapter.hasPopupWindowShowing = true
        // After data.isMyMsg, the five lambdas are, in order, the copy, reply, translate, report
        // and delete actions.
        popupWindow = RoomMsgOperationPopupWindow.showAll(view, false, data.isMyMsg, {
            RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(activity, content)
        }, {
            RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, data, data.sendTextMsgModel)
        }, {
            val sendTextMsgModel = data.sendTextMsgModel
            // The translate dialog receives the avatar, nickname, content, id, any earlier
            // translation and mentioned users of the sender's message.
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
            val creator: () -> MsgTranslateDialog? = {
                MsgTranslateDialog().apply {
                    // The translation is stored only when the returned id matches this model's
                    // message, so a result for another message leaves it unchanged.
                    onTranslateSuccess = { msgId, translateContent ->
                        if (data.sendTextMsgModel.msgId == msgId) {
                            data.sendTextMsgModel.translateContent = translateContent
                        }
                    }
                }
            }
            // Only show the dialog while the activity is alive and resumed
            if (!activity.isDestroyed && !activity.isFinishing &&
                activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                var fragment: BaseDialogFragment? = creator.invoke()
                if (fragment == null) {
                    if (MajlisConfig.isRelease) {
                        runCatching {
                            fragment = MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance()
                        }
                    } else {
                        fragment = MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance()
                    }
                }
                // The bundle is copied into fresh arguments before the dialog is shown on the
                // activity's fragment manager.
                fragment?.arguments = Bundle().apply { putAll(bundle) }
                fragment?.show(activity.supportFragmentManager, "")
            }
        }, {
            // Reporting one's own message is refused with a toast; otherwise the returned dialog
            // is kept so the dismiss flow can close it.
            if (data.srcUser.id == MajlisConfig.userId) {
                toastRes(R.string.majlis_room_msg_report_cannot_self)
            } else {
                reportDialog = WeakReference(
                    RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(activity, msgAdapter, data.id)
                )
            }
        }, {
            RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(activity, msgAdapter, data)
        })
        popupWindow?.setOnDismissListener {
            setMoveIntercepted(false) 
            msgAdapter.hasPopupWindowShowing = false
        }
    }

    /**
     * A weak reference, so holding it here does not by itself keep the dialog reachable after it
     * closes.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null

    /**
     * Both collectors run in the activity's lifecycleScope; a true emission closes the popup or
     * report dialog currently held, and false is ignored.
     */
    init {
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                if (it) {
                    popupWindow?.dismissSafely()
                }
            }
        }
        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect {
                if (it) {
                    reportDialog?.get()?.dismissSafely()
                }
            }
        }
    }

    /**
     * Returns false whatever value setMoveIntercepted was given.
     */
    override fun getMoveIntercepted(): Boolean {
        return false
    }

}
