/*
 * Renders a room chat message that replies to a gift: the sender and target names, the gift image,
 * one image per digit of the gift count, and the reply text. It also drives a long-press popup
 * offering copy, reply, translate, report and delete. showData must run before any long press or
 * swipe, because it sets the lateinit model that every handler reads. Two coroutines started at
 * construction listen to adapter flows and close the open popup or report dialog whenever true is
 * emitted. While the popup is open, the adapter's hasPopupWindowShowing flag and this view's move
 * interception are switched on, and both are reset when the popup dismisses.
 */
package com.common.support.majlis.ui.room.msg.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.GiftMsgReplyModel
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
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import ijiami_majlis.s.s.s
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

internal class GiftMsgReplyViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgGiftReplyBinding>(activity) {

    /**
     * Assigned by showData; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: GiftMsgReplyModel
    private var popupWindow: RoomMsgOperationPopupWindow? = null
    /**
     * Held weakly so a dismissed dialog can be collected; get() may then return null, which the
     * dismiss collector tolerates.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null

    /**
     * Swipe moves are not intercepted by default; showRoomCopyReplyReportPopupWindow toggles
     * interception through setMoveIntercepted while its popup is open.
     */
    override fun getMoveIntercepted(): Boolean
        = false

    init {
        // Both collectors run in the activity's lifecycleScope, so they stop when the activity is
        // destroyed rather than when this view is recycled; false emissions and an absent popup
        // are ignored.
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                if (!it) return@collect
                if (popupWindow == null) return@collect
                popupWindow!!.dismissSafely()
            }
        }
        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect {
                if (!it) return@collect
                if (reportDialog == null) return@collect
                reportDialog!!.get()?.dismissSafely()
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgGiftReplyBinding {
        return MajlisRecyclerItemRoomMsgGiftReplyBinding.inflate(
            inflater
        )
    }

    fun showData(
        data: GiftMsgReplyModel,
    ) {
        this.data = data
        showUserData(data)

        val targetUser = data.replyMsgModel.targetUser

        val contentBinding = contentBinding
        MajlisBubbleUtil.loadRoomBubble(
            contentBinding.viewBg,
            data.sendTextMsgModel.srcUser.bubbleInfo
        )

        // The name gets half of the screen width left after 161dp of fixed content; for example, a
        // 1080px screen at density 3 gives (1080 - 483) / 2 = 298px.
        val width = (ScreenUtils.getScreenWidth() - 161.DP) / 2
        contentBinding.tvSrcName.maxWidth = width
        contentBinding.tvSrcName.text = data.replyMsgModel.srcUser.nickname
        contentBinding.ivSend.apply {
            // Mirrors the send arrow in right-to-left layouts so it points toward the target name.
            rotationYRtlIf180Else0()
        }
        contentBinding.tvTargetName.text = targetUser.nickname
        ImageUtil.setImage(
            contentBinding.ivGift,
            data.replyMsgModel.gift.imageUrl
        )
        // Cleared first because the same view group is rebound for different messages, and digits
        // from the previous gift would otherwise remain.
        contentBinding.llNumber.removeAllViews()
        // Each decimal digit of the count becomes one image; a count of 12 yields a 9dp-wide view
        // for '1' and a 14dp-wide view for '2', both 17dp tall.
        data.replyMsgModel.gift.count.toString().forEach {
            val view = ImageView(context).apply {
                setImageResource(ImageUtil.getGiftQuantityRes(it))
            }
            contentBinding.llNumber.addView(view, if (it.digitToInt() == 1) 9.DP else 14.DP, 17.DP)
        }
        with(RoomMsgBusinessCommonUtils) {
            // Long-pressing the highlighted text, including mentioned users, opens the same
            // operation popup as the bubble.
            contentBinding.tvChat.highTextWithAtUserClickable(activity,
                true,
                data.sendTextMsgModel.content,
                data.sendTextMsgModel.targetUsers) {
                dealWithLongClick()
            }
        }
        // Tapping the quoted block passes the original message id to the adapter.
        contentBinding.viewReplyBg.unifiedClick {
            msgAdapter.replyClick(
                data.replyMsgModel.msgId
            )
        }
        // Three areas share one long-press handler and return true to consume the event, so no
        // click fires after the press.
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

    private fun dealWithLongClick() {
        // The adapter is notified first, and the popup is shown from a posted runnable so it opens
        // after the adapter has handled the long click.
        msgAdapter.msgLongClick(data.id)
        msgAdapter.postDelayed {
            showRoomCopyReplyReportPopupWindow(
                contentBinding.viewBg,
                contentBinding.tvChat.text.toString()
            )
        }
    }

    /**
     * Completing a swipe stores this message as the reply target and opens reply input; nothing
     * happens when no room engine exists.
     */
    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        MajlisCoreEngine.roomEngine?.let {
            it.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendTextMsgModel)
        }
    }

    private fun showRoomCopyReplyReportPopupWindow(view: View, chatContent: String) {
        // Swipe-to-reply is blocked while the popup is visible.
        setMoveIntercepted(true)
        msgAdapter.hasPopupWindowShowing = true

        // The five lambdas are, in order, the copy, reply, translate, report and delete actions of
        // the popup.
        popupWindow = RoomMsgOperationPopupWindow.showAll(
            view,
            false,
            data.isMyMsg,
            {
                RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(activity, chatContent)
            },
            {
                RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(
                    activity,
                    data,
                    data.sendTextMsgModel
                )
            },
            {
                //Translation
                val sendTextMsgModel = data.sendTextMsgModel
                // The translate arguments carry the sender's avatar, nickname, text, message id,
                // any earlier translation and the mentioned users.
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
                val createDialog = {
                    MsgTranslateDialog().apply {
                        // A result is stored only when its message id matches this message, so a
                        // later open of the dialog receives the saved translation.
                        onTranslateSuccess = { msgId, translateContent ->
                            if (data.sendTextMsgModel.msgId == msgId) {
                                data.sendTextMsgModel.translateContent = translateContent
                            }
                        }
                    }
                }
                // The dialog is shown only while the activity is resumed and not finishing,
                // because committing a fragment after its state is saved can throw
                // IllegalStateException.
                if (!activity.isDestroyed && !activity.isFinishing &&
                    activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                ) {
                    var fragment: BaseDialogFragment? = createDialog()
                    // Fall back to the no-arg constructor when no dialog was created
                    if (fragment == null) {
                        if (MajlisConfig.isRelease) {
                            runCatching {
                                fragment = MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance()
                            }
                        } else {
                            fragment = MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance()
                        }
                    }
                    // The arguments are copied into a new Bundle before the fragment is shown.
                    fragment?.arguments = Bundle().apply { putAll(bundle) }
                    fragment?.show(activity.supportFragmentManager, "")
                }
            },
            {
                // Reporting one's own message is refused with a toast instead of opening the
                // report dialog.
                if (data.srcUser.id == MajlisConfig.userId) {
                    toastRes(R.string.majlis_room_msg_report_cannot_self)
                } else {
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
                RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(
                    activity,
                    msgAdapter,
                    data
                )
            },
        )
        // Every dismissal, whichever action caused it, restores swiping and clears the adapter's
        // popup flag.
        popupWindow!!.setOnDismissListener {
            setMoveIntercepted(false)
            msgAdapter.hasPopupWindowShowing = false
        }
    }
}
