/*
 * Exception reporters that can be chosen; one is defined.
 */
package com.common.support.majlis.core.type

enum class CustomExceptionReporterType {
    BUGLY,
}
