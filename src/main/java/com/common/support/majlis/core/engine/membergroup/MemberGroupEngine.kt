/*
 * Declares the member-group calls of a room: a stream of name changes, renaming, task info for the
 * owner and for other members, paged member rankings and the ranking of member groups.
 */
package com.common.support.majlis.core.engine.membergroup

import com.common.support.majlis.core.data.request.MemberGroupRankingModel
import com.common.support.majlis.core.data.request.NonownerTaskInfoModel
import com.common.support.majlis.core.data.request.OwnerTaskInfoModel
import com.common.support.majlis.core.data.request.RoomMemberRankListModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RankingTimeInterval

import kotlinx.coroutines.flow.Flow

/**
 * The room's member group: its name, tasks, the ranking of its members and the ranking of member groups.
 */
interface MemberGroupEngine : BaseEngine {

    fun memberGroupNameChangeFlow(): Flow<String>

    suspend fun updateMemberGroupName(name: String): Response<Unit>

    suspend fun requestOwnerTaskInfo(): Response<OwnerTaskInfoModel>

    suspend fun requestNonownerTaskInfo(): Response<NonownerTaskInfoModel>

    suspend fun refreshRoomMemberHistoryRankList(): Response<RoomMemberRankListModel>

    /**
     * Continues from the page after the last successful history load; the refresh call starts
     * again at page 1.
     */
    suspend fun loadRoomMemberHistoryRankList(): Response<RoomMemberRankListModel>

    suspend fun refreshRoomMemberWeekRankList(timeInterval: RankingTimeInterval): Response<RoomMemberRankListModel>

    /**
     * One page counter serves every time interval, so only the refresh call restarts numbering for
     * a new interval.
     */
    suspend fun loadRoomMemberWeekRankList(timeInterval: RankingTimeInterval): Response<RoomMemberRankListModel>

    suspend fun requestRoomMemberGroupRankList(timeInterval: RankingTimeInterval): Response<MemberGroupRankingModel>
}
