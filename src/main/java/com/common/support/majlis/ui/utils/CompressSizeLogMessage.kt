/*
 * Log message kept as a () -> String, so its text is only built when a log call invokes it.
 */
package com.common.support.majlis.ui.utils

import com.common.support.majlis.utilkit.MemoryUtils

import ijiami_majlis.s.s.s

/**
 * 压缩尺寸日志消息构造
 */
internal class CompressSizeLogMessage(
    private val width: Int,
    private val height: Int,
    private val inSampleSize: Int,
    private val memoryLevel: MemoryUtils.MemoryLevel
) : () -> String {
    override fun invoke(): String {
        // Joins the values in the order width, height, inSampleSize, memoryLevel, each after a
        // text from s.d.
        return s.d(byteArrayOf(), "") + width + s.d(byteArrayOf(), "") + height + s.d(
            byteArrayOf(), ""
        ) + inSampleSize + s.d(byteArrayOf(), "") + memoryLevel
    }
}
