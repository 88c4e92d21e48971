package com.common.support.majlis.ui.ranking

/** 榜单类型（判断方法见 RankingTypeKt.kt） */
enum class RankingType {
    ROOM_MEMBER,
    ROOM_GIFT,
    USER_SEND_GIFT,
    USER_RECEIVE_GIFT,
    USER_RECHARGE,
}
