/*
 * Output sink for player log lines; the queue manager prefixes each line with the log tag.
 */
package com.common.support.alphavideoplayer

/**
 * 日志输出接口
 *
 */
interface PlayerLogger {
    fun log(message: String)
}
