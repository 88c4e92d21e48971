package com.common.support.majlis.core.engine.member

import com.common.support.majlis.core.data.request.ReqMembersResultModel
import com.common.support.majlis.core.data.request.RoomMemberModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

/**
 * The members of the room's member group, page by page, and the search among them.
 */
interface MemberEngine : BaseEngine {

    val memberCount: Int

    suspend fun refreshMembers(): Response<ReqMembersResultModel>

    suspend fun loadNextPageMembers(): Response<ReqMembersResultModel>

    /** The member whose name or id is [keyword]; success without data when there is none. */
    suspend fun searchMember(keyword: String): Response<RoomMemberModel>
}
