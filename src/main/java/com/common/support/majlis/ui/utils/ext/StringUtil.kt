/*
 * Maps emoji ids to localized label strings and guesses a text's writing direction from its
 * characters. getDirection looks for the first character with a strong direction, and isTextRtl
 * falls back to the layout direction from isRtlLayout when none is found.
 */
package com.common.support.majlis.ui.utils.ext

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.string

object StringUtil {
    /**
     * Ids fall into groups: 10001–10015 default mic emoji, 9910001–9910004 game mic emoji,
     * 20001–20008 member emoji and 30001–30008 VIP emoji; any other id, such as 10016, yields an
     * empty string.
     */
    fun getMicEmojiStr(id: Long) = when (id) {
        // Default mic emoji
        10001L -> string(R.string.majlis_mic_emoji_default_blow_kiss)
        10002L -> string(R.string.majlis_mic_emoji_default_angry)
        10003L -> string(R.string.majlis_mic_emoji_default_shocked)
        10004L -> string(R.string.majlis_mic_emoji_default_cry)
        10005L -> string(R.string.majlis_mic_emoji_default_like)
        10006L -> string(R.string.majlis_mic_emoji_default_clap)
        10007L -> string(R.string.majlis_mic_emoji_default_dizzy)
        10008L -> string(R.string.majlis_mic_emoji_default_lol)
        10009L -> string(R.string.majlis_mic_emoji_default_gift_me)
        10010L -> string(R.string.majlis_mic_emoji_default_grin)
        10011L -> string(R.string.majlis_mic_emoji_default_sleep)
        10012L -> string(R.string.majlis_mic_emoji_default_thinking)
        10013L -> string(R.string.majlis_mic_emoji_default_chuckle)
        10014L -> string(R.string.majlis_mic_emoji_default_wink)
        10015L -> string(R.string.majlis_mic_emoji_default_left_kiss)
        // Default game mic emoji
        9910001L -> string(R.string.majlis_mic_emoji_default_mora)
        9910002L -> string(R.string.majlis_mic_emoji_default_dice)
        9910003L -> string(R.string.majlis_mic_emoji_default_coin)
        9910004L -> string(R.string.majlis_mic_emoji_default_excellent)
        // Member emoji
        20001L -> string(R.string.majlis_emoji_member_lick)
        20002L -> string(R.string.majlis_emoji_member_joy)
        20003L -> string(R.string.majlis_emoji_member_heart)
        20004L -> string(R.string.majlis_emoji_member_punching)
        20005L -> string(R.string.majlis_emoji_member_smirking)
        20006L -> string(R.string.majlis_emoji_member_speechless)
        20007L -> string(R.string.majlis_emoji_member_dancing)
        20008L -> string(R.string.majlis_emoji_member_awkward)
        // VIP emoji
        30001L -> string(R.string.majlis_emoji_vip_greeting)
        30002L -> string(R.string.majlis_emoji_vip_surprising)
        30003L -> string(R.string.majlis_emoji_vip_laughing)
        30004L -> string(R.string.majlis_emoji_vip_airkissing)
        30005L -> string(R.string.majlis_emoji_vip_celebrating)
        30006L -> string(R.string.majlis_emoji_vip_crying)
        30007L -> string(R.string.majlis_emoji_vip_rage)
        30008L -> string(R.string.majlis_emoji_vip_clapping)
        else -> ""
    }

    /**
     * Returns at the first character whose directionality is strongly right-to-left or
     * left-to-right, skipping weak or neutral ones such as digits, spaces and punctuation.
     * Example: "123 abc" returns LTR at 'a'. If the loop finishes, let turns its Unit result into
     * UNKNOWN, so empty text also gives UNKNOWN.
     */
    fun getDirection(text: String): StringDirection = text.forEach { char ->
        if (char.isSurrogate()) return@forEach
        // Surrogate halves were skipped above, so characters outside the Basic Multilingual Plane
        // never decide the direction.
        when (Character.getDirectionality(char)) {
            Character.DIRECTIONALITY_RIGHT_TO_LEFT,
            Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
            Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
            Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> return StringDirection.RTL

            Character.DIRECTIONALITY_LEFT_TO_RIGHT,
            Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
            Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> return StringDirection.LTR
        }
    }.let { StringDirection.UNKNOWN }

    /**
     * Example: "42" has no strong character, so the result follows isRtlLayout().
     */
    fun isTextRtl(text: String): Boolean = when (getDirection(text)) {
        StringDirection.RTL -> true
        StringDirection.LTR -> false
        else -> isRtlLayout()
    }
}
