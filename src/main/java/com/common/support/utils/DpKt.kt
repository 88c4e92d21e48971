@file:JvmName("DpKt")

package com.common.support.utils

/** dp to px, called as `getDP(12)`. */
fun getDP(dpValue: Int): Int = dp2px(dpValue)

fun getDP(dpValue: Float): Float = dp2pxFloat(dpValue)

val Int.dp: Int
    get() = dp2px(this)

val Float.dp: Float
    get() = dp2pxFloat(this)
