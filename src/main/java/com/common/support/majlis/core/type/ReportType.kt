/*
 * Three plain report targets: a user, a room, or a room message.
 */
package com.common.support.majlis.core.type

enum class ReportType {
    USER,
    ROOM,
    ROOM_MSG,
}
