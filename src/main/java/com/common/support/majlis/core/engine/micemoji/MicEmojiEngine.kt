package com.common.support.majlis.core.engine.micemoji

import com.common.support.majlis.core.data.notification.SendMicEmojiModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.flow.Flow

/**
 * Emojis shown on the mic seats: sending mine (I must be on a mic) and the ones sent in the room.
 */
interface MicEmojiEngine : BaseEngine {

    suspend fun sendMicEmoji(emojiId: Long): Response<Unit>

    fun sendMicEmojiFlow(): Flow<SendMicEmojiModel>
}
