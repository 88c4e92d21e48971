/*
 * Gift categories as integer codes: UNKNOWN 0, CLASSIC 1, VIP 2, MEMBER 3.
 */
package com.common.support.majlis.core.type

enum class GiftType(val value: Int) {
    UNKNOWN(0),
    CLASSIC(1),
    VIP(2),
    MEMBER(3),
}
