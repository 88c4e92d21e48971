/*
 * Redeclares every FriendRoom member unchanged. It is the type BaseRoomDatabase.friendDao()
 * returns and the one FriendStorageImpl delegates to.
 */
package com.common.support.majlis.db.friend

import com.common.support.majlis.db.friend.entity.DBFriendEntity

import kotlinx.coroutines.flow.Flow

interface FriendRoomImpl : FriendRoom {
    /**
     * Each line overrides FriendRoom, so a signature change there needs the same change here.
     */
    override fun queryAllFriends(): List<DBFriendEntity>

    override fun querySpecifiedFriend(userId: Long): DBFriendEntity?

    override fun findByUserId(userId: Long): DBFriendEntity?

    override fun findByUserIdFlow(userId: Long): Flow<DBFriendEntity?>

    override fun insert(entity: DBFriendEntity)

    override fun insertFriendList(friendList: MutableList<DBFriendEntity>)

    override fun updateFriendAvatarFrameInfo(userId: Long, avatarFrameInfo: String)

    override fun updateFriendBubbleInfo(userId: Long, bubbleInfo: String)

    override fun updateFriendRelation(userId: Long, relation: Int)
}
