/*
 * Models the relation between the current user and a target user, built from an
 * HttpApiCommonProto.UserRelation or read back from a Parcel. The target's online flag and room id
 * are mutable, and updateTargetUserInRoomId can only switch the user to online, never offline.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, including the two
 * nested UserInfoBasicModel blocks. createDBFriendEntity turns only the target user's data into a
 * DBFriendEntity.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.db.friend.entity.DBBubbleEntity
import com.common.support.majlis.db.friend.entity.DBFriendEntity

import ijiami_majlis.s.s.s

data class UserRelationModel(
    val id: Long,
    @Deprecated(message = "")
    val currentUser: UserInfoBasicModel, // 当前用户
    val targetUser: UserInfoBasicModel, // 对方用户
    internal var relation: UserRelationType, // 关系
    val createTime: String, // 关系创建时间
    val updateTime: String, // 关系更新时间
    val becomeFriendTimeMillis: Long, // 成为好友的时间, 单位毫秒
    /**
     * true 表示对方在线，false 表示对方离线
     */
    internal var isTargetUserOnline: Boolean,

    /**
     * 对方进入房间id
     * 大于0表示在房间，其他数值表示对方没在房间
     */
    internal var targetUserInRoomId: Long,

    ) : Parcelable {

    /**
     * createdAt and updatedAt pass through orEmpty so both time strings are non-null, which the
     * non-null reads in createFromParcel rely on.
     */
    constructor(proto: HttpApiCommonProto.UserRelation) : this(
        proto.id,
        UserInfoBasicModel(proto.userInfo),
        UserInfoBasicModel(proto.targetUserInfo),
        TypeConstructor.createUserRelationType(proto.fTypeValue),
        proto.createdAt.orEmpty(),
        proto.updatedAt.orEmpty(),
        proto.addFriendTimeUnix,
        proto.onlineStatus,
        proto.onlineRoomId
    )

    /**
     * Returns 0, the Parcelable value for no special contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun getRelation(): UserRelationType {
        return this.relation
    }

    /**
     * 外部更新对方所在房间id
     * */
    fun updateTargetUserInRoomId(roomId: Long) {
        // Stores any roomId, but only a positive id also marks the target online; roomId 5 sets
        // online to true, while 0 or -1 leaves the previous online value as it was, so
        // isTargetUserInRoom can be false while isTargetUserOnline stays true.
        targetUserInRoomId = roomId
        if (targetUserInRoomId > 0) {
            isTargetUserOnline = true
        }
    }

    fun isTargetUserOnline(): Boolean {
        return isTargetUserOnline
    }

    /**
     * 在房间表示在线
     * */
    fun isTargetUserInRoom(): Boolean {
        return targetUserInRoomId > 0
    }

    fun getTargetUserInRoomId(): Long {
        return targetUserInRoomId
    }

    internal fun createDBFriendEntity(bubbleInfo: DBBubbleEntity?): DBFriendEntity {
        // Copies only the target user's fields and always writes UserRelationType.FRIEND as the
        // relation value, whatever relation holds; a null avatarFrameInfo gives a null frame
        // entity, and bubbleInfo is passed through as given.
        return DBFriendEntity(
            targetUser.id,
            targetUser.showId.orEmpty(),
            targetUser.name,
            targetUser.sex.value,
            targetUser.level,
            targetUser.vipLevel,
            targetUser.avatarUrl,
            UserRelationType.FRIEND.value,
            targetUser.avatarFrameInfo?.createDBAvatarFrameEntity(),
            bubbleInfo,
            targetUser.isPremiumId,
            targetUser.isOfficial,
            targetUser.deletedType.value,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRelationModel) return false

        // Compares all nine constructor fields, including the mutable online flag and room id, so
        // updateTargetUserInRoomId changes equality and the hash of a model already used as a set
        // element or map key.
        if (id != other.id) return false
        if (currentUser != other.currentUser) return false
        if (targetUser != other.targetUser) return false
        if (relation != other.relation) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (becomeFriendTimeMillis != other.becomeFriendTimeMillis) return false
        if (isTargetUserOnline != other.isTargetUserOnline) return false
        if (targetUserInRoomId != other.targetUserInRoomId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + currentUser.hashCode()
        result = 31 * result + targetUser.hashCode()
        result = 31 * result + relation.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + becomeFriendTimeMillis.hashCode()
        result = 31 * result + (if (isTargetUserOnline) 1 else 0)
        result = 31 * result + targetUserInRoomId.hashCode()
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + "${id}" +
                s.d(byteArrayOf(), "") + "${currentUser}" +
                s.d(byteArrayOf(), "") + "${targetUser}" +
                s.d(byteArrayOf(), "") + "${relation}" +
                s.d(byteArrayOf(), "") + "${createTime}" +
                s.d(byteArrayOf(), "") + "${updateTime}" +
                s.d(byteArrayOf(), "") + "${becomeFriendTimeMillis}" +
                s.d(byteArrayOf(), "") + "${isTargetUserOnline}" +
                s.d(byteArrayOf(), "") + "${targetUserInRoomId}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel field by field; nested
        // UserInfoBasicModel data is written inline, current user first.
        parcel.writeLong(id)
        currentUser.writeToParcel(parcel, flags)
        targetUser.writeToParcel(parcel, flags)
        // The relation is written by enum name and read back with valueOf, so renaming a
        // UserRelationType constant makes parcels written under the old name fail to read.
        parcel.writeString(relation.name)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeLong(becomeFriendTimeMillis)
        // Written as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (isTargetUserOnline) 1 else 0)
        parcel.writeLong(targetUserInRoomId)
    }

    companion object CREATOR : Parcelable.Creator<UserRelationModel> {
        /**
         * Reads fields back in writeToParcel's order; the !! on each readString throws if a null
         * string comes back.
         */
        override fun createFromParcel(parcel: Parcel): UserRelationModel {
            return UserRelationModel(
                parcel.readLong(),
                UserInfoBasicModel.CREATOR.createFromParcel(parcel),
                UserInfoBasicModel.CREATOR.createFromParcel(parcel),
                UserRelationType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<UserRelationModel?> {
            return arrayOfNulls(size)
        }
    }
}
