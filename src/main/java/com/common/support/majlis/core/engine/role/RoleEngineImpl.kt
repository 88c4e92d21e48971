/*
 * Tracks the current user's follow state, member state and room role for one room, and sends the
 * role-changing requests. Successful requests update this state directly. Membership and manager
 * pushes registered in init update it when they concern this user. The role itself lives in the
 * shared RoomUserBean me, which this engine writes. Join, remove and invite pushes are also
 * forwarded to shared flows.
 */
package com.common.support.majlis.core.engine.role

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.CancelManagerModel
import com.common.support.majlis.core.data.notification.InvitedToMemberModel
import com.common.support.majlis.core.data.notification.JoinMemberModel
import com.common.support.majlis.core.data.notification.LeaveMemberModel
import com.common.support.majlis.core.data.notification.RemoveMemberModel
import com.common.support.majlis.core.data.notification.UpgradeToManagerModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.room.onNotify
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RoomRoleType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class RoleEngineImpl(
    private val roomId: Long,
    private val me: RoomUserBean,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), RoleEngine {

    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }
    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }

    @Volatile private var following = me.roomRole != RoomRoleType.UNKNOWN
    @Volatile private var member = me.roomRole != RoomRoleType.UNKNOWN

    /** Told when I follow or unfollow this room (the message list's follow card). */
    internal var onFollowChange: ((Boolean) -> Unit)? = null

    /**
     * These flows have no replay, so pushes that arrive while nobody collects are lost. The extra
     * buffers (16, 16 and 4) let the handlers emit without waiting for slow collectors until that
     * many items are pending.
     */
    private val joinFlow = MutableSharedFlow<JoinMemberModel>(extraBufferCapacity = 16)
    private val removeFlow = MutableSharedFlow<RemoveMemberModel>(extraBufferCapacity = 16)
    private val invitedFlow = MutableSharedFlow<InvitedToMemberModel>(extraBufferCapacity = 4)

    init {
        onNotify(NotificationCode.JOIN_MEMBER, { JoinMemberModel(LongLinkClientProto.NotifyRoomMemberJoin.parseFrom(it)) }) {
            // Membership is set before the push is forwarded, so a collector that calls
            // isRoomMember sees the new state.
            if (it.user.id == me.id) setMember(true)
            joinFlow.emit(it)
        }
        // A leave only updates state; it is not forwarded to any flow.
        onNotify(NotificationCode.LEAVE_MEMBER, { LeaveMemberModel(LongLinkClientProto.NotifyRoomMemberUnJoin.parseFrom(it)) }) {
            if (it.user.id == me.id) setMember(false)
        }
        onNotify(NotificationCode.REMOVE_MEMBER, { RemoveMemberModel(LongLinkClientProto.NotifyRoomMemberRemove.parseFrom(it)) }) {
            if (it.userId == me.id) setMember(false)
            removeFlow.emit(it)
        }
        onNotify(NotificationCode.UPGRADE_TO_MANAGER, { UpgradeToManagerModel(LongLinkClientProto.NotifyRoomMemberUp.parseFrom(it)) }) {
            // Manager pushes change only the role, not the member or follow flags.
            if (it.userId == me.id) me.roomRole = RoomRoleType.MANAGER
        }
        onNotify(NotificationCode.CANCEL_MANAGER, { CancelManagerModel(LongLinkClientProto.NotifyRoomManagerDown.parseFrom(it)) }) {
            if (it.userId == me.id) me.roomRole = RoomRoleType.MEMBER
        }
        onNotify(NotificationCode.INVITED_TO_MEMBER, { InvitedToMemberModel(LongLinkClientProto.NotifyRoomMemberInvite.parseFrom(it)) }) {
            invitedFlow.emit(it)
        }
    }


    /**
     * Joining also marks the room as followed and raises UNKNOWN to MEMBER, while a higher role is
     * kept. Leaving clears the member flag and sets any role except OWNER to UNKNOWN, but the
     * follow state stays. For example, a manager who leaves becomes UNKNOWN and still follows,
     * while an owner stays OWNER.
     */
    private fun setMember(isMember: Boolean) {
        member = isMember
        if (isMember) following = true
        if (isMember && me.roomRole == RoomRoleType.UNKNOWN) me.roomRole = RoomRoleType.MEMBER
        if (!isMember && me.roomRole != RoomRoleType.OWNER) me.roomRole = RoomRoleType.UNKNOWN
    }

    /** Takes the follow and member state of the room's profile. */
    internal fun update(profile: RoomProfileModel) {
        // The flags are overwritten with the profile's values. The role can only be raised to
        // OWNER here, never lowered.
        following = profile.hasFollow
        member = profile.hasJoinMember
        if (profile.isOwner) me.roomRole = RoomRoleType.OWNER
    }

    override fun isRoomOwner(): Boolean = me.roomRole == RoomRoleType.OWNER

    override fun isRoomManager(): Boolean = me.roomRole == RoomRoleType.MANAGER

    /**
     * The owner counts as a member and a follower whatever the flags say.
     */
    override fun isRoomMember(): Boolean = member || me.roomRole == RoomRoleType.OWNER

    override fun isFollowingRoom(): Boolean = following || me.roomRole == RoomRoleType.OWNER

    private suspend fun follow(roomIds: List<Long>, follow: Boolean): Response<Unit> {
        val response = requestApi({
            httpApi.followRoom(HttpApiWebProto.FollowRoomReq.newBuilder().addAllRoomIds(roomIds).setFollow(follow).build())
        }) { }
        // Local state and onFollowChange change only on success and only when this engine's room
        // is in the list. Following another room sends the request but leaves this state alone.
        if (response.isSuccess && roomId in roomIds) {
            following = follow
            onFollowChange?.invoke(follow)
        }
        return response
    }

    override suspend fun followRoom(roomIds: List<Long>): Response<Unit> = follow(roomIds, true)

    override suspend fun unfollowRoom(roomIds: List<Long>): Response<Unit> = follow(roomIds, false)

    /**
     * setMember runs inside the mapping block, so membership is set only when requestApi maps an
     * answer.
     */
    private suspend fun join(dues: Long, inviterId: Long): Response<Unit> = requestApi({
        socketApi.joinRoomMember(
            LongLinkClientProto.RoomMemberJoinReq.newBuilder().setRoomId(roomId).setDues(dues).setInviteUserId(inviterId).build()
        )
    }) { setMember(true) }

    /** [dues] is the fee the user saw; the server refuses a changed fee. */
    override suspend fun joinMember(dues: Int): Response<Unit> = join(dues.toLong(), 0)

    /**
     * An invite join sends dues 0 together with the inviter's id; a paid join sends inviter id 0.
     */
    override suspend fun joinMemberByInvite(inviterId: Long): Response<Unit> = join(0, inviterId)

    override suspend fun inviteMember(userId: Long): Response<Unit> = requestApi({
        socketApi.inviteRoomMember(LongLinkClientProto.RoomMemberInviteReq.newBuilder().setRoomId(roomId).setUserId(userId).build())
    }) { }

    /**
     * The parameter shadows the engine's roomId, and local state changes only when the two match.
     */
    override suspend fun quitMemberGroup(roomId: Long): Response<Unit> = requestApi({
        socketApi.unjoinRoomMember(LongLinkClientProto.RoomMemberUnJoinReq.newBuilder().setRoomId(roomId).build())
    }) { if (roomId == this.roomId) setMember(false) }

    override suspend fun unjoinMember(): Response<Unit> = quitMemberGroup(roomId)

    override suspend fun unjoinMemberAndUnfollow(): Response<Unit> {
        val response = unjoinMember()
        // The unfollow response is returned, so a failed unfollow reports failure even though the
        // member group was already left.
        return if (response.isSuccess) unfollowRoom(roomId) else response
    }

    /**
     * The current user's role does not change here; it changes only when an UPGRADE_TO_MANAGER or
     * CANCEL_MANAGER push names this user.
     */
    override suspend fun upgradeToManager(userId: Long, userName: String): Response<Unit> = requestApi({
        socketApi.upgradeToManager(LongLinkClientProto.RoomMemberUpReq.newBuilder().setRoomId(roomId).setUserId(userId).build())
    }) { }

    override suspend fun cancelManager(userId: Long): Response<Unit> = requestApi({
        socketApi.cancelManager(LongLinkClientProto.RoomManagerDownReq.newBuilder().setRoomId(roomId).setUserId(userId).build())
    }) { }

    override suspend fun removeMember(userId: Long): Response<Unit> = requestApi({
        socketApi.removeRoomMember(LongLinkClientProto.RoomMemberRemoveReq.newBuilder().setRoomId(roomId).setUserId(userId).build())
    }) { }

    override fun joinMemberFlow(): Flow<JoinMemberModel> = joinFlow.asSharedFlow()

    override fun removeMemberFlow(): Flow<RemoveMemberModel> = removeFlow.asSharedFlow()

    override fun invitedToMemberFlow(): Flow<InvitedToMemberModel> = invitedFlow.asSharedFlow()
}
