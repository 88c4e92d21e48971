/*
 * Renders one room chat item in which a user's text message replies to a batch gift message: the
 * sender's bubble, the gift image, the gift count drawn as one image per digit, the target label
 * and the text with @mentions. A long press on the bubble, reply area or text tells the adapter,
 * then opens an operation popup with copy, reply, translate, report and delete actions. Ending a
 * swipe saves this model as the reply target. Two coroutines started at construction listen to
 * adapter flows and close the popup or report dialog on request. `showData` must run before any
 * click, long press or swipe, because every handler reads the lateinit `data`.
 */
package com.common.support.majlis.ui.room.msg.view

import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils.highTextWithAtUserClickable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.BatchGiftMsgReplyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseDialogFragment
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgGiftReplyBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.translate.MsgTranslateDialog
import com.common.support.majlis.ui.translate.bean.TranslateBean
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.DP
import com.common.support.utils.ScreenUtils
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import ijiami_majlis.s.s.s
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * The activity is both the coroutine scope owner and the host for toasts, dialogs and the reply
 * flow; the adapter receives click, long-click and reply events.
 */
class BatchGiftMsgReplyViewGroup(
    private val activity: AppCompatActivity, private val msgAdapter: MsgAdapter
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgGiftReplyBinding>(activity) {

    /**
     * Handlers read this at event time, so after a recycled view is rebound they act on the newest
     * model; reading it before `showData` throws.
     */
    private lateinit var data: BatchGiftMsgReplyModel

    /**
     * Held so the adapter's dismiss flow can close it; each long press replaces it with a new
     * popup.
     */
    private var popupWindow: RoomMsgOperationPopupWindow? = null
    /**
     * Weakly held so this item does not keep a closed report dialog alive.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null

    init {
        // Each instance collects until the activity's lifecycle scope ends; a `false` emission is
        // ignored.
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

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgGiftReplyBinding {
        return MajlisRecyclerItemRoomMsgGiftReplyBinding.inflate(inflater)
    }

    fun showData(data: BatchGiftMsgReplyModel) {
        this.data = data
        showUserData(data)
        contentBinding.apply {
            MajlisBubbleUtil.loadRoomBubble(viewBg, data.sendTextMsgModel.srcUser.bubbleInfo)
            // Caps the name at half of the screen width minus 161dp, using integer math; on a
            // 1080px screen at density 3, (1080 - 483) / 2 = 298px.
            tvSrcName.maxWidth = (ScreenUtils.getScreenWidth() - 161.DP) / 2
            tvSrcName.text = data.replyMsgModel.srcUser.nickname
            ivSend.rotationYRtlIf180Else0()
            // All-on-mic wins when both flags are set; with neither flag set the label is empty.
            tvTargetName.text = if (data.replyMsgModel.isAllOnMic) {
                string(R.string.majlis_all_on_mic)
            } else if (data.replyMsgModel.isAllInRoom) {
                string(R.string.majlis_all_in_room)
            } else {
                ""
            }
            ImageUtil.setImage(ivGift, data.replyMsgModel.gift.imageUrl)
            // Cleared first because the view is reused; otherwise digits from an earlier bind
            // would pile up.
            llNumber.removeAllViews()
            // Adds one image per decimal digit; a count of 115 gives views 9dp, 9dp and 14dp wide,
            // each 17dp tall, because the digit 1 gets the narrow width.
            data.replyMsgModel.gift.count.toString().forEach {
                llNumber.addView(
                    ImageView(context).apply {
                        setImageResource(ImageUtil.getGiftQuantityRes(it))
                    },
                    (if (it.digitToInt() == 1) 9.DP else 14.DP),
                    17.DP
                )
            }
            // The trailing lambda routes to the same long-press handling as the bubble and reply
            // area.
            tvChat.highTextWithAtUserClickable(
                activity,
                true,
                data.sendTextMsgModel.content,
                data.sendTextMsgModel.targetUsers
            ) {
                dealWithLongClick()
            }
            // A tap on the reply area passes the replied-to gift message id to the adapter.
            viewReplyBg.unifiedClick {
                msgAdapter.replyClick(data.replyMsgModel.msgId)
            }
            // Returning true consumes the long press, so no click follows it.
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
     * Marks this message as long-clicked, then after the adapter's delay anchors the popup on the
     * bubble, offering the text as currently shown for copying.
     */
    private fun dealWithLongClick() {
        msgAdapter.msgLongClick(data.id)
        msgAdapter.postDelayed {
            contentBinding.apply {
                showRoomCopyReplyReportPopupWindow(viewBg, tvChat.text.toString())
            }
        }
    }

    // Always reports false; writes still reach the base class.
    override fun getMoveIntercepted(): Boolean
        = false

    /**
     * The base class handles the movement first; the reply is saved and opened only when a room
     * engine exists, otherwise nothing else happens.
     */
    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        MajlisCoreEngine.roomEngine?.let {
            it.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendTextMsgModel)
        }
    }

    /**
     * Swipes are blocked and the adapter is flagged while the popup is open; the dismiss listener
     * undoes both.
     */
    private fun showRoomCopyReplyReportPopupWindow(view: View, text: String) {
        msgAdapter.msgLongClick(data.id)
        msgAdapter.postDelayed {
            setMoveIntercepted(true)
            msgAdapter.hasPopupWindowShowing = true
            // Arguments after the anchor are a false flag and whether the message is the user's
            // own, then callbacks in order: copy, reply, translate, report, delete.
            popupWindow = RoomMsgOperationPopupWindow.showAll(
                view,
                false,
                data.isMyMsg,
                {
                    RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(activity, text)
                },
                {
                    RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(
                        activity,
                        data,
                        data.sendTextMsgModel
                    )
                },
                {
                    val fragmentActivity: FragmentActivity = activity
                    val sendTextMsgModel = data.sendTextMsgModel
                    // Snapshot of the text message's author, content, id, existing translation and
                    // mentions, handed to the translate dialog as arguments.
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
                    val createDialog: () -> MsgTranslateDialog = {
                        MsgTranslateDialog().apply {
                            // The translation is written back only if the current model still
                            // holds the same text message id, so a view rebound to another message
                            // is left alone.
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
                        // If creation yields null, reflection is tried; in release builds a
                        // failure there becomes null and nothing is shown, while in other builds
                        // the exception propagates.
                        var fragment: BaseDialogFragment? = createDialog()
                        if (fragment == null) {
                            fragment = if (MajlisConfig.isRelease()) {
                                runCatching {
                                    MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance()
                                }.getOrNull()
                            } else {
                                MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance()
                            }
                        }
                        // The arguments are copied into a fresh Bundle, and the dialog is shown
                        // with an empty tag.
                        fragment?.arguments = Bundle().apply { putAll(bundle) }
                        fragment?.show(fragmentActivity.supportFragmentManager, "")
                    }
                },
                {
                    // A user cannot report their own message; a toast is shown instead.
                    if (data.srcUser.id == MajlisConfig.getUserId()) {
                        toastRes(R.string.majlis_room_msg_report_cannot_self)
                    } else {
                        // Kept weakly so the adapter's dismiss flow can close the dialog.
                        reportDialog = WeakReference(
                            RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(
                                activity,
                                msgAdapter,
                                data.id
                            )
                        )
                    }
                },
                {
                    // Deletion is passed to the shared helper together with the adapter and the
                    // full model.
                    RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(
                        activity,
                        msgAdapter,
                        data
                    )
                }
            )
            // Set after the popup is created, so both a user dismissal and a dismissal from the
            // flow restore swiping and clear the adapter flag.
            popupWindow?.setOnDismissListener {
                setMoveIntercepted(false)
                msgAdapter.hasPopupWindowShowing = false
            }
        }
    }
}
