/*
 * Wraps chatEngine's one-to-one send and resend calls for text, emoji, room-share and gift
 * messages with a shared guard and shared failure handling. Each send method first asks the child
 * wallet engine whether the wallet is frozen; if so it shows the frozen-balance tip dialog and
 * returns without sending. Otherwise it passes the payload to chatEngine with a failBlock that
 * moves to the UI thread, runs sendMsgFailAction and then the caller's optional failure. The gift
 * paths add a special case for one response code.
 */
package com.common.support.majlis.ui.chat.viewmodel

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.bean.SendChatEmojiMessageBean
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ext.sendMsgFailAction
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.utils.runOnUiThread
import com.common.support.utils.toast

/**
 * chatEngine comes from ChatDetailBaseViewModel; every method here delegates to it.
 */
class ChatDetailSingleViewModel : ChatDetailBaseViewModel() {
    fun sendTextMsg(
        activity: FragmentActivity,
        msg: String,
        friendModel: FriendModel,
        failure: ((Int) -> Unit)? = null
    ) {
        // The wallet is checked before anything is sent, so a frozen wallet produces only the
        // dialog. Neither chatEngine nor the caller's failure is invoked, so the caller gets no
        // callback at all.
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }

        chatEngine.sendTextMsg(
            msg,
            friendModel,
            failBlock = { response ->
                runOnUiThread {
                    // The shared handler runs before the caller's own failure callback, which
                    // receives only the code.
                    sendMsgFailAction.invoke(response.code, response.message, activity)
                    failure?.invoke(response.code)
                }
            })
    }

    fun reSendTextMsg(
        activity: FragmentActivity,
        mid: String,
        msg: String,
        friendModel: FriendModel,
        failure: ((Int) -> Unit)? = null
    ) {
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }

        // Uses the same guard and failure order as sendTextMsg; mid is passed to chatEngine
        // unchanged to name the existing message being resent.
        chatEngine.reSendTextMsg(mid, msg, friendModel, failBlock = { response ->
            runOnUiThread {
                sendMsgFailAction.invoke(response.code, response.message, activity)
                failure?.invoke(response.code)
            }
        })
    }

    fun sendEmojiMsg(
        activity: FragmentActivity,
        emojiId: Long,
        friendModel: FriendModel,
        failure: ((Int) -> Unit)? = null
    ) {
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }

        chatEngine.sendEmojiMsg(emojiId, friendModel, failBlock = { response ->
            runOnUiThread {
                sendMsgFailAction.invoke(response.code, response.message, activity)
                failure?.invoke(response.code)
            }
        })
    }

    fun reSendEmojiMsg(
        activity: FragmentActivity,
        mid: String,
        data: SendChatEmojiMessageBean,
        friendModel: FriendModel,
        failure: ((Int) -> Unit)? = null
    ) {
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }

        chatEngine.reSendEmojiMsg(mid, data, friendModel, failBlock = { response ->
            runOnUiThread {
                sendMsgFailAction.invoke(response.code, response.message, activity)
                failure?.invoke(response.code)
            }
        })
    }

    fun reSendRoomShareMsg(
        activity: FragmentActivity,
        mid: String,
        data: RoomShareMessageBean,
        friendModel: FriendModel,
        failure: ((Int) -> Unit)? = null
    ) {
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }

        chatEngine.reSendRoomShareMsg(mid, data, friendModel, failBlock = { response ->
            runOnUiThread {
                sendMsgFailAction.invoke(response.code, response.message, activity)
                failure?.invoke(response.code)
            }
        })
    }

    fun sendGiftMsg(
        activity: FragmentActivity,
        friendModel: FriendModel,
        data: SendGiftMessageBean,
        success: (() -> Unit)? = null,
        failure: ((Int, String) -> Unit)? = null
    ) {
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }

        // success is called directly inside successBlock, without runOnUiThread, so it runs on
        // whatever thread chatEngine uses for success. Only the failure path is posted to the UI
        // thread.
        chatEngine.sendGiftMsg(friendModel, data, successBlock = {
            success?.invoke()
        }, failBlock = { response ->
            runOnUiThread {

                // For response code 301185 the user sees only a toast built from
                // majlis_gift_not_reach_vip_level and data.vipLevelLimit. For example, a limit of
                // 5 fills the string's argument with "5". Both sendMsgFailAction and failure are
                // skipped in this case.
                if (response.code == 301185) {
                    val text =
                        activity.getString(
                            R.string.majlis_gift_not_reach_vip_level,
                            data.vipLevelLimit.toString()
                        )
                    toast(text)
                    return@runOnUiThread
                }

                sendMsgFailAction.invoke(response.code, response.message, activity)
                // Unlike the non-gift methods, this failure callback receives both the code and
                // the message.
                failure?.invoke(response.code, response.message)
            }
        })
    }


    fun reSendGiftMsg(
        activity: FragmentActivity,
        mid: String,
        data: SendGiftMessageBean,
        friendModel: FriendModel,
        failure: ((Int) -> Unit)? = null
    ) {
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }

        chatEngine.reSendGiftMsg(mid, data, friendModel, failBlock = { response ->
            runOnUiThread {
                // Same 301185 short-circuit as sendGiftMsg, but this resend path reports only the
                // code to failure and takes no success callback.
                if (response.code == 301185) {
                    val text =
                        activity.getString(
                            R.string.majlis_gift_not_reach_vip_level,
                            data.vipLevelLimit.toString()
                        )
                    toast(text)
                    return@runOnUiThread
                }

                sendMsgFailAction.invoke(response.code, response.message, activity)
                failure?.invoke(response.code)
            }
        })
    }

    // 根据好友id更新私聊会话的isRead字段
    fun updateSingleConversationIsRead(friendId: Long) {
        // Forwards straight to chatEngine, with no frozen-wallet check and no UI-thread hop.
        chatEngine.updateSingleConversationIsRead(friendId)
    }
}
