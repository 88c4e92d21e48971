/*
 * Kinds of chat message content keyed by integer value, with 0 for unknown; codes 9 through 16 are
 * system variants beyond plain SYSTEM (3).
 */
package com.common.support.majlis.core.type

enum class ChatContentType(val value: Int) {
    UNKNOWN(0),
    SINGLE(1),
    ACTIVITIES(2),
    SYSTEM(3),
    SEND_GIFT(4),
    LUCK_GIFT(5),
    ROOM_SHARE(6),
    SEND_EMOJI(7),
    FRIEND_REQUEST_AGREE(8),
    SYSTEM_PUNISH(9),
    SYSTEM_VIP(10),
    SYSTEM_BACKSTAGE(11),
    SYSTEM_SALARY(12),
    SYSTEM_BACKPACK_REWARD(13),
    SYSTEM_VIP_REWARD(14),
    SYSTEM_LEVEL_UPGRADE(15),
    SYSTEM_RECHARGE_FIRST(16),
}
