package com.common.support.majlis.utilkit

/** Level of a log line reported to the server. */
enum class LogLevel(val value: Int) {
    LOG_D(0),
}
