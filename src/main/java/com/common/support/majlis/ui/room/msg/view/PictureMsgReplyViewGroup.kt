/*
 * Renders a room chat message that replies to a picture: the sender's header and bubble, the
 * quoted picture with its sender's name, and the reply text. showData stores the model, and the
 * long-press popup, its actions and drag-to-reply all read it later, so showData must run before
 * any of those. Any of three views starts a long press, which reaches the operation popup through
 * the adapter's delayed posting. While the popup is open, move interception and the adapter's
 * hasPopupWindowShowing flag are set, and its dismiss listener clears both. Two flows from the
 * adapter let outside code close the popup and the report dialog.
 */
package com.common.support.majlis.ui.room.msg.view

import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils.highTextWithAtUserClickable
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.PictureMsgReplyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseDialogFragment
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgPictureReplyBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.msg.PictureMsgUtils
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.translate.MsgTranslateDialog
import com.common.support.majlis.ui.translate.bean.TranslateBean
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import ijiami_majlis.s.s.s
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * 房间内 图片回复 消息显示
 * ViewGroup 包含头像、用户名、文字消息、拖拽回复等
 */
@SuppressLint("ViewConstructor")
class PictureMsgReplyViewGroup(private val activity: AppCompatActivity, private val msgAdapter: MsgAdapter) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgPictureReplyBinding>(activity) {

    /**
     * Set only by showData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var data: PictureMsgReplyModel

    /**
     * Holds only the most recent report dialog, and weakly, so this view does not keep a dismissed
     * dialog alive.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null
    /**
     * Replaced each time a popup is shown, so the dismiss flow closes only the latest one.
     */
    private var popupWindow: RoomMsgOperationPopupWindow? = null

