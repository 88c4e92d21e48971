/*
 * Handles the business side of room chat messages: sending text, reply and emoji messages through
 * the room engine's message engine, and styling message text in an EffectTextView with highlights
 * and clickable @-mentions. Text sends and replies go through activity.request, and their failures
 * go to RoomActivity.handleFailResp. Inside highText, a "high" message is drawn in the normal
 * content colour with a highlighted or clickable span, while other messages get the default colour
 * and an optional plain @ prefix. @ prefixes are built from bidi-isolated nicknames plus one
 * separator. The popup-menu handlers copy, reply to, report or delete a message; delete and reply
 * first check that a room engine still exists.
 */
package com.common.support.majlis.ui.room.msg.view

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.common.support.effect.EffectTextView
import com.common.support.effect.feature.EffectSpecialChar
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.ReportContentDetailBean
import com.common.support.majlis.core.data.bean.ReportContentDetailReplyBean
import com.common.support.majlis.core.data.notification.AvatarFrameMsgReplyModel
import com.common.support.majlis.core.data.notification.BaseRoomSendMsgModel
import com.common.support.majlis.core.data.notification.BatchGiftMsgReplyModel
import com.common.support.majlis.core.data.notification.ChatMsgModel
import com.common.support.majlis.core.data.notification.ChatMsgReplyModel
import com.common.support.majlis.core.data.notification.GiftMsgReplyModel
import com.common.support.majlis.core.data.notification.MagicCardMsgReplyModel
import com.common.support.majlis.core.data.notification.PictureMsgModel
import com.common.support.majlis.core.data.notification.PictureMsgReplyModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.data.notification.SendEmojiMsgReplyModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.dialog.InputDialog
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.report.ReportModel
import com.common.support.majlis.ui.utils.ext.StringUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.UnifiedClickableSpan
import com.common.support.majlis.uikit.span.ClickLinkMovementMethod
import com.common.support.majlis.utilkit.gson.toJson
import com.common.support.utils.color
import com.common.support.utils.copyPlainText
import com.common.support.utils.toastRes

object RoomMsgBusinessCommonUtils {

    /**
     * 发送文本或回复消息
     * @param atUser
     * @param model
     */
    fun <T : BaseRoomSendMsgModel> sendTextOrReplyMsg(
        activity: AppCompatActivity,
        atUser: RoomUserTinyModel?,
        text: String,
        model: T?,
    ) {
        // A null model means there is nothing to reply to, so the text goes out as a plain
        // message; otherwise it is sent as a reply to model.id.
        if (model == null) {
            sendTextMsg(activity, text, atUser)
        } else {
            replyMsg(activity, model.id, atUser, text)
        }
    }

    fun sendTextMsg(activity: AppCompatActivity, content: String, atUser: RoomUserTinyModel?) {
        val msgEngine = MajlisCoreEngine.requireRoomEngine().childMsgEngine
        // At most one user is @-mentioned; a null atUser gives an empty list. Unlike replyMsg,
        // this path does not drop the current user.
        val atList = atUser?.let { listOf(it) } ?: emptyList()
        activity.request(
            send = {
                msgEngine.sendTextMsg(content, atList)
            },
            onSuccess = {},
            onFailure = { code, msg ->
                RoomActivity.handleFailResp(activity, code, msg)
            }
        )
    }

    /**
     * The dialog's text callback goes back through sendTextOrReplyMsg; the `as?` cast turns any
     * reply model that is not a BaseRoomSendMsgModel into null, so such input is sent as a plain
     * text message.
     */
    fun <T : BaseRoomSendMsgModel> reply(activity: AppCompatActivity, model: T) {
        InputDialog(
            model.userInfo,
            false,
            model,
            { emojiId -> sendChatEmojiMsg(activity, emojiId) },
            { atUser, _, text, replyModel -> sendTextOrReplyMsg(activity, atUser, text, replyModel as? BaseRoomSendMsgModel) }
        ).show(activity.supportFragmentManager)
    }

