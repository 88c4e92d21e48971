/*
 * Shared callback that accepts an integer and a string and discards both.
 */
package com.common.support.majlis.ui.room

/**
 * Int String忽略的回调
 */
internal object IgnoreIntStringCallback : (Int, String) -> Unit {
    override fun invoke(ignore1: Int, ignore2: String) {
    }
}