    init {
        // 收集需要手动关闭的 PopupWindow 通知
        activity.lifecycleScope.launch {
            // Each instance starts this collector in the activity's scope, so it runs until the
            // activity is destroyed, not until the view is detached; false emissions do nothing.
            msgAdapter.dismissPopupWindowFlow.collect {
                if (it) popupWindow?.dismissSafely()
            }
        }

        // 收集需要手动关闭的 举报弹窗 通知
        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect {
                if (it) reportDialog?.get()?.dismissSafely()
            }
        }
    }

    fun showData(data: PictureMsgReplyModel) {
        this.data = data

        showUserData(data)
        contentBinding.apply {
            // The bubble comes from the reply's sender, while the name above the picture is the
            // quoted message's sender.
            MajlisBubbleUtil.loadRoomBubble(viewBg, data.sendTextMsgModel.srcUser.bubbleInfo)
            tvSrcName.text = data.replyMsgModel.srcUser.nickname
            // 加载前先清空
            ivPicture.setImageDrawable(null)
            // The ImageView is sized for the quoted picture, with a 35 dp argument, before
            // loading, so the placeholder and the image share that size.
            PictureMsgUtils.resizePictureImageView(ivPicture, data.replyMsgModel, getDP(35))
            ImageUtil.setImage(ivPicture, data.replyMsgModel.imageUrl, R.drawable.majlis_ic_room_picture_msg_placeholder)
            // The trailing lambda routes to dealWithLongClick, the same entry point as the
            // listeners below.
            tvChat.highTextWithAtUserClickable(activity, true, data.sendTextMsgModel.content, targetUsers = data.sendTextMsgModel.targetUsers) {
                dealWithLongClick()
            }

            viewReplyBg.unifiedClick {
                // Tapping the quoted area passes the quoted message's id, not this message's id,
                // to the adapter.
                msgAdapter.replyClick(data.replyMsgModel.msgId)
            }

            // 聊天内容 监听长按事件 弹出PopupWindow(复制、回复、翻译、举报、删除)
            viewReplyBg.setOnLongClickListener {
                dealWithLongClick()
                // Returning true consumes the long press, so the click handler above does not also
                // fire.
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
     * Marks the message in the adapter, then posts a delayed call to
     * showRoomCopyReplyReportPopupWindow, which marks and delays again. The copy text is read from
     * tvChat when the first delayed block runs.
     */
    private fun dealWithLongClick() {
        msgAdapter.msgLongClick(data.id)
        // 延迟打开 PopupWindow
        msgAdapter.postDelayed {
            showRoomCopyReplyReportPopupWindow(contentBinding.viewBg, contentBinding.tvChat.text.toString())
        }
    }

    /**
     * 显示 复制 回复 翻译 举报 删除弹窗
     * @param view 显示在指定的view上方
     * @param copyText 复制的文本
     */
    private fun showRoomCopyReplyReportPopupWindow(view: View, copyText: String) {
        msgAdapter.msgLongClick(data.id)
        // 延迟打开 PopupWindow
        msgAdapter.postDelayed {
            // Drag is blocked while the popup is up; the dismiss listener below releases it.
            setMoveIntercepted(true)
            msgAdapter.hasPopupWindowShowing = true

            popupWindow = RoomMsgOperationPopupWindow.showAll(
                view,
                isSelf = data.isMyMsg,
                // 复制
                actionCopy = {
                    RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(activity, copyText)
                },
                // 回复
                actionReply = {
                    RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, data, data.sendTextMsgModel)
                },
                // 翻译
                actionTranslate = {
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
                            // 翻译成功后保存对应消息的翻译内容
                            onTranslateSuccess = { msgId, translateContent ->
                                if (data.sendTextMsgModel.msgId == msgId) {
                                    // The id check keeps a translation for another message from
                                    // being stored on this one.
                                    data.sendTextMsgModel.translateContent = translateContent
                                }
                            }
                        }
                    }
                    if (!activity.isDestroyed && !activity.isFinishing && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        var fragment: BaseDialogFragment? = createDialog()
                        // 未创建出弹窗时通过反射创建
                        if (fragment == null) {
                            // In release builds, runCatching swallows a reflection failure and
                            // leaves fragment null, so nothing is shown. In other builds the
                            // exception propagates.
                            if (MajlisConfig.isRelease) {
                                runCatching {
                                    fragment = MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance()
                                }
                            } else {
                                fragment = MsgTranslateDialog::class.java.getDeclaredConstructor().newInstance()
                            }
                        }
                        // Copies the prepared bundle into a fresh Bundle for the dialog's
                        // arguments.
                        fragment?.arguments = Bundle().apply { putAll(bundle) }
                        fragment?.show(activity.supportFragmentManager, "")
                    }
                },
                // 举报
                actionReport = {
                    if (data.srcUser.id == MajlisConfig.userId) {
                        // Reporting your own message only shows a toast; return@showAll leaves
                        // this action lambda, not the enclosing method.
                        toastRes(R.string.majlis_room_msg_report_cannot_self)
                        return@showAll
                    }

                    val dialog = RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(activity, msgAdapter, data.id)
                    reportDialog = WeakReference(dialog)
                },
                // 删除
                actionDelete = {
                    RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(activity, msgAdapter, data)
                }
            )

            // Reverses both flags set when the popup opened.
            popupWindow!!.setOnDismissListener {
                setMoveIntercepted(false)
                msgAdapter.hasPopupWindowShowing = false
            }
        }
    }

    /**
     * Always false for this view; the interception state is held in setMoveIntercepted, not here.
     */
    override fun getMoveIntercepted(): Boolean {
        return false
    }

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgPictureReplyBinding {
        return MajlisRecyclerItemRoomMsgPictureReplyBinding.inflate(inflater)
    }

    /**
     * When a drag ends and a room engine exists, this message is saved as the reply target and the
     * reply flow opens for its text part. With no engine, only the base handling runs.
     */
    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        MajlisCoreEngine.roomEngine?.apply {
            this.childMsgEngine.saveReplyMsg(data)

            RoomMsgBusinessCommonUtils.reply(activity, data.sendTextMsgModel)
        }
    }
}
