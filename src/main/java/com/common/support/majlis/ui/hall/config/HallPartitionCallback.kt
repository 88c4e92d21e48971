/*
 * Lists what hall partitions need from their host page. They read its tag, room type, page type,
 * lifecycle owner and whether the room list is non-empty. Their user actions call back here to
 * open rooms, countries and ranking tabs, report banner clicks, or scroll to top.
 */
package com.common.support.majlis.ui.hall.config

import androidx.lifecycle.LifecycleOwner

import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.core.type.RankingTimeInterval

interface HallPartitionCallback {
    fun tag(): String
    
    fun hallRoomType(): HallRoomType

    fun hallPageType(): HallPageType

    val lifecycleOwner: LifecycleOwner

    fun roomListNotEmpty(): Boolean

    fun openRoom(roomId: Long)

    /**
     * Kept apart from openRoom so the host can treat room openings from a banner differently.
     */
    fun openRoomForBanner(roomId: Long)

    /**
     * HallPartitionAdapter passes a lambda calling this to its base adapter.
     */
    fun scrollToTop()

    fun openCountryListTab()

    fun openCountryRoom(country: CountryInfoModel)

    /**
     * 打开房间消费
     */
    fun openRankRoomGiftTab(type: RankingTimeInterval)

    /**
     * 打开房间上榜
     */
    fun openRankRoomMemberTab(type: RankingTimeInterval)

    /**
     * 打开用户收礼
     */
    fun openRankUserReceiveGiftTab(type: RankingTimeInterval)

    /**
     * 打开用户送礼
     */
    fun openRankUserSendGiftTab(type: RankingTimeInterval)

    /**
     * 打开用户充值
     */
    fun openRankUserRechargeTab(type: RankingTimeInterval)

    fun userClickBanner(bannerId: Int)
}
