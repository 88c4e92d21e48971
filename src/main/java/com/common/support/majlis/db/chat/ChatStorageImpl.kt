/*
 * Builds one ChatStorage by delegating the MMKV members to a ChatMMKVImpl and the Room members to
 * the database's two DAOs.
 */
package com.common.support.majlis.db.chat

import com.common.support.majlis.db.database.mmkv.MMKVManager
import com.common.support.majlis.db.database.room.RoomDBManager

class ChatStorageImpl(
    mmkvManager: MMKVManager,
    roomDBManager: RoomDBManager
) : ChatStorage,
    ChatMMKV by ChatMMKVImpl(mmkvManager),
    ConversationRoom by roomDBManager.db.conversationDao(),
    ChatMessageRoom by roomDBManager.db.chatMessageDao()
