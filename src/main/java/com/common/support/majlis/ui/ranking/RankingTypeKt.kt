/*
 * Groups RankingType values into categories: ROOM_MEMBER and ROOM_GIFT count as room types, and
 * sent and received gifts count as user gift types.
 */
@file:JvmName("RankingTypeKt")

package com.common.support.majlis.ui.ranking

fun RankingType.isRoomType() = this == RankingType.ROOM_MEMBER || this == RankingType.ROOM_GIFT

fun RankingType.isRoomMember() = this == RankingType.ROOM_MEMBER

fun RankingType.isRoomGift() = this == RankingType.ROOM_GIFT

fun RankingType.isUserGiftType() = this == RankingType.USER_SEND_GIFT || this == RankingType.USER_RECEIVE_GIFT

fun RankingType.isUserRecharge() = this == RankingType.USER_RECHARGE
