/*
 * Exposure tracking events; the single constant is ROOM_REPLY_BUTTON.
 */
package com.common.support.majlis.core.type

enum class TrackExposureEventType {
    ROOM_REPLY_BUTTON,
}
