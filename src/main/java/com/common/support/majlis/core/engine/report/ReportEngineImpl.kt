/*
 * Funnels the three report kinds into one ReportReq on roomHttpApi, which names the target id,
 * reason, text and image URLs. The reason list comes from roomNewHttpApi. Each public report
 * method picks the kind and target, shapes the text and images, and logs its ids first.
 */
package com.common.support.majlis.core.engine.report

import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.core.utils.logD

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The report kind travels as [ReportType.ordinal] (USER 0, ROOM 1, ROOM_MSG 2); the reporting user is the
 * logged-in one, known to the server from the link.
 */
internal class ReportEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), ReportEngine {

    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    /**
     * Empty image URLs are dropped, so a report without a screenshot sends an empty image list
     * rather than an empty string.
     */
    private suspend fun report(
        type: ReportType, targetId: Long, reasonType: Int, content: String, images: List<String>
    ): Response<Unit> = requestApi({
        httpApi.report(
            HttpApiWebExtraProto.ReportReq.newBuilder().setReportType(type.ordinal).setTargetId(targetId)
                .setReason(reasonType).setContent(content).addAllImages(images.filter { it.isNotEmpty() }).build()
        )
    }) { }

    override suspend fun reportRoom(
        userId: Long, roomId: Long, reasonType: Int, description: String, screenshotUrl: String
    ): Response<Unit> {
        logD(logTag) { "$userId $roomId $reasonType" }
        // The target is the room id, and the screenshot is the only image.
        return report(ReportType.ROOM, roomId, reasonType, description, listOf(screenshotUrl))
    }

    override suspend fun reportRoomMsg(
        roomId: Long, userId: Long, targetUserId: Long, reasonType: Int, description: String, msgListInfo: String
    ): Response<Unit> {
        logD(logTag) { "$roomId $userId $targetUserId $reasonType" }
        // Empty parts are skipped. For example, ("spam", "msgs") gives "spam\nmsgs", ("", "msgs")
        // gives "msgs", and two empty strings give "".
        val content = listOf(description, msgListInfo).filter { it.isNotEmpty() }.joinToString("\n")
        // The target is the reported user, not the room, and message reports carry no images.
        return report(ReportType.ROOM_MSG, targetUserId, reasonType, content, emptyList())
    }

    override suspend fun reportUser(
        userId: Long, targetUserId: Long, reasonType: Int, description: String, screenshotUrl: String
    ): Response<Unit> {
        logD(logTag) { "$userId $targetUserId $reasonType" }
        return report(ReportType.USER, targetUserId, reasonType, description, listOf(screenshotUrl))
    }

    override suspend fun getReportReasonList(reportType: ReportType): Response<HttpRoomProto.GetReportReasonListResp> =
        requestApi({
            // The mapping block returns the proto unchanged, so callers read the server's fields
            // directly.
            newHttpApi.getReportReasonList(
                HttpRoomProto.GetReportReasonListReq.newBuilder().setReportType(reportType.ordinal).build()
            )
        }) { it }
}
