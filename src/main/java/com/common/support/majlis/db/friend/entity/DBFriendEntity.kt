/*
 * Holds one friend's profile as a plain immutable value; the avatar frame and bubble data may be
 * null.
 */
package com.common.support.majlis.db.friend.entity

data class DBFriendEntity(
    val userId: Long,
    val prettyId: String,
    val name: String,
    val sex: Int,
    val level: Long,
    val vipLevel: Long,
    val headerUrl: String,
    val userRelationType: Int,
    val avatarFrameInfo: DBAvatarFrameEntity?,
    val bubbleInfo: DBBubbleEntity?,
    val isPremiumId: Boolean,
    val isOfficial: Boolean,
    val deletedTypeValue: Int
)
