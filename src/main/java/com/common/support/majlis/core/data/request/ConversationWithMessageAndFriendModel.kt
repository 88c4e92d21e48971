/*
 * Bundles one conversation with an optional chat message and optional friend details.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.data.bean.ConversationBean

data class ConversationWithMessageAndFriendModel(
    val conversation: ConversationBean,
    val chatMessage: ChatMessageModel?,
    val friendInfo: FriendModel?
)
