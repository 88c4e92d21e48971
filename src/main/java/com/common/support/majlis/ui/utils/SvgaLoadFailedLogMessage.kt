/*
 * Log message for a failed SVGA load: a text from s.d plus the URL, built only when invoked.
 */
package com.common.support.majlis.ui.utils

import ijiami_majlis.s.s.s

/**
 * SVGA加载失败日志消息构造
 */
internal class SvgaLoadFailedLogMessage(private val imageUrl: String) : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "") + imageUrl
    }
}
