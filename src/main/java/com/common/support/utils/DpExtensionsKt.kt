@file:JvmName("DpExtensionsKt")

package com.common.support.utils

/** dp to px, called as `12.getDP()`. */
fun Int.getDP(): Int = dp2px(this)

fun Float.getDP(): Float = dp2pxFloat(this)
