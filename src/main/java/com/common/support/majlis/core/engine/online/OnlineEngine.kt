package com.common.support.majlis.core.engine.online

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.ReqRoomUsersResultModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.flow.Flow

/**
 * The users online in the room: their count, the top of the list, and the list page by page.
 */
interface OnlineEngine : BaseEngine {

    val onlineCount: Int

    val topOnlineUsers: List<RoomUserBean>

    /** Loads the first page again. */
    suspend fun refreshOnlineUsers(): Response<List<RoomUserBean>>

    suspend fun loadNextPageOnlineUsers(): Response<ReqRoomUsersResultModel>

    fun topUsersChangeFlow(): Flow<List<RoomUserBean>>

    fun onlineCountChangeFlow(): Flow<Int>
}
