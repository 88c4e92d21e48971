/*
 * Top-level shortcuts that read dimensions, strings, colors and drawables by resource id. They
 * fall back to Utils.app or Utils.getCurrentApplication() when no context is passed. @JvmOverloads
 * lets Java callers leave out the context as well.
 */
package com.common.support.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

@JvmOverloads
fun dimenFloat(dimenId: Int, context: Context = Utils.app): Float {
    return context.resources.getDimension(dimenId)
}

@JvmOverloads
fun dimenInt(dimenId: Int, context: Context = Utils.app): Int {
    // toInt truncates, so a dimension of 12.7px becomes 12.
    return dimenFloat(dimenId, context).toInt()
}

@JvmOverloads
fun string(stringId: Int, context: Context? = null): String {
    val resContext = context ?: Utils.getCurrentApplication()
    return resContext.resources.getString(stringId)
}

//将color  ColorResource转成ColorInt
@JvmOverloads
fun color(colorId: Int, context: Context = Utils.app): Int {
    return ContextCompat.getColor(context, colorId)
}

@JvmOverloads
fun drawable(drawableId: Int, context: Context = Utils.getCurrentApplication()): Drawable? {
    return ContextCompat.getDrawable(context, drawableId)
}