    /**
     * 回复消息
     * @param msgId
     * @param atUser
     * @param content
     */
    private fun replyMsg(
        activity: AppCompatActivity,
        msgId: String,
        atUser: RoomUserTinyModel?,
        content: String,
    ) {
        val msgEngine = MajlisCoreEngine.requireRoomEngine().childMsgEngine
        // 不 @ 自己
        val atList = if (atUser == null || atUser.id == MajlisConfig.userId) emptyList() else listOf(atUser)
        activity.request(
            send = {
                msgEngine.replyMsg(
                    atList,
                    msgId,
                    content
                )
            },
            onSuccess = {},
            onFailure = { code, msg -> RoomActivity.handleFailResp(activity, code, msg) }
        )
    }

    fun EffectTextView.highText(
        high: Boolean,
        text: String,
        defaultTextColor: Int = color(R.color.majlis_FFFED957),
    ) {
        // Public shorthand with no @ prefix and no click callback, so a high message gets an
        // orange background over the whole text.
        highText(high, text, null, defaultTextColor)
    }

    fun EffectTextView.highTextClickable(
        activity: FragmentActivity,
        high: Boolean,
        text: String,
        targetUserId: Long,
        defaultTextColor: Int = color(R.color.majlis_FFFED957),
    ) {
        // In high mode the whole text becomes one clickable span that opens targetUserId's
        // business card; atStr is null, so the clickable length is text.length.
        highText(high, text, null, defaultTextColor) {
            formatAtContent(
                activity,
                targetUserId,
                text,
                null
            )
        }
    }

