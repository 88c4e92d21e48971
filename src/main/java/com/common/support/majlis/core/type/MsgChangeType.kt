/*
 * Twelve plain constants naming what changed in a message, told apart by ordinal.
 */
package com.common.support.majlis.core.type

enum class MsgChangeType {
    FOLLOW,
    JOIN,
    VIP_LEVEL,
    CONTRIBUTE,
    AVATAR_FRAME,
    ROLE,
    AVATAR,
    USER_NAME,
    USER_MEDAL,
    PICTURE,
    MAGIC_CARD,
    WELCOME_NEW_USER,
}
