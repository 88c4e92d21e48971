/*
 * Serves a room's member-group requests over two HTTP services and turns room-info change
 * notifications into a stream of new group names. The two member rankings are paged with separate
 * counters. The refresh calls load page 1 and the load calls request the stored page, and each
 * successful response stores the page after the one it loaded. Ranking time intervals are mapped
 * onto the proto rank time enum before sending.
 */
package com.common.support.majlis.core.engine.membergroup

import com.common.support.majlis.core.data.notification.RoomInfoChangeModel
import com.common.support.majlis.core.data.request.MemberGroupRankingModel
import com.common.support.majlis.core.data.request.NonownerTaskInfoModel
import com.common.support.majlis.core.data.request.OwnerTaskInfoModel
import com.common.support.majlis.core.data.request.RoomMemberRankListModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.room.notifyFlow
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.core.type.RoomInfoChangeType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal class MemberGroupEngineImpl(
    private val roomId: Long,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), MemberGroupEngine {

    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }
    /**
     * Next history page to load; starts at 1 and becomes page + 1 after each success.
     */
    @Volatile private var historyPage = 1
    /**
     * Next week-ranking page, shared by every time interval: loading LAST_WEEK_RANK_TYPE after
     * refreshing with WEEK_RANK_TYPE continues the page numbering of the WEEK_RANK_TYPE list.
     */
    @Volatile private var weekPage = 1

    /**
     * Parses each ROOM_INFO_CHANGE payload, drops notifications whose change types lack the member
     * group name flag and emits only the new name.
     */
    override fun memberGroupNameChangeFlow(): Flow<String> = notifyFlow(NotificationCode.ROOM_INFO_CHANGE) {
        RoomInfoChangeModel(LongLinkClientProto.NotifyRoomInfoChange.parseFrom(it))
    }.filter { RoomInfoChangeType.MEMBER_GROUP_MAME in it.changeType }.map { it.memberGroupName }

    /**
     * Sends only the room id and the new name in the room setting update; the reply body is
     * discarded.
     */
    override suspend fun updateMemberGroupName(name: String): Response<Unit> = requestApi({
        httpApi.updateRoomSettingV2(HttpApiWebExtraProto.UpdateRoomSettingV2Req.newBuilder().setRoomId(roomId).setMemberGroupName(name).build())
    }) { }

    override suspend fun requestOwnerTaskInfo(): Response<OwnerTaskInfoModel> = requestApi({
        httpApi.getMyMemberGroupInfo(HttpApiWebExtraProto.GetMyMemberGroupInfoReq.newBuilder().setRoomId(roomId).build())
    }) { OwnerTaskInfoModel(it) }

    override suspend fun requestNonownerTaskInfo(): Response<NonownerTaskInfoModel> = requestApi({
        httpApi.getRoomMemberTask(HttpApiWebProto.GetRoomMemberTaskReq.newBuilder().setRoomId(roomId).build())
    }) { NonownerTaskInfoModel(it) }

    /**
     * Example: history(1) succeeds, so historyPage becomes 2; loadRoomMemberHistoryRankList then
     * requests page 2 and on success stores 3.
     */
    private suspend fun history(page: Int): Response<RoomMemberRankListModel> = requestApi({
        httpApi.getRoomMemberHistoryRankList(
            HttpApiWebExtraProto.GetRoomMemberHistoryRankListReq.newBuilder().setRoomId(roomId).setPage(page).build()
        )
    }) { RoomMemberRankListModel(it) }.also { if (it.isSuccess) historyPage = page + 1 }

    /**
     * The week request carries the rank time type as the enum's integer number, while the group
     * ranking sends the enum value itself.
     */
    private suspend fun week(page: Int, timeInterval: RankingTimeInterval): Response<RoomMemberRankListModel> = requestApi({
        httpApi.getRoomMemberWeekRankList(
            HttpApiWebExtraProto.GetRoomMemberRankListReq.newBuilder()
                .setRoomId(roomId).setPage(page).setRankTimeType(timeInterval.toProto().number).build()
        )
    }) { RoomMemberRankListModel(it) }.also { if (it.isSuccess) weekPage = page + 1 }

    override suspend fun refreshRoomMemberHistoryRankList() = history(1)

    override suspend fun loadRoomMemberHistoryRankList() = history(historyPage)

    override suspend fun refreshRoomMemberWeekRankList(timeInterval: RankingTimeInterval) = week(1, timeInterval)

    override suspend fun loadRoomMemberWeekRankList(timeInterval: RankingTimeInterval) = week(weekPage, timeInterval)

    /**
     * Not paged: each call makes one request for the chosen interval.
     */
    override suspend fun requestRoomMemberGroupRankList(timeInterval: RankingTimeInterval): Response<MemberGroupRankingModel> = requestApi({
        newHttpApi.getRoomMemberGroupScoreRankList(
            HttpRoomProto.GetRoomMemberGroupScoreRankListReq.newBuilder().setRoomId(roomId).setRankTimeType(timeInterval.toProto()).build()
        )
    }) { MemberGroupRankingModel(it) }

    /**
     * Maps each of the four intervals to the proto enum value of the same name; the when is
     * exhaustive, so a new interval will not compile until it is mapped here.
     */
    private fun RankingTimeInterval.toProto() = when (this) {
        RankingTimeInterval.DATE_RANK_TYPE -> HttpRoomProto.RankTimeType.dateRankType
        RankingTimeInterval.LAST_WEEK_RANK_TYPE -> HttpRoomProto.RankTimeType.lastWeekRankType
        RankingTimeInterval.WEEK_RANK_TYPE -> HttpRoomProto.RankTimeType.weekRankType
        RankingTimeInterval.MONTH_RANK_TYPE -> HttpRoomProto.RankTimeType.monthRankType
    }
}
