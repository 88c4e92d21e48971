/*
 * Builds the flat list of hall entries for an adapter from several results, awaiting each Deferred
 * in turn. With rooms it appends, in order, the member gift, the country strip and the room
 * entries, then inserts a banner after the fourth room. With no rooms it appends a no-followed
 * header and shuffled recommendations. getRoomInListIndex finds the n-th room entry by counting
 * entries whose roomList is set, and both banner insertion and the finger guide use it.
 * deduplication merges a new page into an existing list and drops repeated roomIds;
 * fingerGuideIndex is mutable state written during building.
 */
package com.common.support.majlis.ui.hall.utils

import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.data.request.HallMemberGiftModel
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.utils.country.CountryInfoUtil

import kotlinx.coroutines.Deferred

object HallRequestHelper {
    const val MEMBER_GIFT_POSITION = 0
    /**
     * The banner goes right after this many-th room. In [gift, country, r1, r2, r3, r4, …] the
     * fourth room is at index 5, so the banner lands at index 6.
     */
    const val BANNER_POSITION = 4

    private const val DEFAULT_COUNTRY_COUNT = 6

    /**
     * Position of the entry marked showGuideFinger in the most recently built list. It is -1 until
     * set and is not reset by later builds.
     */
    var fingerGuideIndex = -1

    private const val FINGER_POSITION_MAX = 3

    /**
     * 整合各组数据为RoomContent
     */
    suspend fun createListData(
        hallPageType: HallPageType?,
        roomList: List<HallRoomModel>?,
        memberGiftResult: Deferred<Response<HallMemberGiftModel>>?,
        bannerResult: Deferred<Response<List<BannerModel>>>?,
        recommendResult: List<HallRoomModel>?,
        countryResult: Deferred<Response<List<CountryInfoModel>>>?
    ): List<HallDataEntity> {

        // Append order fixes positions: gift and country entries come before the rooms, and the
        // later banner and finger lookups count over them.
        val list = mutableListOf<HallDataEntity>()

        /*存在房间时才需要处理*/
        if (!roomList.isNullOrEmpty()) {
            dealWithMemberGiftResult(memberGiftResult, list)
        }

        if (!roomList.isNullOrEmpty()) {
            countryResult?.let { dealWithCountryResult(it, list) }
        }

        if (!roomList.isNullOrEmpty()) {
            dealWithRoomResult(hallPageType, roomList, list)
        }

        /*房间存在会在第5位置插入banner*/
        if (roomList != null && roomList.size >= 4) {
            dealWithBannerResult(bannerResult, list)
        }

        /*房间为空时，添加推荐数据，需要置顶标题*/
        if (roomList.isNullOrEmpty()) {
            dealWithRecommendResult(recommendResult, list)
        }

        return list
    }

    /** The countries shown above the explore page's rooms. */
    suspend fun fetchExploreCountryRooms(): Response<List<CountryInfoModel>> = CountryInfoUtil.requestRemoteData()

    /**
     * 去重
     */
    fun deduplication(
        adapterList: List<HallDataEntity>,
        roomList: List<HallRoomModel>?
    ): List<HallDataEntity> {
        val result = roomList?.map {
            HallDataEntity(it)
        }
        // Existing adapter entries come first, so on a repeated roomId the entry already shown
        // wins and the new page adds only unseen rooms.
        return distinctByHall(adapterList + (result ?: emptyList()))
    }

    fun distinctByHall(
        input: List<HallDataEntity>
    ): List<HallDataEntity> {
        val processedKeys: MutableSet<Any?> = HashSet()
        val uniqueList = mutableListOf<HallDataEntity>()

        input.forEach {

            // Rooms are keyed by roomId and other entries by the entry object, through its equals
            // and hashCode. Room entries whose roomId is null all share one key, so only the first
            // of them is kept.
            val key = if (it.roomList != null) {
                it.roomList?.roomId
            } else {
                it
            }

            if (processedKeys.add(key)) {
                uniqueList.add(it)
            }
        }

        return uniqueList
    }


