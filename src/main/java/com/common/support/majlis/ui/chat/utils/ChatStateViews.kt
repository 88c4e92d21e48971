/*
 * Two view helpers for conversation rows. One shows a loading or error icon for sending and failed
 * messages and hides the view for any other state. The other formats an unread badge.
 */
package com.common.support.majlis.ui.chat.utils

import android.widget.ImageView
import android.widget.TextView
import com.common.support.majlis.core.type.ChatMsgStateType
import com.common.support.majlis.ui.R
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * 消息发送状态：发送中、发送失败时显示图标，其余隐藏
 */
fun ImageView.showSendState(state: ChatMsgStateType) {
    when (state) {
        ChatMsgStateType.SENDING -> {
            setImageResource(R.drawable.majlis_ic_emoji_preview_loading_chat)
            visible()
        }

        ChatMsgStateType.FAILED -> {
            setImageResource(R.drawable.majlis_ic_room_msg_image_error)
            visible()
        }

        else -> gone()
    }
}

/**
 * 未读数：0 隐藏，超过 99 显示 99+
 */
fun TextView.showUnread(unread: Int) {
    if (unread <= 0) {
        gone()
        return
    }
    // For example, 8 shows "8" and 100 shows "99+"; zero and negative counts were hidden above.
    text = if (unread > 99) "99+" else unread.toString()
    visible()
}
