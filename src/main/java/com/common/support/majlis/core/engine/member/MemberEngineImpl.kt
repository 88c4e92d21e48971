/*
 * Pages through a room's member list by room id and searches its members by keyword over HTTP. A
 * page that comes back with data stores the next page number and the server's member count.
 * refreshMembers restarts from page 1, while loadNextPageMembers continues from the stored page.
 */
package com.common.support.majlis.core.engine.member

import com.common.support.majlis.core.data.bean.RoomInfoBean
import com.common.support.majlis.core.data.request.ReqMembersResultModel
import com.common.support.majlis.core.data.request.RoomMemberModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class MemberEngineImpl(
    private val roomInfo: RoomInfoBean,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), MemberEngine {

    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }
    @Volatile private var nextPage = 1
    /**
     * Null until the first page arrives; until then memberCount falls back to the count in the
     * room info.
     */
    @Volatile private var count: Int? = null

    override val memberCount: Int get() = count ?: roomInfo.memberCount

    /**
     * Only a response with data moves the counter. Page 1 loaded sets nextPage to 2, and a failed
     * load leaves it unchanged, so the same page is requested again.
     */
    private suspend fun load(page: Int): Response<ReqMembersResultModel> {
        val response = requestApi({
            httpApi.roomMemberList(
                HttpApiWebProto.GetRoomMembersReq.newBuilder().setRoomId(roomInfo.roomId).setPage(page).setPageSize(PAGE_SIZE).build()
            )
        }) { ReqMembersResultModel(it) }
        response.data?.let {
            nextPage = page + 1
            count = it.memberCount
        }
        return response
    }

    override suspend fun refreshMembers(): Response<ReqMembersResultModel> = load(1)

    override suspend fun loadNextPageMembers(): Response<ReqMembersResultModel> = load(nextPage)

    override suspend fun searchMember(keyword: String): Response<RoomMemberModel> {
        val response = requestApi({
            httpApi.roomMemberSearch(HttpApiWebProto.RoomMemberSearchReq.newBuilder().setRoomId(roomInfo.roomId).setKeyword(keyword).build())
        }) { it.memberListList }
        // Keeps the search response's code and message but only the first match; an empty list
        // gives a response without data.
        return Response.create(response.code, response.message, response.data?.firstOrNull()?.let { RoomMemberModel(it) })
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
