/*
 * Turns an ActivityManager.MemoryInfo snapshot into one line of text, for use as a lazy message
 * supplier.
 */
package com.common.support.majlis.utilkit

import android.app.ActivityManager

import ijiami_majlis.s.s.s

private class AvailableMemoryText(
    private val memoryInfo: ActivityManager.MemoryInfo
) : () -> String {
    override fun invoke(): String {
        return with(memoryInfo) {
            // Joins lowMemory, availMem, threshold and totalMem in that order, each after an s.d
            // separator.
            s.d(byteArrayOf(), "") + lowMemory + s.d(byteArrayOf(), "") + availMem + s.d(byteArrayOf(), "") + threshold + s.d(byteArrayOf(), "") + totalMem
        }
    }
}
