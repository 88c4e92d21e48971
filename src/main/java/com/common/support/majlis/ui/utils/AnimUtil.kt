/*
 * Maps a mic emoji id to the drawable resource of its frame animation, using three fixed ids.
 */
package com.common.support.majlis.ui.utils

import com.common.support.majlis.ui.R

object AnimUtil {
    //mic 上动画
    fun getEmojiFrameAnim(id: Long): Int {
        return if (id == 9910001L) {//mora
            R.drawable.majlis_anim_mic_emoji_mora
        } else if (id == 9910002L) {//dice
            R.drawable.majlis_anim_mic_emoji_dice
        } else if (id == 9910003L) {//coin
            R.drawable.majlis_anim_mic_emoji_coin
        } else {
            // Any other id gives 0, so callers can test for no animation.
            0
        }
    }
}
