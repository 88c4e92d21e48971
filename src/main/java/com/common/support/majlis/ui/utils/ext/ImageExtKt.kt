/*
 * Renders a drawable resource into a new ARGB_8888 bitmap stretched to the requested size,
 * returning null when the resource is missing or either dimension is zero or negative.
 */
@file:JvmName("ImageExtKt")

package com.common.support.majlis.ui.utils.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat

fun Context.getBitmapWithSize(drawableResId: Int, width: Int, height: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(this, drawableResId)
    var bitmap: Bitmap? = null
    if (drawable != null && width > 0 && height > 0) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(canvas)
    }
    return bitmap
}
