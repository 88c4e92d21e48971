@file:JvmName("ImageFormsKt")

package com.common.support.majlis.ui.utils.ext

import android.content.Context
import android.graphics.Bitmap

/** Context-first form of [Context.getBitmapWithSize]. */
fun getBitmapWithSize(context: Context, drawableResId: Int, width: Int, height: Int): Bitmap? =
    context.getBitmapWithSize(drawableResId, width, height)
