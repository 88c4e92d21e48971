/*
 * Adjusts views for right-to-left layouts as reported by isRtlLayout. The rotation helpers set a
 * fixed rotationY or rotation for each direction, and rotateRtlDrawableEnd180 turns a TextView's
 * end compound drawable upside down in RTL only.
 */
@file:JvmName("ViewExtensionsKt")

package com.common.support.majlis.ui.utils.ext

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.widget.setCompoundDrawableEnd

fun View.rotationYRtlIf0Else180() {
    rotationY = if (isRtlLayout()) 0f else 180f
}

fun View.rotationYRtlIf180Else0() {
    rotationY = if (isRtlLayout()) 180f else 0f
}

fun View.rotationRtlIf90Else0() {
    rotation = if (isRtlLayout()) 90f else 0f
}

fun View.rotationRtlIf45ElseNegative45() {
    rotation = if (isRtlLayout()) 45f else -45f
}

fun View.rotationYReset() {
    rotationY = 0f
}

/**
 * only handle rtl
 */
fun TextView.rotateRtlDrawableEnd180() {
    if (!isRtlLayout()) {
        return
    }
    // Index 2 of compoundDrawablesRelative is the end drawable; without one nothing changes.
    val drawable = compoundDrawablesRelative.getOrNull(2) ?: return
    val bitmap = drawable.toBitmap()
    val matrix = Matrix()
    matrix.postRotate(180f)
    val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    // The rotated copy replaces the original, so a second call turns it back to its first
    // orientation.
    setCompoundDrawableEnd(
        BitmapDrawable(resources, newBitmap)
    )
}