    /**
     * getShowCards 结果处理
     */
    private suspend fun dealWithMemberGiftResult(
        deferred: Deferred<Response<HallMemberGiftModel>>?,
        list: MutableList<HallDataEntity>
    ) {

        if (deferred == null) return

        // Suspends until the request completes; if the Deferred failed, await rethrows its
        // exception to the caller.
        val result = deferred.await()

        // A response without data adds no gift entry, so rooms then start at index 0 or 1.
        if (result.data == null) return

        list.add(HallDataEntity(memberGift = result.data!!))
    }


    /**
     * 房间list结果处理
     */
    private fun dealWithRoomResult(
        hallPageType: HallPageType?,
        roomList: List<HallRoomModel>,
        list: MutableList<HallDataEntity>
    ) {
        roomList.forEach {
            list.add(HallDataEntity(it))
        }

        // The finger guide applies only to the CHAT page type.
        if (hallPageType != HallPageType.CHAT) return

        if (HallGuideUtil.getOnceFingerFlag()) return

        // One to three rooms puts the finger on the last room; more puts it on the third. With
        // gift and country first and five rooms, the third room sits at list index 4.
        if (roomList.size in 1 until FINGER_POSITION_MAX + 1) {
            fingerGuideIndex = getRoomInListIndex(list, roomList.size)
            list[fingerGuideIndex].showGuideFinger = true
        } else if (roomList.size > FINGER_POSITION_MAX) {
            fingerGuideIndex = getRoomInListIndex(list, FINGER_POSITION_MAX)
            list[fingerGuideIndex].showGuideFinger = true
        }
    }

    /**
     * bannerList 结果处理
     */
    private suspend fun dealWithBannerResult(
        deferred: Deferred<Response<List<BannerModel>>>?,
        list: MutableList<HallDataEntity>
    ) {

        if (deferred == null) return

        val result = deferred.await()

        // Null data or an empty banner list leaves the list unchanged.
        val bannerList = result.data ?: return

        if (bannerList.isNotEmpty()) {
            list.add(getRoomInListIndex(list, BANNER_POSITION) + 1, HallDataEntity(banner = bannerList))
        }
    }


    /**
     * 显示推荐房间
     */
    private suspend fun dealWithRecommendResult(
        recommendResult: List<HallRoomModel>?,
        list: MutableList<HallDataEntity>
    ) {

        // A null result adds no header, but an empty one still adds the header with no rooms under
        // it.
        if (recommendResult == null) return

        list.add(HallDataEntity(showNoFollowed = true))

        // Recommendations are shuffled afresh on every build.
        recommendResult.shuffled().forEach { entity ->
            list.add(HallDataEntity(entity, isRecommendRoom = true))
        }
    }

    /**
     * 国家列表结果处理
     */
    private suspend fun dealWithCountryResult(
        deferred: Deferred<Response<List<CountryInfoModel>>>,
        list: MutableList<HallDataEntity>
    ) {
        val result = deferred.await()
        val countryList = result.data

        // Supported countries are kept in order and cut to six; ten countries with eight supported
        // yield the first six supported. A failure or null data still adds an empty country entry.
        if (result.isSuccess && countryList != null) {
            val filterCountryList = countryList.filter { it.isSupported }.take(DEFAULT_COUNTRY_COUNT)
            list.add(HallDataEntity(country = filterCountryList))
        } else {
            list.add(HallDataEntity(country = emptyList()))
        }
    }

    /**
     * 获取列表中第N个类型为房间的下标
     */
    private fun getRoomInListIndex(list: List<HallDataEntity>, index: Int): Int {
        var count = 0
        list.forEachIndexed { i, hallContent ->
            if (hallContent.roomList != null) {
                count++
            }
            // The check comes after the increment, so the position returned is that of the
            // matching room entry itself.
            if (count == index) {
                return i
            }
        }
        return 0
    }

}
