/*
 * Integer codes naming where a chat system message jumps to.
 */
package com.common.support.majlis.core.type

object ChatSystemMessageJumpType {
    const val ROOM = 1
    const val INTERNAL_LINK = 2
    const val EXTERNAL_LINT = 3
}
