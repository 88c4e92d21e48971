/*
 * Categories that tag a custom exception, as named constants.
 */
package com.common.support.majlis.core.type

enum class CustomExceptionType {
    QINIU,
    CRASH,
    CONNECT,
    ACTIVITY,
    CHAT,
    JS,
    IMAGE_VIEW,
}
