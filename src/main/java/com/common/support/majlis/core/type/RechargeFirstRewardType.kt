package com.common.support.majlis.core.type

object RechargeFirstRewardType {
    /** 钻石 */
    const val DIAMOND = 1
    /** 金币 */
    const val GOLD = 2
    /** 送礼物 */
    const val GIFT = 3
    /** 头像框 */
    const val AVATAR_FRAME = 4
    /** 气泡 */
    const val BUBBLE = 5
    /** 房间主题 */
    const val ROOM_THEME = 6
    /** 名片装饰 */
    const val CARD_DECORATE = 7
    /** 魔法帽 */
    const val MAGIC_HAT = 8
}
