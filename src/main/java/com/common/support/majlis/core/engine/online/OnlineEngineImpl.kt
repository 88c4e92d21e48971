/*
 * Tracks the room's online users: their count and a top list of at most 20, both held in
 * StateFlows. On creation it registers login and logout handlers that update the count and add or
 * remove the user in the top list, then launches a first refresh. refreshOnlineUsers reloads page
 * 1 and resets paging. loadNextPageOnlineUsers fetches later pages in order from 2 and advances
 * only on success; it hands each page to the caller without keeping it.
 */
package com.common.support.majlis.core.engine.online

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.UserLoginRoomModel
import com.common.support.majlis.core.data.notification.UserLogoutRoomModel
import com.common.support.majlis.core.data.request.ReqRoomUsersResultModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.room.onNotify
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class OnlineEngineImpl(
    private val roomId: Long,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), OnlineEngine {

    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }
    private val count = MutableStateFlow(0)
    private val top = MutableStateFlow<List<RoomUserBean>>(emptyList())
    /**
     * Page number for the next loadNextPageOnlineUsers. It starts at 2 because page 1 comes from
     * refreshOnlineUsers.
     */
    @Volatile private var nextPage = 2

    init {
        onNotify(NotificationCode.USER_LOGIN_ROOM, { UserLoginRoomModel(LongLinkClientProto.NoticeUserLog.parseFrom(it)) }) {
            count.value = it.onlineCount
            // Any earlier entry for the user is removed before appending, so a repeated login
            // never duplicates them. setTop then sorts and cuts to 20, so a low-priority user may
            // drop out at once.
            setTop((top.value.filter { u -> u.id != it.user.id } + it.user))
        }
        onNotify(NotificationCode.USER_LOGOUT_ROOM, { UserLogoutRoomModel(LongLinkClientProto.NoticeUserLog.parseFrom(it)) }) {
            count.value = it.onlineCount
            setTop(top.value.filter { u -> u.id != it.user.id })
        }
        // Launched after the handlers are registered, in the engine's coroutine scope; its
        // Response is ignored here.
        launchCoroutine { refreshOnlineUsers() }
    }

    /** The top users, highest priority first (at most one page). */
    private fun setTop(users: List<RoomUserBean>) {
        // sortedByDescending is stable, so users with equal priority keep their order. For
        // example, with 20 users already listed, a 21st with the lowest priority is cut off.
        top.value = users.sortedByDescending { it.priority }.take(PAGE_SIZE)
    }

    override val onlineCount: Int get() = count.value

    override val topOnlineUsers: List<RoomUserBean> get() = top.value

    override suspend fun refreshOnlineUsers(): Response<List<RoomUserBean>> {
        val response = requestApi({
            socketApi.refreshUserList(
                LongLinkClientProto.RefreshUserListReq.newBuilder().setRoomId(roomId).setPageSize(PAGE_SIZE).build()
            )
        }) { ReqRoomUsersResultModel(it) }
        // On failure the old count, top list and page number stay as they were, and only the code
        // and message are returned.
        val result = response.data ?: return Response.create(response.code, response.message)
        nextPage = 2
        count.value = result.onlineCount
        setTop(result.memberList)
        return Response.createSuccessResponse(result.memberList)
    }

    override suspend fun loadNextPageOnlineUsers(): Response<ReqRoomUsersResultModel> {
        val response = requestApi({
            socketApi.loadUserList(
                LongLinkClientProto.LoadUserListReq.newBuilder().setRoomId(roomId).setPage(nextPage).setPageSize(PAGE_SIZE).build()
            )
        }) { ReqRoomUsersResultModel(it) }
        response.data?.let {
            // Only a successful load advances the page, so a failed load is retried with the same
            // page number. Later pages update the count but never the top list.
            nextPage++
            count.value = it.onlineCount
        }
        return response
    }

    override fun topUsersChangeFlow(): Flow<List<RoomUserBean>> = top.asStateFlow()

    override fun onlineCountChangeFlow(): Flow<Int> = count.asStateFlow()

    private companion object {
        const val PAGE_SIZE = 20
    }
}
