/*
 * Declares reports of a room, a room message and a user, each answered as Response<Unit>. It also
 * declares a query for the reason list of a ReportType, which returns the raw proto response.
 */
package com.common.support.majlis.core.engine.report

import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.ReportType

/**
 * Reports of rooms, room messages and users, and the reasons offered for each kind.
 */
interface ReportEngine : BaseEngine {

    suspend fun reportRoom(
        userId: Long, roomId: Long, reasonType: Int, description: String, screenshotUrl: String
    ): Response<Unit>

    /**
     * msgListInfo is free text that the implementation appends to the description.
     */
    suspend fun reportRoomMsg(
        roomId: Long, userId: Long, targetUserId: Long, reasonType: Int, description: String, msgListInfo: String
    ): Response<Unit>

    suspend fun reportUser(
        userId: Long, targetUserId: Long, reasonType: Int, description: String, screenshotUrl: String
    ): Response<Unit>

    suspend fun getReportReasonList(reportType: ReportType): Response<HttpRoomProto.GetReportReasonListResp>
}
