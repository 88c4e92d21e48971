/*
 * Copies the text into a SpannableStringBuilder and adds one object replacement character carrying
 * an EffectMarginImageSpan, at the start or at the end. The combined method runs the start step
 * and then the end step on its result. A null drawable returns a plain copy of the text without a
 * placeholder. Each call returns a new builder and leaves the input unchanged.
 */
package com.common.support.effect.feature

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.common.support.effect.EffectTextView
import com.common.support.effect.feature.imagespan.EffectMarginImageSpan

/** Icons in the text as [EffectMarginImageSpan]s on a placeholder character. */
internal class EffectImageSpanImpl(
    @Suppress("unused") private val host: EffectTextView,
    @Suppress("UNUSED_PARAMETER") attrs: TypedArray
) : EffectImageSpan {

    override fun generateStartImageSpanText(
        text: CharSequence, drawable: Drawable?, drawableMarginLeft: Int, drawableMarginRight: Int, iconOffsetY: Int
    ): CharSequence = SpannableStringBuilder(text).apply {
        drawable ?: return@apply
        insert(0, PLACEHOLDER)
        // The span covers only the inserted placeholder at index 0; the last argument is true here
        // and false for the end icon.
        setSpan(EffectMarginImageSpan(drawable, drawableMarginLeft, drawableMarginRight, iconOffsetY, true), 0, 1, FLAGS)
    }

    override fun generateEndImageSpanText(
        text: CharSequence, drawable: Drawable?, drawableMarginLeft: Int, drawableMarginRight: Int, iconOffsetY: Int
    ): CharSequence = SpannableStringBuilder(text).apply {
        drawable ?: return@apply
        append(PLACEHOLDER)
        // After the append the placeholder sits at length - 1, e.g. "abc" becomes 4 characters
        // with the span on [3, 4).
        setSpan(EffectMarginImageSpan(drawable, drawableMarginLeft, drawableMarginRight, iconOffsetY, false), length - 1, length, FLAGS)
    }

    override fun generateStartEndImageSpanText(
        text: CharSequence,
        drawableLeft: Drawable?, drawableLeftMarginLeft: Int, drawableLeftMarginRight: Int,
        drawableRight: Drawable?, drawableRightMarginLeft: Int, drawableRightMarginRight: Int,
        iconOffsetY: Int
    ): CharSequence = generateEndImageSpanText(
        generateStartImageSpanText(text, drawableLeft, drawableLeftMarginLeft, drawableLeftMarginRight, iconOffsetY),
        drawableRight, drawableRightMarginLeft, drawableRightMarginRight, iconOffsetY
    )

    private companion object {
        const val PLACEHOLDER = "\uFFFC"
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a placeholder out of its span.
        const val FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }
}
