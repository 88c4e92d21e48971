/*
 * Each region reuses the value of the LanguageType of the same name, so the numbers of both enums
 * match.
 */
package com.common.support.majlis.config.language

/** 语言区，取值同 [LanguageType.value] */
enum class RegionType(val value: Int) {
    UNKNOWN(LanguageType.UNKNOWN.value),
    ENGLISH(LanguageType.ENGLISH.value),
    ARABIC(LanguageType.ARABIC.value),
    TURKISH(LanguageType.TURKISH.value),
}
