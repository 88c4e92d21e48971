/*
 * Pairs each language's server value with its code, and UNKNOWN has value 0.
 */
package com.common.support.majlis.config.language

/** SDK 支持的语言：value 同服务端语言值，code 为语言代码 */
enum class LanguageType(val value: Int, val code: String) {
    UNKNOWN(0, ""),
    ENGLISH(1, "en"),
    ARABIC(2, "ar"),
    TURKISH(3, "tr"),
}
