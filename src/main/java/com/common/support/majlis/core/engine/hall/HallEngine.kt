package com.common.support.majlis.core.engine.hall

import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.HallMemberGiftModel
import com.common.support.majlis.core.data.request.HallRoomListModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

/**
 * One room list of the hall (its room type and country) paged from the first page, with the hall's banners and
 * top gift rankings.
 */
interface HallEngine : BaseEngine {

    /** Whether the rooms shown are the first page (the last load was a refresh). */
    val isRefresh: Boolean

    suspend fun refreshRooms(): Response<HallRoomListModel>

    suspend fun fetchRoomList(): Response<HallRoomListModel>

    suspend fun loadNextPageRooms(): Response<HallRoomListModel>

    suspend fun requestMemberGift(): Response<HallMemberGiftModel>

    suspend fun requestBanners(): Response<List<BannerModel>>

    suspend fun fetchChatBanners(): Response<List<BannerModel>>

    suspend fun fetchChatTopics(): Response<HallMemberGiftModel>

    suspend fun requestClickBanner(id: Int): Response<Unit>
}
