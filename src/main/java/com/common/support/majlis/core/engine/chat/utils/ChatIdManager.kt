package com.common.support.majlis.core.engine.chat.utils

import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.TypeConstructor

import java.util.concurrent.atomic.AtomicInteger

/** Ids of chat conversations and messages. */
object ChatIdManager {

    private val sequence = AtomicInteger()

    /**
     * The conversation of a message of content type [typeValue] between two users: system and activity messages
     * have their own conversation, every other message the single chat of the pair.
     */
    fun autoCreateConvId(fromUserId: Long, toUserId: Long, typeValue: Int): String =
        "${convTypeOf(typeValue).value}_${minOf(fromUserId, toUserId)}_${maxOf(fromUserId, toUserId)}"

    fun convTypeOf(typeValue: Int): ChatConvType = when (TypeConstructor.createChatContentType(typeValue)) {
        ChatContentType.ACTIVITIES -> ChatConvType.ACTIVITIES
        ChatContentType.SYSTEM, ChatContentType.SYSTEM_PUNISH, ChatContentType.SYSTEM_VIP,
        ChatContentType.SYSTEM_BACKSTAGE, ChatContentType.SYSTEM_SALARY, ChatContentType.SYSTEM_BACKPACK_REWARD,
        ChatContentType.SYSTEM_VIP_REWARD, ChatContentType.SYSTEM_LEVEL_UPGRADE,
        ChatContentType.SYSTEM_RECHARGE_FIRST -> ChatConvType.SYSTEM
        else -> ChatConvType.SINGLE
    }

    /** The conversation holding the friend applications to [userId]. */
    fun friendRequestConvId(userId: Long): String = "friend_request_$userId"

    /** A new message id of [userId], unique on this device. */
    fun createMsgId(userId: Long): String = "${userId}_${System.currentTimeMillis()}_${sequence.incrementAndGet()}"
}
