/*
 * Holds one user's profile as shown in a friend list and converts it between several sources: the
 * database entity (in both directions), room user beans, share beans, basic user info and an
 * Android Parcel. Each secondary constructor maps its source's field names onto the primary
 * constructor. Sources without a deleted state leave it at UNKNOWN. writeToParcel and the private
 * Parcel constructor must handle fields in the same order, with a 0/1 int flag ahead of each
 * optional model. equals and hashCode cover every constructor field.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.bean.RoomShareUserBean
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.db.friend.entity.DBFriendEntity

import ijiami_majlis.s.s.s

data class FriendModel(val id: Long, val showId: String, val name: String,
                       val sex: SexType, val level: Long,
                       val headerUrl: String,val isOfficial: Boolean,
                       val vipLevel: Long, val isPremiumId: Boolean,
                       val avatarFrameModel: AvatarFrameModel? = null,
                       val bubbleModel: BubbleModel? = null,
                       val deletedType: UserDeletedType = UserDeletedType.UNKNOWN,

): Parcelable {

    /**
     * Builds the database row from this model. The relation column is always written as
     * UserRelationType.UNKNOWN because the model carries no relation, and enums are stored through
     * their value fields. A null frame or bubble model becomes a null nested entity.
     */
    internal fun createDBFriendEntity(): DBFriendEntity {
        return DBFriendEntity(id, showId, name, sex.value, level, vipLevel, headerUrl,
                UserRelationType.UNKNOWN.value,
                this.avatarFrameModel?.createDBAvatarFrameEntity(),
                this.bubbleModel?.createDBBubbleEntity(), isPremiumId, isOfficial, deletedType.value)
    }

    /**
     * Reverses createDBFriendEntity: the stored sex and deleted-type numbers go back through
     * TypeConstructor, and nested frame and bubble entities are wrapped only when present, so a
     * row without them yields null models.
     */
    constructor(data: DBFriendEntity)
            :this(data.userId, data.prettyId, data.name, TypeConstructor.createSexType(data.sex), data.level, data.headerUrl,
            data.isOfficial,
            data.vipLevel, data.isPremiumId,
            data.avatarFrameInfo?.let { AvatarFrameModel(it) },
            data.bubbleInfo?.let { BubbleModel(it) },
            TypeConstructor.createUserDeletedType(data.deletedTypeValue))

    /**
     * Room beans carry no deleted state, so deletedType takes its default UNKNOWN; frame and
     * bubble are passed through as the bean holds them.
     */
    constructor(data: RoomUserBean)
            : this(data.id, data.showId, data.nickname, data.sex, data.level, data.avatarUrl, data.isOfficial,
            data.vipLevel, data.isPremiumId,data.avatarFrameInfo, data.bubbleInfo)

    constructor(data: RoomShareUserBean)
            : this(data.id, data.showId, data.name, data.sex, data.level, data.avatar, data.isOfficial,
            data.vipLevel,  data.isPremiumId,
        data.avatarFrameModel ,data.bubbleModel)

    /**
     * A missing showId becomes an empty string because the primary constructor needs a non-null
     * String.
     */
    constructor(data: UserInfoBasicModel)
            : this(data.id, data.showId?: "", data.name, data.sex, data.level, data.avatarUrl, data.isOfficial,
            data.vipLevel, data.isPremiumId, data.avatarFrameInfo,data.getBubbleInfo() , data.deletedType)
    /**
     * Builds a minimal instance known only by id: empty strings, UNSPECIFIED sex, zero levels,
     * both flags false, no frame or bubble, and deletedType UNKNOWN. For example, FriendModel(42)
     * equals another FriendModel(42) but not a fully loaded model with id 42, since equals
     * compares every field.
     */
    constructor(userId: Long)
            : this(userId,   "", "", SexType.UNSPECIFIED, 0,"",
        false, 0,false)

    /**
     * Reads in exactly the order writeToParcel writes. Booleans come back from ints, with any
     * non-zero value meaning true. Enums are restored by name with valueOf, which throws on a name
     * the enum lacks. A 0 flag before a nested model means null and skips reading it. Each !!
     * throws if a string slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        SexType.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else AvatarFrameModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BubbleModel.CREATOR.createFromParcel(parcel),
        UserDeletedType.valueOf(parcel.readString()!!))

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Compares the same twelve fields the primary constructor declares; nested models rely on
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendModel) return false

        if (this.id != other.id) return false
        if (this.showId != other.showId) return false
        if (this.name != other.name) return false
        if (this.sex != other.sex) return false
        if (this.level != other.level) return false
        if (this.headerUrl != other.headerUrl) return false
        if (this.isOfficial != other.isOfficial) return false
        if (this.vipLevel != other.vipLevel) return false
        if (this.isPremiumId != other.isPremiumId) return false
        if (this.avatarFrameModel != other.avatarFrameModel) return false
        if (this.bubbleModel != other.bubbleModel) return false
        if (this.deletedType != other.deletedType) return false


        return true
    }

    /**
     * Folds the fields in equals order with multiplier 31, so models that are equal under equals
     * get equal hashes. Kotlin's hashCode on a null frame or bubble yields 0, and booleans
     * contribute 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + showId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + sex.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + headerUrl.hashCode()
        result = 31 * result + if (isOfficial) 1 else 0
        result = 31 * result + vipLevel.hashCode()
        result = 31 * result + if (isPremiumId) 1 else 0
        result = 31 * result + avatarFrameModel.hashCode()
        result = 31 * result + bubbleModel.hashCode()
        result = 31 * result + deletedType.hashCode()

        return result
    }

    /**
     * Appends each field in declaration order, each preceded by a separator string, and closes
     * with ')'.
     */
    override fun toString(): String {
        val sb = StringBuilder()
            .append(s.d(byteArrayOf(), ""))
            .append(this.id)
            .append(s.d(byteArrayOf(), ""))
            .append(this.showId)
            .append(s.d(byteArrayOf(), ""))
            .append(this.name)
            .append(s.d(byteArrayOf(), ""))
            .append(this.sex)
            .append(s.d(byteArrayOf(), ""))
            .append(this.level)
            .append(s.d(byteArrayOf(), ""))
            .append(this.headerUrl)
            .append(s.d(byteArrayOf(), ""))
            .append(this.isOfficial)
            .append(s.d(byteArrayOf(), ""))
            .append(this.vipLevel)
            .append(s.d(byteArrayOf(), ""))
            .append(this.isPremiumId)
            .append(s.d(byteArrayOf(), ""))
            .append(this.avatarFrameModel)
            .append(s.d(byteArrayOf(), ""))
            .append(this.bubbleModel)
            .append(s.d(byteArrayOf(), ""))

        return sb
            .append(this.deletedType)
            .append(')').toString()
    }

    /**
     * Each nested model is preceded by a 1 (present) or 0 (absent) int so the reader knows whether
     * to call its CREATOR. Enums go out by name, so the sender and the reader must share the same
     * constant names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(showId)
        dest.writeString(name)
        dest.writeString(sex.name)
        dest.writeLong(level)
        dest.writeString(headerUrl)
        dest.writeInt(if (isOfficial) 1 else 0)
        dest.writeLong(vipLevel)
        dest.writeInt(if (isPremiumId) 1 else 0)
        if (avatarFrameModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            avatarFrameModel.writeToParcel(dest, flags)
        }
        if (bubbleModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bubbleModel.writeToParcel(dest, flags)
        }
        dest.writeString(deletedType.name)
    }

    /**
     * Android finds this CREATOR when unparceling; newArray returns a null-filled array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<FriendModel> {
        override fun createFromParcel(parcel: Parcel): FriendModel {
            return FriendModel(parcel)
        }

        override fun newArray(size: Int): Array<FriendModel?> {
            return arrayOfNulls(size)
        }
    }
}
