/*
 * Five tracked sources for the place a gift was sent from.
 */
package com.common.support.majlis.core.type

enum class TrackGiftSource {
    CHAT_PAGE,
    ROOM,
    USER_CARD,
    REBATE_BUTTON,
    NEW_USER_WELCOME,
}
