/*
 * Log message that joins a text from s.d with the URL, built only when invoked.
 */
package com.common.support.majlis.ui.utils

import ijiami_majlis.s.s.s

/**
 * SVGA缓存日志消息构造
 */
internal class SvgaCacheLogMessage(private val imageUrl: String) : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "") + imageUrl
    }
}
