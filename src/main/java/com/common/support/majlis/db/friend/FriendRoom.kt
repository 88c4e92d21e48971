/*
 * Defines the friend-table contract: reads of all friends or by user id, including one Flow for
 * observing a user, inserts of one entity or a list, and three updates keyed by userId.
 */
package com.common.support.majlis.db.friend

import com.common.support.majlis.db.friend.entity.DBFriendEntity

import kotlinx.coroutines.flow.Flow

interface FriendRoom {
    fun queryAllFriends(): List<DBFriendEntity>

    fun querySpecifiedFriend(userId: Long): DBFriendEntity?

    fun findByUserId(userId: Long): DBFriendEntity?

    fun findByUserIdFlow(userId: Long): Flow<DBFriendEntity?>

    fun insert(entity: DBFriendEntity)

    fun insertFriendList(friendList: MutableList<DBFriendEntity>)

    fun updateFriendAvatarFrameInfo(userId: Long, avatarFrameInfo: String)

    fun updateFriendBubbleInfo(userId: Long, bubbleInfo: String)

    fun updateFriendRelation(userId: Long, relation: Int)

}
