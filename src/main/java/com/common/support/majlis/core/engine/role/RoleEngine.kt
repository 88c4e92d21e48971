/*
 * Declares the current user's role checks for one room and the requests that follow the room, join
 * or leave its member group, or manage its members. It also exposes flows of membership pushes.
 * The role checks are synchronous reads, and the changes return Response<Unit>.
 */
package com.common.support.majlis.core.engine.role

import com.common.support.majlis.core.data.notification.InvitedToMemberModel
import com.common.support.majlis.core.data.notification.JoinMemberModel
import com.common.support.majlis.core.data.notification.RemoveMemberModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.flow.Flow

/**
 * My role in the room (owner, manager, member, follower) and the requests that change roles.
 */
interface RoleEngine : BaseEngine {

    fun isRoomOwner(): Boolean

    fun isRoomManager(): Boolean

    fun isRoomMember(): Boolean

    fun isFollowingRoom(): Boolean

    suspend fun followRoom(roomIds: List<Long>): Response<Unit>

    suspend fun unfollowRoom(roomIds: List<Long>): Response<Unit>

    /**
     * Single-room shorthand that wraps the id in a one-element list.
     */
    suspend fun unfollowRoom(roomId: Long): Response<Unit> = unfollowRoom(listOf(roomId))

    /** Joins the member group of the room, paying [dues]. */
    suspend fun joinMember(dues: Int): Response<Unit>

    suspend fun joinMemberByInvite(inviterId: Long): Response<Unit>

    suspend fun inviteMember(userId: Long): Response<Unit>

    suspend fun unjoinMember(): Response<Unit>

    /**
     * Leaves the member group first and unfollows only if that succeeded.
     */
    suspend fun unjoinMemberAndUnfollow(): Response<Unit>

    /**
     * Takes a room id, so it can leave another room's group; unjoinMember is the form for this
     * engine's room.
     */
    suspend fun quitMemberGroup(roomId: Long): Response<Unit>

    suspend fun upgradeToManager(userId: Long, userName: String): Response<Unit>

    suspend fun cancelManager(userId: Long): Response<Unit>

    suspend fun removeMember(userId: Long): Response<Unit>

    fun joinMemberFlow(): Flow<JoinMemberModel>

    fun removeMemberFlow(): Flow<RemoveMemberModel>

    fun invitedToMemberFlow(): Flow<InvitedToMemberModel>
}
