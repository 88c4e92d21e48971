/*
 * Flattens a Quadruple whose four values share type T into a list ordered first to fourth.
 */
package com.common.support.utils

fun <T> Quadruple<T, T, T, T>.toList() = listOf(first, second, third, fourth)
