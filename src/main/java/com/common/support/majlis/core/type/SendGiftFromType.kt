/*
 * Six plain constants for the place where a gift send was started.
 */
package com.common.support.majlis.core.type

enum class SendGiftFromType {
    PRIVATE_CHAT_BOTTOM_RIGHT,
    ROOM_BOTTOM_RIGHT,
    USER_PROFILE_CARD,
    REWARD_BUTTON,
    OTHER,
    NEW_USER_WELCOME,
}
