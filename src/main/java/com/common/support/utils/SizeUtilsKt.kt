/*
 * Converts dp and sp sizes to pixels with TypedValue.applyDimension and a set of display metrics.
 * The DP and SP extension properties and the functions without a Context read metrics from
 * Utils.app. The overloads that take a Context use that context's resources instead. Int results
 * are truncated by toInt(), while Float results keep the fraction.
 */
package com.common.support.utils

import android.content.Context
import android.util.TypedValue

/**
 * Works as getter-only, because the private setter ignores its value. Example: 10.DP at density
 * 2.75 gives 27.5, which is truncated to 27.
 */
var Int.DP: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        Utils.app.resources.displayMetrics
    ).toInt()
    private set(value) {}

var Float.DP: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        Utils.app.resources.displayMetrics
    )
    private set(value) {}

/**
 * SP also scales with the user's font size setting, so with enlarged fonts it yields more pixels
 * than DP for the same number.
 */
var Int.SP: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Utils.app.resources.displayMetrics).toInt()
    private set(value) {}

var Float.SP: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Utils.app.resources.displayMetrics)
    private set(value) {}

/**
 * dp转px
 *
 * @param dpValue dp的值
 * @return px的值
 */
fun dp2px(dpValue: Int): Int {
    // Delegates to the Context overload with Utils.app, so the result uses the application's
    // display metrics.
    return dp2px(Utils.app, dpValue)
}

/**
 * dp转px
 *
 * @param context 上下文
 * @param dpValue dp的值
 * @return px的值
 */
fun dp2px(context: Context, dpValue: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

fun dp2pxFloat(dpValue: Float): Float {
    return dp2pxFloat(Utils.app, dpValue)
}

fun dp2pxFloat(context: Context, dpValue: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue,
        context.resources.displayMetrics
    )
}

/**
 * sp转px
 *
 * @param spValue sp的值
 * @return px的值
 */
fun sp2px(spValue: Int): Int {
    return sp2px(Utils.app, spValue)
}

/**
 * sp转px
 *
 * @param context 上下文
 * @param spValue sp的值
 * @return px的值
 */
fun sp2px(context: Context, spValue: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        spValue.toFloat(),
        context.resources.displayMetrics
    )
        .toInt()
}

fun sp2pxFloat(spValue: Float): Float {
    return sp2pxFloat(Utils.app, spValue)
}

fun sp2pxFloat(context: Context, spValue: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        spValue,
        context.resources.displayMetrics
    )
}
