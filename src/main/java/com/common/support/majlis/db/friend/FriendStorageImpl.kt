/*
 * Implements FriendStorage by forwarding every call, with the same arguments and results, to the
 * friend DAO of a RoomDBManager's database. It adds no caching, threading or error handling, so
 * the DAO decides what happens on missing rows, duplicates or failures.
 */
package com.common.support.majlis.db.friend

import com.common.support.majlis.db.database.room.RoomDBManager
import com.common.support.majlis.db.friend.entity.DBFriendEntity

import kotlinx.coroutines.flow.Flow

internal class FriendStorageImpl(roomDBManager: RoomDBManager) :
    FriendStorage {

    /**
     * Read once at construction, so this storage stays bound to that database instance, even after
     * RoomDBManager.destroy closes it.
     */
    private val delegate = roomDBManager.db.friendDao()

    override fun queryAllFriends(): List<DBFriendEntity> {
        return delegate.queryAllFriends()
    }

    override fun querySpecifiedFriend(userId: Long): DBFriendEntity? {
        return delegate.querySpecifiedFriend(userId)
    }

    override fun findByUserId(userId: Long): DBFriendEntity? {
        return delegate.findByUserId(userId)
    }

    /**
     * The Flow is returned as it is, so collectors get whatever the DAO emits.
     */
    override fun findByUserIdFlow(userId: Long): Flow<DBFriendEntity?> {
        return delegate.findByUserIdFlow(userId)
    }

    override fun insert(entity: DBFriendEntity) {
        delegate.insert(entity)
    }

    override fun insertFriendList(friendList: MutableList<DBFriendEntity>) {
        delegate.insertFriendList(friendList)
    }

    override fun updateFriendAvatarFrameInfo(userId: Long, avatarFrameInfo: String) {
        delegate.updateFriendAvatarFrameInfo(userId, avatarFrameInfo)
    }

    override fun updateFriendBubbleInfo(userId: Long, bubbleInfo: String) {
        delegate.updateFriendBubbleInfo(userId, bubbleInfo)
    }

    override fun updateFriendRelation(userId: Long, relation: Int) {
        delegate.updateFriendRelation(userId, relation)
    }
}
