/*
 * Each reward item takes its code straight from the RechargeFirstRewardType constant of the same
 * name, so the two sets of codes stay equal. Changing a value there changes it here without any
 * edit to this file.
 */
package com.common.support.majlis.core.type

/** 系统奖励物品类型，取值同 [RechargeFirstRewardType] */
enum class SystemRewardItemType(val value: Int) {
    DIAMOND(RechargeFirstRewardType.DIAMOND),
    GOLD(RechargeFirstRewardType.GOLD),
    GIFT(RechargeFirstRewardType.GIFT),
    AVATAR_FRAME(RechargeFirstRewardType.AVATAR_FRAME),
    BUBBLE(RechargeFirstRewardType.BUBBLE),
    ROOM_THEME(RechargeFirstRewardType.ROOM_THEME),
    CARD_DECORATE(RechargeFirstRewardType.CARD_DECORATE),
    MAGIC_HAT(RechargeFirstRewardType.MAGIC_HAT),
}
