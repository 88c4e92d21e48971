package com.common.support.effect.feature

/** Unicode marks that keep a piece of text's direction apart from the text around it. */
interface EffectSpecialChar {

    /** See [Companion.getBidiIsolate]; callable unqualified in implementing views. */
    fun getBidiIsolate(text: String, isRtl: Boolean): String = Companion.getBidiIsolate(text, isRtl)

    /** [text] embedded as right-to-left (RLE ... PDF), for drawing it as RTL text lays it out. */
    fun getRightToLeftEmbedding(text: String): String = "\u202B$text\u202C"

    companion object {
        private const val LRI = '\u2066'
        private const val RLI = '\u2067'
        private const val PDI = '\u2069'

        /** [text] isolated as right-to-left when [isRtl], else left-to-right. */
        fun getBidiIsolate(text: String, isRtl: Boolean): String = "${if (isRtl) RLI else LRI}$text$PDI"
    }
}
