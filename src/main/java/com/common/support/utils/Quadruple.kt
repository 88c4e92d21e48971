/*
 * Immutable, serializable value of four typed parts, printed as "(a, b, c, d)".
 */
package com.common.support.utils

import java.io.Serializable

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) : Serializable {
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
