/*
 * Friend application states as integer codes, from UNKNOWN 0 through EXPIRED 4.
 */
package com.common.support.majlis.core.type

enum class FriendApplyStatusType(val value: Int) {
    UNKNOWN(0),
    PENDING(1),
    ACCEPT(2),
    REJECT(3),
    EXPIRED(4),
}
