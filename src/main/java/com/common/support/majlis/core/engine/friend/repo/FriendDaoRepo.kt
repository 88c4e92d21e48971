/*
 * Wraps the friend storage that FriendStorageManager hands out. Each call asks for the storage
 * anew, and when that yields null, writes do nothing and reads give null. Writes and single reads
 * go through catchDB, while the flow read catches its own errors.
 */
package com.common.support.majlis.core.engine.friend.repo

import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.data.request.UserRelationModel
import com.common.support.majlis.core.engine.friend.utils.FriendStorageManager
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.core.utils.catchDB
import com.common.support.majlis.db.friend.entity.AvatarFrameConverter
import com.common.support.majlis.db.friend.entity.BubbleConverter
import com.common.support.majlis.db.friend.entity.DBFriendEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

/** The friends kept in storage; storage errors are logged and read as "not stored". */
internal object FriendDaoRepo {

    fun findUserInfo(userId: Long): DBFriendEntity? = catchDB { FriendStorageManager.storage()?.findByUserId(userId) }

    /**
     * Without storage, the flow emits a single null. A storage error becomes one null emission,
     * after which the flow ends.
     */
    fun findByUserIdFlow(userId: Long): Flow<DBFriendEntity?> =
        FriendStorageManager.storage()?.findByUserIdFlow(userId)?.catch { emit(null) } ?: flowOf(null)

    fun insertFriendsFromFriendList(friendList: List<UserRelationModel>) {
        catchDB {
            // Each friend's bubble is taken from its target user and stored with the row.
            val entities = friendList.map { it.createDBFriendEntity(it.targetUser.getBubbleInfo()?.createDBBubbleEntity()) }
            FriendStorageManager.storage()?.insertFriendList(entities.toMutableList())
        }
    }

    /** Stores the latest profile of [userInfo]'s user, keeping the relation already stored. */
    fun updateFriendInfo(userInfo: UserInfoBasicModel) {
        catchDB {
            // Returns from the catchDB block only: with no storage, nothing is written.
            val storage = FriendStorageManager.storage() ?: return@catchDB
            // Read before the insert so that the insert does not overwrite a stored relation with
            // whatever the profile entity holds; a user not yet stored gets UNKNOWN.
            val relation = storage.findByUserId(userInfo.id)?.userRelationType ?: UserRelationType.UNKNOWN.value
            storage.insert(userInfo.createFriendEntity().createDBFriendEntity().copy(userRelationType = relation))
        }
    }

    fun updateFriendRelation(userId: Long, relation: UserRelationType) {
        catchDB { FriendStorageManager.storage()?.updateFriendRelation(userId, relation.value) }
    }

    fun updateUserAvatarFrameInfo(userId: Long, avatarFrameModel: AvatarFrameModel?) {
        catchDB {
            // A null model is passed on as null, and a null JSON result is stored as an empty
            // string.
            val json = AvatarFrameConverter().converterToString(avatarFrameModel?.createDBAvatarFrameEntity()).orEmpty()
            FriendStorageManager.storage()?.updateFriendAvatarFrameInfo(userId, json)
        }
    }

    fun updateUserBubbleInfo(userId: Long, bubbleModel: BubbleModel?) {
        catchDB {
            val json = BubbleConverter().converterToString(bubbleModel?.createDBBubbleEntity()).orEmpty()
            FriendStorageManager.storage()?.updateFriendBubbleInfo(userId, json)
        }
    }
}
