/*
 * Loads one hall room list page by page, with the list chosen by the room type and country given
 * at construction, and also serves the hall's banners, gift ranking and banner clicks. Every call
 * goes through requestApi: the first lambda makes the HTTP call and the trailing lambda turns the
 * proto reply into a model. The only state is the atomic page counter. refreshRooms resets it to
 * the first page and loadNextPageRooms advances it, each only after a successful response, so a
 * failed load can be called again for the same page.
 */
package com.common.support.majlis.core.engine.hall

import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.HallMemberGiftModel
import com.common.support.majlis.core.data.request.HallRoomListModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.HallRoomType

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class HallEngineImpl(
    private val hallRoomType: HallRoomType,
    private val countryId: Int,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), HallEngine {

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20

        /** Banner list of the hall (GetUserBannerListReq.type). */
        const val BANNER_TYPE_HALL = 1
    }

    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    /** The last page loaded. */
    private val page = AtomicInteger(FIRST_PAGE)

    /**
     * True only while the counter is 1, for example after refreshRooms succeeds; one successful
     * loadNextPageRooms moves it to 2 and makes this false.
     */
    override val isRefresh: Boolean get() = page.get() == FIRST_PAGE

    /**
     * Picks the endpoint by room type; every branch asks for PAGE_SIZE rooms of the given page.
     */
    private suspend fun requestPage(page: Int): Response<HallRoomListModel> = when (hallRoomType) {
        HallRoomType.FOLLOWING -> requestApi({
            httpApi.followRoomList(HttpApiWebProto.ListFollowReq.newBuilder().setPage(page).setPageSize(PAGE_SIZE).build())
        }) { HallRoomListModel(it) }
        HallRoomType.JOINED -> requestApi({
            httpApi.joinedRoomList(HttpApiWebProto.ListJoinedReq.newBuilder().setPage(page).setPageSize(PAGE_SIZE).build())
        }) { HallRoomListModel(it) }
        HallRoomType.VISITED -> requestApi({
            httpApi.historyRoomList(HttpApiWebProto.ListHistoryReq.newBuilder().setPage(page).setPageSize(PAGE_SIZE).build())
        }) { HallRoomListModel(it) }
        // With a positive country the recommended tab loads that country's popular list instead of
        // the recommended-follow list; a country id of 0 or below uses the recommended list.
        HallRoomType.RECOMMEND -> if (countryId > 0) requestPopular(page) else requestApi({
            httpApi.recommendFollowRoomList(
                HttpApiWebProto.ListRecommendedReq.newBuilder().setPage(page).setPageSize(PAGE_SIZE).build()
            )
        }) { HallRoomListModel(it) }
        HallRoomType.POPULAR -> requestPopular(page)
    }

    /**
     * A negative country id is sent as 0.
     */
    private suspend fun requestPopular(page: Int): Response<HallRoomListModel> = requestApi({
        httpApi.popularRoomList(
            HttpApiWebExtraProto.ListPopularReq.newBuilder().setPage(page).setPageSize(PAGE_SIZE)
                .setCountryId(countryId.coerceAtLeast(0)).build()
        )
    }) { HallRoomListModel(it) }

    override suspend fun refreshRooms(): Response<HallRoomListModel> =
        requestPage(FIRST_PAGE).also { if (it.isSuccess) page.set(FIRST_PAGE) }

    override suspend fun fetchRoomList(): Response<HallRoomListModel> = refreshRooms()

    /**
     * Example: after a refresh the counter is 1, so this requests page 2 and stores 2 on success;
     * on failure the counter stays 1 and the next call asks for page 2 again.
     */
    override suspend fun loadNextPageRooms(): Response<HallRoomListModel> {
        val next = page.get() + 1
        return requestPage(next).also { if (it.isSuccess) page.set(next) }
    }

    /**
     * Sends the request message with no fields set.
     */
    override suspend fun requestMemberGift(): Response<HallMemberGiftModel> =
        requestApi({ newHttpApi.requestMemberGift(HttpRoomProto.GetRankTopListReq.getDefaultInstance()) }) {
            HallMemberGiftModel(it)
        }

    /**
     * Asks for banners of the hall type and wraps each entry of the reply's list in a BannerModel;
     * an empty list gives an empty result.
     */
    override suspend fun requestBanners(): Response<List<BannerModel>> = requestApi({
        newHttpApi.getUserBannerList(HttpRoomProto.GetUserBannerListReq.newBuilder().setType(BANNER_TYPE_HALL).build())
    }) { resp -> resp.listList.map { BannerModel(it) } }

    /**
     * Chat banners are the same hall banners, and the chat topics below are the same gift ranking.
     */
    override suspend fun fetchChatBanners(): Response<List<BannerModel>> = requestBanners()

    override suspend fun fetchChatTopics(): Response<HallMemberGiftModel> = requestMemberGift()

    override suspend fun requestClickBanner(id: Int): Response<Unit> = requestApi({
        newHttpApi.userClickBanner(HttpRoomProto.UserClickBannerReq.newBuilder().setId(id).build())
    }) { }
}
