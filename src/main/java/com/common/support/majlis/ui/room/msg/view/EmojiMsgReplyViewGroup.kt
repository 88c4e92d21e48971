/*
 * Shows one room chat row in which a user's text is sent as a reply to an emoji message. It draws
 * the sender's bubble, the replied emoji with its result number and the text with its @ mentions.
 * A long press opens a popup with copy, reply, translate, report and delete actions, and a
 * finished swipe starts a reply. `showData` must run before any long press or swipe, because every
 * action reads the lateinit `data` it stores. Popups and report dialogs close when the adapter's
 * dismiss flows emit true.
 */
package com.common.support.majlis.ui.room.msg.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.SendEmojiMsgReplyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseDialogFragment
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgEmojiReplyBinding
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
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.widget.emoji.EmojiUtils
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import ijiami_majlis.s.s.s
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * 保存整个表情回复包括 表情的子 VH
 *
 */
internal class EmojiMsgReplyViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgEmojiReplyBinding>(activity) {


    /**
     * Set only by `showData`. Reading it before the first bind throws
     * `UninitializedPropertyAccessException`. It is replaced whenever the row is rebound to
     * another message.
     */
    private lateinit var data: SendEmojiMsgReplyModel

    /**
     * Assigned on each long press, so the dismiss collector reaches only the newest popup.
     */
    private lateinit var popupWindow: RoomMsgOperationPopupWindow

    /**
     * The dialog is held weakly, so `get()` may return null once the dialog has been collected.
     */
    private lateinit var reportDialog: WeakReference<ReportDialog>

    /**
     * Both collectors run in the activity's scope until it is destroyed, not for the lifetime of
     * this row. Emitted false values are ignored.
     */
    init {
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                if (it && ::popupWindow.isInitialized) {
                    popupWindow.dismissSafely()
                }
            }
        }
        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect {
                if (it && ::reportDialog.isInitialized) {
                    reportDialog.get()?.dismissSafely()
                }
            }
        }
    }

    fun showData(data: SendEmojiMsgReplyModel) {
        this.data = data

        showUserData(data)

        contentBinding.apply {
            // The bubble and the text come from `sendTextMsgModel`, while the name and emoji come
            // from `replyMsgModel`, the message being replied to.
            MajlisBubbleUtil.loadRoomBubble(viewBg, data.sendTextMsgModel.srcUser.bubbleInfo)
            tvSrcName.text = data.replyMsgModel.srcUser.nickname
            EmojiUtils.showEmoji(ivEmoji, data.replyMsgModel.emojiId, data.replyMsgModel.resultNumber, false)
            // The trailing lambda runs the same long-press handler as the listeners set below.
            tvChat.highTextWithAtUserClickable(
                activity,
                true,
                data.sendTextMsgModel.content,
                data.sendTextMsgModel.targetUsers
            ) {
                dealWithLongClick()
            }
            // A tap on the quoted area hands the replied message's id to the adapter.
            viewReplyBg.unifiedClick {
                msgAdapter.replyClick(data.replyMsgModel.msgId)
            }
            // Each long-press listener returns true so that the press is consumed and no click
            // follows it.
            viewReplyBg.setOnLongClickListener {
                dealWithLongClick()
                true
            }

            viewBg.setOnLongClickListener {
                dealWithLongClick()
                true
            }
            tvChat.setOnLongClickListener {
                dealWithLongClick()
                true
            }
        }

    }

    /**
     * The adapter gets `msgLongClick` here and again in `showRoomCopyReplyReportPopupWindow`, so
     * the popup appears only after two `postDelayed` hops.
     */
    private fun dealWithLongClick() {
        msgAdapter.msgLongClick(data.id)
        msgAdapter.postDelayed {
            // The text is read when the press happens, including any @ highlighting, rendered as a
            // plain string.
            showRoomCopyReplyReportPopupWindow(contentBinding.viewBg, contentBinding.tvChat.text.toString())
        }
    }

    private fun showRoomCopyReplyReportPopupWindow(view: View, text: String) {
        msgAdapter.msgLongClick(data.id)

        msgAdapter.postDelayed {
            // Swipe interception and the adapter's popup flag are raised before the popup is
            // shown. The dismiss listener below lowers them again.
            setMoveIntercepted(true)
            msgAdapter.hasPopupWindowShowing = true
            popupWindow = RoomMsgOperationPopupWindow.showAll(
                view,
                isSelf = data.isMyMsg,
                actionCopy = {
                    dealWithCopyOnPopupWindow(activity, text)
                },
                actionReply = {
                    dealWithReplyOnPopupWindow(activity, data, data.sendTextMsgModel)
                },
                actionTranslate = {
                    val fragmentActivity: FragmentActivity = activity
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
                            // The callback reads the current `data` when translation finishes. The
                            // msgId check stops a translation from being written into a different
                            // message if the row was rebound in the meantime.
                            onTranslateSuccess = { msgId, translateContent ->

                                if (data.sendTextMsgModel.msgId == msgId) {
                                    data.sendTextMsgModel.translateContent = translateContent
                                }
                            }
                        }
                    }
                    // Only show the dialog while the activity is alive and resumed
                    if (!fragmentActivity.isDestroyed && !fragmentActivity.isFinishing &&
                        fragmentActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    ) {
                        var fragment: BaseDialogFragment? = createDialog()
                        // The reflective fallback runs only when the factory yields null. In
                        // release builds a failing constructor becomes null and no dialog is
                        // shown. In other builds the exception propagates.
                        if (fragment == null) {
                            // Fall back to reflective creation; release builds swallow failures
                            fragment = if (MajlisConfig.isRelease) {
                                runCatching {
                                    MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance()
                                }.getOrNull()
                            } else {
                                MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance()
                            }
                        }
                        // Entries are copied into a new Bundle rather than assigning `bundle`
                        // itself.
                        fragment?.arguments = Bundle().apply { putAll(bundle) }
                        // The dialog is shown with an empty tag.
                        fragment?.show(fragmentActivity.supportFragmentManager, "")
                    }
                },
                actionReport = {
                    if (data.srcUser.id == MajlisConfig.userId) {
                        // Reporting a message whose `srcUser` is the current user only shows a
                        // toast. The early return leaves `reportDialog` unchanged.
                        toastRes(R.string.majlis_room_msg_report_cannot_self)
                        return@showAll
                    }
                    reportDialog = WeakReference(
                        dealWithReportOnPopupWindow(activity,
                            msgAdapter, data.id
                        )
                    )
                },
                actionDelete = {
                    dealWithDeleteOnPopupWindow(activity, msgAdapter, data)
                },
            )

            // Without this reset, the row would stay swipe-intercepted and the adapter would keep
            // treating a popup as open.
            popupWindow.setOnDismissListener {
                setMoveIntercepted(false)
                msgAdapter.hasPopupWindowShowing = false
            }
        }

    }


    /**
     * Always returns false. The values passed to `setMoveIntercepted` are not read back here.
     */
    override fun getMoveIntercepted(): Boolean {
        return false
    }

    /**
     * After the base handling, the message is saved as the reply target and reply input opens for
     * its text. If no room engine exists, only the base handling runs.
     */
    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)

        MajlisCoreEngine.roomEngine?.let { roomEngine ->
            roomEngine.childMsgEngine.saveReplyMsg(data)

            reply(activity, data.sendTextMsgModel)
        }
    }

    /**
     * Inflated without a parent view.
     */
    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgEmojiReplyBinding {
        return MajlisRecyclerItemRoomMsgEmojiReplyBinding.inflate(inflater)
    }

}
