/*
 * Keeps the current user's friend data in step across the server, an in-memory cache and the local
 * database. Each suspend request method calls a network helper with the shared httpApi and changes
 * local state only when the response succeeds. getFriendList replaces the cache and limitCount and
 * writes the list to the DAO. Relation changes go through setFriendRelation, which patches the
 * cache, updates the DAO and emits on relationFlow. updateFriendListInRoomStatus and
 * getFriendRelation read the cache, so until getFriendList has succeeded they see only what the
 * database holds. destroy empties the cache and resets the count.
 */
package com.common.support.majlis.core.engine.friend

import android.os.Build

import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.FriendApplyModel
import com.common.support.majlis.core.data.request.FriendListResultModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.UserRelationModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.friend.repo.FriendDaoRepo
import com.common.support.majlis.core.engine.friend.utils.FriendStorageManager
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.request.HttpApi
import com.common.support.majlis.core.request.NewHttpApi
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.FriendApplyStatusType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.core.utils.logD
import com.google.common.collect.Ordering

import ijiami_majlis.s.s.s

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * userId is the current user and is passed to every request that needs the caller's id;
 * parentEngine and coroutineDispatcher override members of the base engine types.
 */
class FriendEngineImpl(
    private val userId: Long,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseEngineImpl(), FriendEngine
{
    // Lazy, so MajlisCoreNetService is first read when a request runs, not when the engine is
    // built.
    private val httpApi: HttpApi by lazy { MajlisCoreNetService.chatHttpApi }
    private val newHttpApi: NewHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }
    // Holds quantityLimit from the last successful getFriendList and is reported back by
    // updateFriendListInRoomStatus; destroy resets it to 0.
    private val limitCount: AtomicInteger = AtomicInteger(0)
    // Copy-on-write lets coroutines iterate the cache while another one replaces or sorts it, at
    // the cost of copying the array on each write.
    private val friendList = CopyOnWriteArrayList<UserRelationModel>()

    // Created with no replay, so a collector sees only relation changes emitted after it
    // subscribes.
    private val relationFlow: MutableSharedFlow<Pair<Long, UserRelationType>> by lazy {
        MutableSharedFlow()
    }

    /***************************************************************************************************
     * friend
     ***************************************************************************************************/
    override suspend fun addFriend(targetUserId: Long) = requestAddFriend(httpApi, userId, targetUserId)

    override suspend fun getFriendApplyList(): Response<List<FriendApplyModel>> = requestFriendApplyList(httpApi, userId)

    // Only ACCEPT and REJECT change the local relation (to FRIEND or REFUSE); any other status
    // returns the response without touching cache, DB or flow.
    override suspend fun handleFriendApply(applyId: Long, friendId: Long, handleType: FriendApplyStatusType): Response<Unit>
    {
        val response = requestHandleFriendApply(httpApi, applyId, handleType)
        if (response.isSuccess)
        {
            when (handleType)
            {
                FriendApplyStatusType.ACCEPT -> setFriendRelation(UserRelationType.FRIEND, friendId)
                FriendApplyStatusType.REJECT -> setFriendRelation(UserRelationType.REFUSE, friendId)
                else -> {}
            }
        }
        return response
    }

    override suspend fun queryRelation(targetUserId: Long): Response<UserRelationType> {
        val response = requestUserRelation(httpApi, userId, targetUserId)
        if (response.isSuccess)
        {
            // response.data may be null here; setFriendRelation then only logs and changes
            // nothing.
            setFriendRelation(response.data, targetUserId)
        }
        return response
    }

    override suspend fun getFriendList(): Response<FriendListResultModel>
    {
        val response = requestFriendList(httpApi, userId)
        if (response.isSuccess)
        {
            response.data?.let {
                limitCount.set(it.quantityLimit)
                friendList.clear()
                // The server list fully replaces the cache, and is sorted before it is written to
                // the DB.
                friendList.addAll(it.friendList)
                //排序
                sortFriendList(friendList)
                // 插入到本地DB
                FriendDaoRepo.insertFriendsFromFriendList(friendList)
            }
        }
        return response
    }

    override suspend fun deleteFriend(targetUserId: Long): Response<Unit> {
        val response = requestDeleteFriend(httpApi, userId, targetUserId)
        if (response.isSuccess)
        {
            setFriendRelation(UserRelationType.NONE, targetUserId)
        }
        return response
    }

    // Example: if the server reports user 7 in room 42, the cached friend whose targetUser.id is 7
    // gets 42, and every friend not in the map gets 0; the list is then re-sorted, since in-room
    // state is a sort key.
    override suspend fun updateFriendListInRoomStatus(): Response<FriendListResultModel> {
        val friendInRoomInfoResponse = requestFriendInRoomInfo(httpApi, userId)
        if (!friendInRoomInfoResponse.isSuccess)
        {
            // On failure, only the code and message are passed on, and the cache keeps its old
            // in-room values.
            return Response.create(friendInRoomInfoResponse.code, friendInRoomInfoResponse.message)
        }
        val targetUserInRoomIdMap = friendInRoomInfoResponse.data?.associate {
            it.userId to it.roomId
        } ?: emptyMap()
        friendList.forEach {
            it.updateTargetUserInRoomId(targetUserInRoomIdMap[it.targetUser.id] ?: 0)
        }
        sortFriendList(friendList)
        // Returns a snapshot copy, with limitCount and the current cache size as the counts.
        return Response.createSuccessResponse(FriendListResultModel(friendList.toList(), limitCount.get(), friendList.size))
    }

    /**
     * 1. 在线状态优先(在线>离线)
     * 2. 是否在房间优先(在房间>不在房间)
     * 3. 最近加好友时间优先
     */
    private fun sortFriendList(list: MutableList<UserRelationModel>) {
        // Both branches order by the same three keys, all descending. Above API 25 the list is
        // sorted in place. Otherwise Guava builds a sorted copy and the list is refilled from it.
        // Example: an online friend not in a room comes before an offline friend in a room; ties
        // go to the larger becomeFriendTimeMillis first.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) //API>25
        {
            list.sortWith(compareByDescending<UserRelationModel> { it.isTargetUserOnline() }
                .thenByDescending(UserRelationModel::isTargetUserInRoom)
                .thenByDescending(UserRelationModel::becomeFriendTimeMillis)
            )
        } else
        {
            Ordering.from<UserRelationModel> { o1, o2 ->
                val byOnline = o2.isTargetUserOnline.compareTo(o1.isTargetUserOnline)
                if (byOnline != 0) return@from byOnline
                val byInRoom = o2.isTargetUserInRoom().compareTo(o1.isTargetUserInRoom())
                if (byInRoom != 0) return@from byInRoom
                o2.becomeFriendTimeMillis.compareTo(o1.becomeFriendTimeMillis)
            }.sortedCopy(list).let {
                list.clear()
                list.addAll(it)
            }
        }
    }

    // Tries the cache first. On a miss it looks the user up in the DAO inside engineScope and
    // waits for it. It returns null when neither source has the user. The parameter shadows the
    // engine's own userId.
    override suspend fun getFriendRelation(userId: Long): UserRelationType?
    {
        var result: UserRelationType? = null
        val targetUserModel = friendList.firstOrNull { it.id == userId }
        result = targetUserModel?.relation
        if (result == null)
        {
            engineScope.async {
                FriendDaoRepo.findUserInfo(userId)?.let {
                    result = TypeConstructor.createUserRelationType(it.userRelationType)
                }
            }.await()
        }
        return result
    }

    override fun getFriendRelationFlow(): Flow<Pair<Long, UserRelationType>>
    {
        return relationFlow.asSharedFlow()
    }

    // The cached model is updated at once. The DAO write, log and emit run later in a coroutine,
    // in that order, so flow collectors are told only after the database has the new relation. A
    // null relation is only logged.
    override fun setFriendRelation(relation: UserRelationType?, sourceUserId: Long)
    {
        relation?.let {
            friendList.firstOrNull { model -> model.id == sourceUserId }?.relation = relation
            launchCoroutine {
                FriendDaoRepo.updateFriendRelation(sourceUserId, it)
                logD(logTag) { "${s.d(byteArrayOf(), "")}$sourceUserId${s.d(byteArrayOf(), "")}$relation${s.d(byteArrayOf(), "")}" }
                relationFlow.emit(sourceUserId to relation)
            }
        } ?: logD(logTag) { "${s.d(byteArrayOf(), "")}$sourceUserId${s.d(byteArrayOf(), "")}" }
    }

    // Fire-and-forget: the DAO update runs in engineScope and no result or error reaches the
    // caller.
    override fun updateFriendAvatarFrameInfo(userId: Long, avatarFrameModel: AvatarFrameModel?)
    {
        engineScope.launch {
            FriendDaoRepo.updateUserAvatarFrameInfo(userId, avatarFrameModel)
        }
    }

    override fun updateFriendBubbleInfo(userId: Long, bubbleModel: BubbleModel?)
    {
        engineScope.launch {
            FriendDaoRepo.updateUserBubbleInfo(userId, bubbleModel)
        }
    }

    // callback is invoked inside the engineScope coroutine once the lookup ends, with null when
    // there is no row or no avatar frame info.
    override fun findFriendAvatarFrameInfoByDB(userId: Long,
                                               callback: (AvatarFrameModel?) -> Unit)
    {
        engineScope.launch {
            val avatarFrameModel = FriendDaoRepo.findUserInfo(userId)?.avatarFrameInfo?.run {
                AvatarFrameModel(this)
            }
            callback(avatarFrameModel)
        }
    }

    override fun getUserInfoChanged(userId: Long): Flow<FriendModel?>
    {
        // Each database emission is mapped, and a missing row becomes null instead of a
        // FriendModel.
        return FriendDaoRepo.findByUserIdFlow(userId).map {
            if (null == it) return@map null
            return@map FriendModel(it)
        }
    }

    // relationFlow is not reset, so existing collectors stay subscribed after destroy.
    override fun destroy()
    {
        super.destroy()
        FriendStorageManager.destroy()
        limitCount.set(0)
        friendList.clear()
    }

}
