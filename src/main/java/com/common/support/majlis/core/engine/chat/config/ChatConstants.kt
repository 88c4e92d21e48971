package com.common.support.majlis.core.engine.chat.config

/** Fixed values of the chat. */
object ChatConstants {

    /**
     * How long the result animation of a special emoji (mora, dice, coin) plays, in ms: its frames times 150 ms.
     * Other emojis have none.
     */
    fun getSpecialEmojiDelayTime(emojiId: Long): Long = when (emojiId) {
        9910001L -> 3 * 150L
        9910002L -> 6 * 150L
        9910003L -> 2 * 150L
        else -> 0L
    }
}
