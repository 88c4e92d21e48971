/*
 * Red dot kinds as codes: ILLEGAL is 0 and MEDAL is 1.
 */
package com.common.support.majlis.core.type

enum class UserRedDotType(val value: Int) {
    ILLEGAL(0),
    MEDAL(1),
}
