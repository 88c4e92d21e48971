/*
 * Holds one custom exception report: who reported it, its type, a title and detail text, and an
 * integer log level defaulting to LogLevel.LOG_D's value.
 */
package com.common.support.majlis.core.data.local

import com.common.support.majlis.core.type.CustomExceptionReporterType
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.utilkit.LogLevel

data class CustomExceptionModel(
    val reporter: CustomExceptionReporterType,
    val type: CustomExceptionType,
    val title: String,
    val detail: String,
    val logLevel: Int = LogLevel.LOG_D.value,
)
