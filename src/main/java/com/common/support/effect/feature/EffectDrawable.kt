/*
 * Contract for putting compound drawables on a text view at an optional fixed size, with an option
 * to centre them next to the text. Each setter has a resource-id form and a Drawable form, in
 * absolute left/right and relative start/end variants. Height defaults to width, so passing only
 * width gives a square size.
 */
package com.common.support.effect.feature

import android.graphics.drawable.Drawable

interface EffectDrawable {

    fun setDrawableCenterEnabled(enabled: Boolean)

    fun setDrawable(
        drawableLeft: Int = 0,
        drawableTop: Int = 0,
        drawableRight: Int = 0,
        drawableBottom: Int = 0,
        width: Float = 0f,
        height: Float = width
    )

    fun setDrawable(
        drawableLeft: Drawable? = null,
        drawableTop: Drawable? = null,
        drawableRight: Drawable? = null,
        drawableBottom: Drawable? = null,
        width: Float = 0f,
        height: Float = width
    )

    fun setDrawableRelative(
        drawableStart: Int = 0,
        drawableTop: Int = 0,
        drawableEnd: Int = 0,
        drawableBottom: Int = 0,
        width: Float = 0f,
        height: Float = width
    )

    fun setDrawableRelative(
        drawableStart: Drawable? = null,
        drawableTop: Drawable? = null,
        drawableEnd: Drawable? = null,
        drawableBottom: Drawable? = null,
        width: Float = 0f,
        height: Float = width
    )

    fun setDrawableSize(width: Float, height: Float)

}
