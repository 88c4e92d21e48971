/*
 * Logging for the text-effect views under one shared tag, with debug output gated by EffectInit's
 * flag, and a dp-to-px conversion that uses the context's display metrics.
 */
@file:JvmName("EffectUtilsKt")

package com.common.support.effect.utils

import android.content.Context
import android.util.Log
import android.util.TypedValue

import com.common.support.effect.EffectInit

private const val EFFECT_TAG = "EffectTextView"

/** Debug log of the text-effect views, when EffectInit.setLoggable(true). */
fun logDForEffect(tag: String, invoke: () -> String) {
    // Returning here means the message lambda is never evaluated while logging is off.
    if (!EffectInit.sLoggable) return
    Log.d(EFFECT_TAG, if (tag.isEmpty()) invoke() else "$tag: ${invoke()}")
}

/** Errors are always logged. */
fun logEForEffect(tag: String, throwable: Throwable?) {
    Log.e(EFFECT_TAG, tag, throwable)
}

fun Context.dp2pxFloat(dpValue: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.displayMetrics)
