package com.common.support.majlis.core.data.local

import com.common.support.majlis.utilkit.LogLevel

/**
 * Base of the client error details reported to the server: a code and message, or a log level and detail.
 */
abstract class BaseClientErrorDetailModel(
    open val errCode: Int = 0,
    open val errMsg: String = "",
    val logLevel: Int = LogLevel.LOG_D.value,
    val detail: String = ""
)
