package com.common.support.effect.feature

/** Unicode marks that keep a piece of text's direction apart from the text around it. */
interface EffectSpecialChar {

    companion object {
        private const val LRI = '\u2066'
        private const val RLI = '\u2067'
        private const val PDI = '\u2069'

        /** [text] isolated as right-to-left when [isRtl], else left-to-right. */
        fun getBidiIsolate(text: String, isRtl: Boolean): String = "${if (isRtl) RLI else LRI}$text$PDI"
    }
}
