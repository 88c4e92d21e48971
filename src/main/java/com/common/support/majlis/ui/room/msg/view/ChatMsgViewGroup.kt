/*
 * Shows one chat message row in a room's message list and handles its swipe-to-reply and
 * long-press menu. showData stores the message, fills the sender header, bubble and text, and
 * wires the long-press listeners. A long press tells the adapter first, then a posted block opens
 * the operation popup and pauses move handling until the popup closes. The init block collects two
 * adapter flows so the adapter can close this row's popup or report dialog. moveEnd and every menu
 * action read the stored message with `!!`, so showData must run before them.
 */
package com.common.support.majlis.ui.room.msg.view

import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils.highTextWithAtUserClickable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.ChatMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseDialogFragment
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgChatBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.translate.MsgTranslateDialog
import com.common.support.majlis.ui.translate.bean.TranslateBean
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.utils.getDP
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely

import ijiami_majlis.s.s.s

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

/**
 * The activity supplies the coroutine scope, the fragment manager and the lifecycle checks; the
 * adapter supplies the dismiss flows, the long-click hook and the shared popup flag.
 */
class ChatMsgViewGroup(private val activity: AppCompatActivity, private val msgAdapter: MsgAdapter) :
    UserMsgViewGroup<MajlisRecyclerItemRoomMsgChatBinding>(activity) {

    /**
     * Replaced on each long press; the dismiss flow and the dismiss listener act only on the
     * latest one.
     */
    private var popupWindow: RoomMsgOperationPopupWindow? = null
    /**
     * Held weakly, so this row does not keep a closed dialog reachable; get() returns null once it
     * is collected.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null

    /**
     * Null until showData runs; moveEnd and the menu lambdas read it at the moment they run, not
     * when they were created.
     */
    private var data: ChatMsgModel? = null
    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgChatBinding {
        return MajlisRecyclerItemRoomMsgChatBinding.inflate(inflater)
    }

    /**
     * Always reports no interception here; during the menu, interception is switched with
     * setMoveIntercepted instead.
     */
    override fun getMoveIntercepted(): Boolean {
        return false
    }

    /**
     * After the base handling, saves this message as the reply target and opens reply input;
     * nothing happens when no room engine exists.
     */
    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        //滑动了才是回复
        MajlisCoreEngine.roomEngine?.let {
            val roomMsgEngine = it.childMsgEngine
            roomMsgEngine.saveReplyMsg(data!!)
            RoomMsgBusinessCommonUtils.reply(activity, data!!.sendTextMsgModel)
        }


    }

    /**
     * Each instance launches its own two collectors in the activity scope, so they keep running
     * until the activity is destroyed; only a true value dismisses anything.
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


    fun showData(data: ChatMsgModel) {
        this.data = data

        showUserData(data)

        val viewBinding = contentBinding
        MajlisBubbleUtil.loadRoomBubble(viewBinding.viewBg, data.sendTextMsgModel.srcUser.bubbleInfo)
        viewBinding.tvChat.highTextWithAtUserClickable(
            activity,
            true,
            data.sendTextMsgModel.content,
            data.sendTextMsgModel.targetUsers
        ) {
            //长按
            dealWithLongClick()
        }

        // measure(0, 0) passes an unspecified spec, giving the text's natural width to compare
        // with the bubble's inner width.
        viewBinding.tvChat.measure(0, 0)
        // Inner width is bubbleWidth minus both paddings, converted by getDP; e.g. 200 - 12 - 12 =
        // 176 before conversion, and narrower text takes the first branch.
        if (viewBinding.tvChat.measuredWidth < (MajlisBubbleUtil.bubbleConfig.bubbleWidth - MajlisBubbleUtil.bubbleConfig.paddingLeft - MajlisBubbleUtil.bubbleConfig.paddingRight).getDP()) {
            //太短了 居中显示
            viewBinding.tvChat.layoutParams.let {
                (it as ConstraintLayout.LayoutParams).let {
                    it.endToEnd = 0
                }
            }
        } else {
            // Both branches set endToEnd, so a later showData call never keeps the constraint from
            // an earlier message.
            viewBinding.tvChat.layoutParams.let {
                (it as ConstraintLayout.LayoutParams).let {
                    it.endToEnd = ConstraintLayout.LayoutParams.UNSET
                }
            }
        }

        // The text and the background open the same menu; returning true consumes the long press.
        viewBinding.tvChat.setOnLongClickListener {
            dealWithLongClick()
            true
        }
        viewBinding.viewBg.setOnLongClickListener {
            dealWithLongClick()
            true
        }

    }

    /**
     * The adapter is told the message id before the popup is posted, and the popup is anchored to
     * the bubble background.
     */
    private fun dealWithLongClick() {
        msgAdapter.msgLongClick(data!!.id)
        msgAdapter.postDelayed {
            //菜单弹窗显示期间：暂停界面滑动，只处理菜单的事件
            setMoveIntercepted(true)
            msgAdapter.hasPopupWindowShowing = true

            popupWindow = RoomMsgOperationPopupWindow.showAll(contentBinding.viewBg,
                isSelf = data!!.isMyMsg, actionCopy = {
                    //复制
                    RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(
                        activity,
                        contentBinding.tvChat.text.toString()
                    )
                }, actionReply = {
                    //引用/回复
                    RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(
                        activity,
                        data!!,
                        data!!.sendTextMsgModel
                    )
                }, actionTranslate = {
                    //翻译
                    val bundle = bundleOf(
                        s.d(byteArrayOf(), "") to TranslateBean(
                            data!!.sendTextMsgModel.srcUser.avatarUrl,
                            data!!.sendTextMsgModel.srcUser.nickname,
                            data!!.sendTextMsgModel.content,
                            data!!.sendTextMsgModel.msgId,
                            data!!.sendTextMsgModel.translateContent,
                            data!!.sendTextMsgModel.targetUsers
                        )
                    )
                    val factory: () -> MsgTranslateDialog = {
                        MsgTranslateDialog().apply {
                            // Runs when a translation finishes; the id check stops the result from
                            // being written onto a different message this row shows by then.
                            onTranslateSuccess = { messageId, translation ->
                                if (data!!.sendTextMsgModel.msgId == messageId) {
                                    data!!.sendTextMsgModel.translateContent = translation
                                }
                            }
                        }
                    }
                    //页面可见时才显示弹窗
                    if (!activity.isDestroyed && !activity.isFinishing
                        && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    ) {
                        val fragment: BaseDialogFragment = factory()
                        // The arguments are a fresh Bundle holding a copy of the prepared entries.
                        fragment.arguments = Bundle().apply { putAll(bundle) }
                        fragment.show(activity.supportFragmentManager, "")
                    }
                }, actionReport = {
                    //如果是自己，要提示不能举报自己
                    if (data!!.srcUser.id == MajlisConfig.userId) {
                        toastRes(R.string.majlis_room_msg_report_cannot_self)
                        // Leaves only the report lambda; no dialog is created or stored.
                        return@showAll
                    }
                    reportDialog = WeakReference(
                        RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(
                            activity, msgAdapter, data!!.id
                        )
                    )
                }, actionDelete = {
                    //本地删除
                    RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(
                        activity,
                        msgAdapter,
                        data!!
                    )
                }
            )


            // Restores move handling and clears the adapter flag however the popup closes, after
            // any of the actions.
            popupWindow!!.setOnDismissListener {
                setMoveIntercepted(false)
                msgAdapter.hasPopupWindowShowing = false
            }
        }


    }


}
