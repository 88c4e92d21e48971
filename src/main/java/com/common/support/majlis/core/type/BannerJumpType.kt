/*
 * Banner jump targets by integer value: WEB 1, ROOM 2.
 */
package com.common.support.majlis.core.type

enum class BannerJumpType(val value: Int) {
    WEB(1),
    ROOM(2),
}