    fun EffectTextView.highTextWithAtUserClickable(
        activity: FragmentActivity,
        high: Boolean,
        text: String,
        targetUsers: List<RoomUserTinyModel>,
        defaultTextColor: Int = Color.WHITE,
        onTextClick: (() -> Unit)? = null,
    ) {
        // After this loop, user is the last entry of targetUsers, or null for an empty list; the
        // business-card click then opens that user, or id 0.
        var user: RoomUserTinyModel? = null
        targetUsers.forEach { user = it }
        val atUserStr = getAtUserStr(targetUsers)
        // An empty @ string (no users) shows the bare text. It is wrapped in a SpannableString
        // only when a click handler will be attached below, because that step needs a Spannable.
        if (atUserStr.isEmpty()) {
            if (onTextClick != null) {
                setText(SpannableString(text), TextView.BufferType.SPANNABLE)
            } else {
                this.text = text
            }
        } else {
            highText(high, text, atUserStr, defaultTextColor) {
                formatAtContent(
                    activity,
                    user?.id ?: 0L,
                    text,
                    atUserStr
                )
            }
        }
        // The whole-text click span is added only if the displayed text is a Spannable; otherwise
        // onTextClick is not wired up.
        if (onTextClick != null) {
            val currentText = this.text
            if (currentText is Spannable) {
                val ss = currentText
                ss.setSpan(
                    object : UnifiedClickableSpan() {
                        override fun onSafelyClick(widget: View) {
                            onTextClick.invoke()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Suppresses the link underline so the message keeps its normal look.
                            ds.isUnderlineText = false
                        }
                    },
                    0,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                movementMethod = ClickLinkMovementMethod.getInstance()
                // A transparent highlight hides the pressed-link background colour while the span
                // is tapped.
                highlightColor = Color.TRANSPARENT
            }
        }
    }

    private fun EffectTextView.highText(
        high: Boolean,
        text: String,
        atStr: StringBuilder?,
        defaultTextColor: Int,
        clickableContentCallback: (() -> SpannableString)? = null,
    ) {
        // In high mode the default colour and atStr are ignored; the callback's spannable wins,
        // else the full text gets an orange background span.
        if (high) {
            setTextColor(color(R.color.majlis_room_msg_content_normal))
            val spanStr =
                clickableContentCallback?.invoke() ?: SpannableString(text).apply {
                    this.setSpan(
                        BackgroundColorSpan(color(R.color.majlis_FFFF853B)),
                        0,
                        text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            setText(spanStr, TextView.BufferType.SPANNABLE)
        } else {
            // Color.WHITE acts as "keep the current colour": for that value setTextColor is
            // skipped, which is the default for highTextWithAtUserClickable.
            if (defaultTextColor != Color.WHITE) {
                setTextColor(defaultTextColor)
            }
            // A plain (non-high) message shows the @ names as unstyled text followed by one
            // separator and then the content.
            if (atStr.isNullOrEmpty()) {
                this.text = text
            } else {
                setText(getAtUserWithSeparator(atStr).append(text), TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * Builds the @ names for all users and adds the single trailing separator, e.g. two users give
     * their two isolated names back to back, then " ".
     */
    fun getAtUserWithSeparator(targetUsers: List<RoomUserTinyModel>): StringBuilder {
        return getAtUserWithSeparator(getAtUserStr(targetUsers))
    }

    private fun getAtUserWithSeparator(sb: StringBuilder): StringBuilder {
        // Appends to and returns the same StringBuilder passed in, so the caller's builder is
        // changed.
        return sb.append(getAtSeparator())
    }

    private fun getAtUserStr(listAtModel: List<RoomUserTinyModel>): StringBuilder {
        val sb = StringBuilder()
        // Each nickname is wrapped by getBidiIsolate with its own detected text direction, so
        // mixed RTL/LTR names don't reorder each other; nothing is placed between names.
        listAtModel.forEach {
            getAtName(it.nickname).let { atName ->
                sb.append(EffectSpecialChar.getBidiIsolate(atName, StringUtil.isTextRtl(atName)))
            }
        }
        return sb
    }

    fun getAtName(name: String): String {
        return "${name}"
    }

    fun getAtSeparator(): String {
        return " "
    }

    private fun EffectTextView.formatAtContent(
        activity: FragmentActivity,
        targetUserId: Long,
        content: String,
        atStr: StringBuilder?,
    ): SpannableString {
        // The movement method is needed for the ClickableSpan to receive taps.
        movementMethod = ClickLinkMovementMethod.getInstance()
        // 在拼接分隔符之前取长度，只让 @ 部分可点击
        val length = atStr?.length ?: content.length
        // Because getAtUserWithSeparator appends to atStr itself, the length has to be read first,
        // as above.
        val spanStr = (atStr?.let {
            SpannableString(getAtUserWithSeparator(it).append(content))
        } ?: SpannableString(content)).apply {
            this.setSpan(
                object : UnifiedClickableSpan() {
                    override fun onSafelyClick(widget: View) {
                        BusinessCardDialog.buildAndShow(activity, targetUserId)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color(R.color.majlis_room_msg_content_normal)
                    }
                },
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.setSpan(
                if (MajlisConfig.userId == targetUserId) {
                    BackgroundColorSpan(color(R.color.majlis_FFFF853B))
                } else {
                    ForegroundColorSpan(color(R.color.majlis_FFFF853B))
                },
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanStr
    }

    /**
     * 处理复制消息
     * @param text
     */
    fun dealWithCopyOnPopupWindow(activity: AppCompatActivity, text: String) {
        // Copies the text as plain text, then confirms with a toast.
        activity.copyPlainText(text)
        R.string.majlis_room_msg_operation_copy_copied.toastRes()
    }

    /**
     * 处理回复消息
     * @param data
     */
    fun <T : BaseRoomSendMsgModel> dealWithReplyOnPopupWindow(
        activity: AppCompatActivity,
        data: RoomUserMsgModel,
        sendData: T,
    ) {
        // With no active room engine, neither the reply target is saved nor the input dialog
        // shown. The saved data is the message being replied to, while sendData is the model the
        // dialog is built from.
        MajlisCoreEngine.roomEngine?.let {
            it.childMsgEngine.saveReplyMsg(data)
            reply(activity, sendData)
        }
    }

    /**
     * 处理举报消息
     * @param msgId
     */
    fun dealWithReportOnPopupWindow(activity: AppCompatActivity, msgAdapter: MsgAdapter, msgId: String): ReportDialog {
        // Collects the list the adapter returns for msgId and these message classes; each entry
        // becomes one report detail.
        val listMsg = msgAdapter.getListGroupByMsgType(
            msgId, listOf(
                ChatMsgModel::class.java, ChatMsgReplyModel::class.java,
                BatchGiftMsgReplyModel::class.java, GiftMsgReplyModel::class.java,
                AvatarFrameMsgReplyModel::class.java, SendEmojiMsgReplyModel::class.java,
                PictureMsgModel::class.java, MagicCardMsgReplyModel::class.java,
                PictureMsgReplyModel::class.java,
            )
        )
        // userId is the sender of the message whose id equals msgId; it stays 0 if no listed
        // message matches.
        var userId: Long = 0
        val listContentDetail = mutableListOf<ReportContentDetailBean>().apply {
            listMsg.forEach {
                // Only the reported message is flagged true in its bean; the others go in as
                // context.
                if (it.id == msgId) userId = it.srcUser.id
                add(
                    ReportContentDetailBean(
                        it.srcUser.id,
                        it.timestamp.toString(),
                        it.reportContent,
                        it.id == msgId,
                        replyInfo = when (it) {
                            is ChatMsgReplyModel -> ReportContentDetailReplyBean(
                                it.replyMsgModel.userInfo.id,
                                it.replyMsgModel.msgContent.toString(),
                            )

                            is BatchGiftMsgReplyModel -> ReportContentDetailReplyBean(
                                it.replyMsgModel.userInfo.id,
                                "",
                            )

                            is GiftMsgReplyModel -> ReportContentDetailReplyBean(
                                it.replyMsgModel.userInfo.id,
                                "",
                            )

                            is AvatarFrameMsgReplyModel -> ReportContentDetailReplyBean(
                                it.replyMsgModel.userInfo.id,
                                "",
                            )

                            is SendEmojiMsgReplyModel -> ReportContentDetailReplyBean(
                                it.replyMsgModel.userInfo.id,
                                "",
                            )

                            is PictureMsgReplyModel -> ReportContentDetailReplyBean(
                                it.replyMsgModel.userInfo.id,
                                it.replyMsgModel.msgContent.toString(),
                            )

                            is MagicCardMsgReplyModel -> ReportContentDetailReplyBean(
                                it.replyMsgModel.userInfo.id,
                                "",
                            )

                            else -> null
                        },
                    )
                )
            }
        }
        // The report targets the reported sender, with every collected message serialised to JSON.
        return ReportDialog.show(
            activity, reportType = ReportType.ROOM_MSG,
            reportData = ReportModel(id = userId, msgListInfo = listContentDetail.toJson())
        )
    }

    fun dealWithDeleteOnPopupWindow(
        activity: AppCompatActivity,
        msgAdapter: MsgAdapter,
        data: RoomMsgModel,
    ) {
        TipsDialog.Builder()
            .setContentRes(R.string.majlis_room_msg_operation_delete_tip)
            .setRightBtn(activity.getString(R.string.majlis_common_yes)) {
                // If the room is gone by the time the user confirms, the delete is dropped.
                if (!MajlisCoreEngine.isRoomExists()) {
                    return@setRightBtn
                }
                // The row is removed from the adapter only when the engine reports success; a null
                // engine makes the comparison false, so nothing is removed.
                if (MajlisCoreEngine.roomEngine?.childMsgEngine?.deleteMsg(data) == true) {
                    msgAdapter.deleteData(data)
                }
            }
            .setLeftBtn(activity.getString(R.string.majlis_common_no))
            .buildAndShow(activity)
    }

    fun sendChatEmojiMsg(activity: AppCompatActivity, emojiId: Long) {
        // Does nothing without a room engine. No onFailure handler is passed here, unlike the text
        // and reply sends.
        MajlisCoreEngine.roomEngine?.childMsgEngine
            ?.run { activity.request(send = { sendChatEmojiMsg(emojiId) }, onSuccess = {}) }
    }
}
