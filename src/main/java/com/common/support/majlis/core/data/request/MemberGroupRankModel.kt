/*
 * Holds one room's ranking entry, built from either a RoomMemberGroupRank or a RoomRankItem proto,
 * and carries it between Android components as a Parcelable. Both constructors map proto fields
 * under other names (prettyId to showId, points to growth, diffPoints to diffGrowth) and turn a
 * null prettyId into an empty string. Only the RoomRankItem path sets uniqueIdLevelType, and the
 * other path keeps the NONE default. writeToParcel and Creator must agree on order and types for
 * all ten fields, and equals and hashCode both cover those ten.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UniqueIdLevelType

import ijiami_majlis.s.s.s

data class MemberGroupRankModel(
    val roomId: Long,
    val showId: String,
    val growth: Long,
    val rank: Int,
    val roomName: String,
    val roomAvatarUrl: String,
    val diffGrowth: Long,
    val countryId: Int,
    val isWhiteUser: Boolean = false,
    val uniqueIdLevelType: UniqueIdLevelType = UniqueIdLevelType.NONE,
) : Parcelable {

    /**
     * No level is read from this proto, so uniqueIdLevelType stays UniqueIdLevelType.NONE.
     */
    constructor(proto: HttpApiCommonProto.RoomMemberGroupRank) : this(
        roomId = proto.roomId,
        showId = proto.prettyId ?: "",
        growth = proto.points,
        rank = proto.rank,
        roomName = proto.name,
        roomAvatarUrl = proto.image,
        diffGrowth = proto.diffPoints,
        countryId = proto.countryId,
        isWhiteUser = proto.isWhiteUser,
    )

    /**
     * The rank comes from sort narrowed with toInt(), and TypeConstructor turns prettyLevel into a
     * UniqueIdLevelType.
     */
    constructor(proto: HttpRoomProto.RoomRankItem) : this(
        roomId = proto.roomId,
        showId = proto.prettyId ?: "",
        growth = proto.points,
        rank = proto.sort.toInt(),
        roomName = proto.name,
        roomAvatarUrl = proto.image,
        diffGrowth = proto.diffPoints,
        countryId = proto.countryId,
        isWhiteUser = proto.isWhiteUser,
        uniqueIdLevelType = TypeConstructor.createUniqueIdLevelType(proto.prettyLevel)
    )

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + roomId +
            s.d(byteArrayOf(), "") + showId +
            s.d(byteArrayOf(), "") + growth +
            s.d(byteArrayOf(), "") + rank +
            s.d(byteArrayOf(), "") + roomName +
            s.d(byteArrayOf(), "") + roomAvatarUrl +
            s.d(byteArrayOf(), "") + diffGrowth +
            s.d(byteArrayOf(), "") + countryId +
            s.d(byteArrayOf(), "") + isWhiteUser +
            s.d(byteArrayOf(), "") + uniqueIdLevelType
    }


    /**
     * Compares all ten fields one by one, including the enum uniqueIdLevelType, so it matches the
     * fields that hashCode folds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberGroupRankModel) return false

        if (this.roomId != other.roomId) return false
        if (this.showId != other.showId) return false
        if (this.growth != other.growth) return false
        if (this.rank != other.rank) return false
        if (this.roomName != other.roomName) return false
        if (this.roomAvatarUrl != other.roomAvatarUrl) return false
        if (this.diffGrowth != other.diffGrowth) return false
        if (this.countryId != other.countryId) return false
        if (this.isWhiteUser != other.isWhiteUser) return false
        if (this.uniqueIdLevelType != other.uniqueIdLevelType) return false

        return true
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, with isWhiteUser adding 1 or
     * 0; roomId 1 and showId "" give 1*31+0 = 31 after the first two fields.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result *= 31
        result += showId.hashCode()
        result *= 31
        result += growth.hashCode()
        result *= 31
        result += rank.hashCode()
        result *= 31
        result += roomName.hashCode()
        result *= 31
        result += roomAvatarUrl.hashCode()
        result *= 31
        result += diffGrowth.hashCode()
        result *= 31
        result += countryId.hashCode()
        result *= 31
        result += if (isWhiteUser) 1 else 0
        result *= 31
        result += uniqueIdLevelType.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The enum is written as its name string, so a parcel can only be read back while a constant
     * with that name exists.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(roomId)
        dest.writeString(showId)
        dest.writeLong(growth)
        dest.writeInt(rank)
        dest.writeString(roomName)
        dest.writeString(roomAvatarUrl)
        dest.writeLong(diffGrowth)
        dest.writeInt(countryId)
        // Stored as int 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (isWhiteUser) 1 else 0)
        dest.writeString(uniqueIdLevelType.name)
    }

    class Creator : Parcelable.Creator<MemberGroupRankModel> {
        /**
         * Reads in writeToParcel order; each !! throws on a null string, and valueOf throws
         * IllegalArgumentException when the stored name matches no UniqueIdLevelType constant.
         */
        override fun createFromParcel(parcel: Parcel): MemberGroupRankModel {
            return MemberGroupRankModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                UniqueIdLevelType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<MemberGroupRankModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Android framework looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MemberGroupRankModel> = Creator()
    }
}
