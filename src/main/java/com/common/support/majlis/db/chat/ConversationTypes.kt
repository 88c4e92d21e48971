package com.common.support.majlis.db.chat

/*
 * Values of the conversation table's type column for single chats (the queries in ConversationRoomImpl):
 * a chat with a user ([TYPE_COMMON], the value of ChatConvType.SINGLE), with a friend, a direct message from
 * outside the SDK, and a room shared to everyone.
 */
const val TYPE_COMMON = 1
const val TYPE_FRIEND = 4
const val TYPE_GLOBALDIRECT = 5
const val TYPE_SHARE_GLOBAL = 6
