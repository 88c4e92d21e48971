package com.common.support.majlis.core.data.request

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 带有好友信息的聊天消息model
 */
@Parcelize
data class ChatMessageWithFriendModel(
    /**
     * 聊天消息model：[ChatMessageModel]
     */
    val chatMessage: ChatMessageModel,
    /**
     * 好友信息model：[FriendModel]
     * 可为null
     */
    val friendInfo: FriendModel?,
) : Parcelable
