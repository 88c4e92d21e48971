package com.common.support.majlis.core.engine.friend

import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.FriendApplyModel
import com.common.support.majlis.core.data.request.FriendListResultModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.FriendApplyStatusType
import com.common.support.majlis.core.type.UserRelationType

import kotlinx.coroutines.flow.Flow

/** The user's friends: applications, the friend list, relations and the friends kept in storage. */
interface FriendEngine : BaseEngine {

    suspend fun addFriend(targetUserId: Long): Response<Unit>

    suspend fun getFriendApplyList(): Response<List<FriendApplyModel>>

    suspend fun handleFriendApply(applyId: Long, friendId: Long, handleType: FriendApplyStatusType): Response<Unit>

    suspend fun queryRelation(targetUserId: Long): Response<UserRelationType>

    suspend fun getFriendList(): Response<FriendListResultModel>

    suspend fun deleteFriend(targetUserId: Long): Response<Unit>

    /** The friend list again, with the room each friend is in now. */
    suspend fun updateFriendListInRoomStatus(): Response<FriendListResultModel>

    suspend fun getFriendRelation(userId: Long): UserRelationType?

    /** Relation changes: the other user's id and the new relation. */
    fun getFriendRelationFlow(): Flow<Pair<Long, UserRelationType>>

    @Suppress("INAPPLICABLE_JVM_NAME")
    val friendRelationFlow: Flow<Pair<Long, UserRelationType>>
        @JvmName("friendRelationFlowValue") get() = getFriendRelationFlow()

    fun setFriendRelation(relation: UserRelationType?, sourceUserId: Long)

    fun updateFriendAvatarFrameInfo(userId: Long, avatarFrameModel: AvatarFrameModel?)

    fun updateFriendBubbleInfo(userId: Long, bubbleModel: BubbleModel?)

    fun findFriendAvatarFrameInfoByDB(userId: Long, callback: (AvatarFrameModel?) -> Unit)

    /** The stored friend [userId] and its later changes. */
    fun getUserInfoChanged(userId: Long): Flow<FriendModel?>
}
