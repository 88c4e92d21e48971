/*
 * Mic access rule codes: UNKNOWN 0, ALL 1, ONLY_MEMBER 2.
 */
package com.common.support.majlis.core.type

enum class OnMicRuleType(val value: Int) {
    UNKNOWN(0),
    ALL(1),
    ONLY_MEMBER(2),
}
