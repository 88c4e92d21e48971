package com.common.support.majlis.ui.utils.ext

/** Writing direction of a text, from its first strong character. */
enum class StringDirection {
    RTL,
    LTR,
    UNKNOWN
}
