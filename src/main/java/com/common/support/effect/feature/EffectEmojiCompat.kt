package com.common.support.effect.feature

/**
 * Single boolean switch; implementers decide what the mode changes.
 */
interface EffectEmojiCompat {

    /**
     * 是否开启表情兼容模式
     */
    fun setEffectEmojiCompatEnabled(enabled: Boolean)
}
