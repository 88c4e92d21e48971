/*
 * Holds the data for one room, built from either of two protobuf RoomView messages or from an
 * Android Parcel, and written back to a Parcel so it can pass between components. The two proto
 * constructors map the same fields, but only the HttpApiCommonProto one fills tag content,
 * activity tag type and worn medals. The private Parcel constructor must read values in exactly
 * the order writeToParcel writes them, nested WearMedal records included. After construction only
 * onlineCount and state change, through setOnlineNum and setLive.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_majlis.s.s.s

/**
 * Because onlineCount and state are constructor properties of a data class, they take part in the
 * generated equals and hashCode, so changing them changes both results.
 */
data class HallRoomModel(
    val roomId: Long,
    val showId: String,
    val imageUrl: String,
    val type: RoomType,
    val tag: Long,
    val countryId: Int,
    val countryCode: String,
    val region: RegionType,
    val name: String,
    val notice: String,
    var onlineCount: Int,
    val isOfficial: Boolean,
    val level: Int,
    var state: Int,
    val joinTime: String,
    val followTime: String,
    val tagContent: String,
    val memberGroupRank: Int,
    val memberGroupName: String,
    val isFollowed: Int,
    val isJoined: Int,
    val activityTagType: Int,
    val roomWearMedal: List<WearMedal>,
) : Parcelable {

    /**
     * Reads fields in the same sequence writeToParcel writes them. The !! calls throw if a null
     * string was written, and RoomType.valueOf and RegionType.valueOf throw
     * IllegalArgumentException if the stored name matches no enum constant. The official flag
     * comes back true for any nonzero int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        RoomType.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        RegionType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<WearMedal>().apply {
            // The medal count comes first. A parcel written with 0 medals gives an empty list
            // here.
            val count = parcel.readInt()
            repeat(count) {
                add(WearMedal.createFromParcel(parcel))
            }
        }
    )

    /**
     * Tag content defaults to "", activity tag type to 0 and medals to an empty list, so rooms
     * from this message never carry medals. Official is true only when the proto value is exactly
     * 1; 0, 2 or any other value gives false.
     */
    constructor(proto: HttpRoomProto.RoomView) : this(
        proto.roomId,
        proto.prettyId.orEmpty(),
        proto.image.orEmpty(),
        TypeConstructor.createRoomType(proto.type),
        proto.tag,
        proto.countryId,
        proto.countryCode,
        TypeConstructor.createRegionType(proto.region),
        proto.name.orEmpty(),
        proto.notice.orEmpty(),
        proto.onlineNum,
        proto.official == 1,
        proto.level,
        proto.state,
        proto.joinedTime.orEmpty(),
        proto.followTime.orEmpty(),
        "",
        proto.memberGroupRank,
        proto.memberGroupName,
        proto.isFollowed,
        proto.isJoined,
        0,
        emptyList()
    )

    /**
     * Unlike the HttpRoomProto constructor, this one also maps tagContent, activityTagType and the
     * medal list. It reads online count from onlineCnt rather than onlineNum.
     */
    constructor(proto: HttpApiCommonProto.RoomView) : this(
        proto.roomId,
        proto.prettyId.orEmpty(),
        proto.image.orEmpty(),
        TypeConstructor.createRoomType(proto.type),
        proto.tag,
        proto.countryId,
        proto.countryCode,
        TypeConstructor.createRegionType(proto.region),
        proto.name.orEmpty(),
        proto.notice.orEmpty(),
        proto.onlineCnt,
        proto.official == 1,
        proto.level,
        proto.state,
        proto.joinedTime.orEmpty(),
        proto.followTime.orEmpty(),
        proto.tagContent.orEmpty(),
        proto.memberGroupRank,
        proto.memberGroupName,
        proto.isFollowed,
        proto.isJoined,
        proto.activityTagType,
        proto.roomWearMedalList.map {
            // Each proto medal is copied field by field into the Parcelable WearMedal, keeping the
            // order of the proto list.
            WearMedal(it.seat, it.icon, it.rank)
        }
    )

    /**
     * Only an exact 1 counts as followed. For example, 2 gives false.
     */
    val hasFollow: Boolean get() = isFollowed == 1

    val hasJoin: Boolean get() = isJoined == 1

    /**
     * Overwrites the stored state with the given int as is; no range is checked.
     */
    fun setLive(live: Int) {
        state = live
    }

    fun setOnlineNum(onlineNum: Int) {
        onlineCount = onlineNum
    }


    /**
     * A medal worn in a room, written to the parcel inline inside the enclosing room's data.
     */
    data class WearMedal(
        val seat: Int,
        val icon: String,
        val rank: Long,
    ) : Parcelable {

        /**
         * Reads in the order writeToParcel writes: seat, icon, rank. A null icon makes the !!
         * throw.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(seat)
            parcel.writeString(icon)
            parcel.writeLong(rank)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares the same three fields a data class would compare. hashCode below combines the
         * same fields, so equal medals hash equally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WearMedal) return false

            if (seat != other.seat) return false
            if (icon != other.icon) return false
            if (rank != other.rank) return false

            return true
        }

        /**
         * Concatenates seat, icon and rank, each after the result of an s.d call, and ends with an
         * empty string.
         */
        override fun toString(): String {
            return s.d(byteArrayOf(), "") + seat +
                s.d(byteArrayOf(), "") + icon +
                s.d(byteArrayOf(), "") + rank + ""
        }

        /**
         * Uses the usual 31-multiplier combination. For example, with seat 1 the result starts as
         * 1 and becomes 31 plus the icon's hash before rank is folded in.
         */
        override fun hashCode(): Int {
            var result = seat.hashCode()
            result = 31 * result + icon.hashCode()
            result = 31 * result + rank.hashCode()
            return result
        }

        companion object CREATOR : Parcelable.Creator<WearMedal> {
            override fun createFromParcel(parcel: Parcel): WearMedal {
                return WearMedal(parcel)
            }

            override fun newArray(size: Int): Array<WearMedal?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any field added, removed or reordered here must change the same way in the private Parcel
     * constructor, or every later value would be read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeString(showId)
        parcel.writeString(imageUrl)
        parcel.writeString(type.name)
        parcel.writeLong(tag)
        parcel.writeInt(countryId)
        parcel.writeString(countryCode)
        parcel.writeString(region.name)
        parcel.writeString(name)
        parcel.writeString(notice)
        parcel.writeInt(onlineCount)
        // Boolean is stored as an int because the read side turns it back with a nonzero check.
        parcel.writeInt(if (isOfficial) 1 else 0)
        parcel.writeInt(level)
        parcel.writeInt(state)
        parcel.writeString(joinTime)
        parcel.writeString(followTime)
        parcel.writeString(tagContent)
        parcel.writeInt(memberGroupRank)
        parcel.writeString(memberGroupName)
        parcel.writeInt(isFollowed)
        parcel.writeInt(isJoined)
        parcel.writeInt(activityTagType)
        // Writes the size before the medals so the reader knows how many WearMedal records follow.
        parcel.writeInt(roomWearMedal.size)
        roomWearMedal.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Appends every field in declaration order, each after an s.d result, and closes with ')'. The
     * medal list is written using List.toString, which calls each WearMedal's toString.
     */
    override fun toString(): String {
        return buildString {
            append(s.d(byteArrayOf(), "")).append("$roomId")
            append(s.d(byteArrayOf(), "")).append("$showId")
            append(s.d(byteArrayOf(), "")).append("$imageUrl")
            append(s.d(byteArrayOf(), "")).append("$type")
            append(s.d(byteArrayOf(), "")).append("$tag")
            append(s.d(byteArrayOf(), "")).append("$countryId")
            append(s.d(byteArrayOf(), "")).append("$countryCode")
            append(s.d(byteArrayOf(), "")).append("$region")
            append(s.d(byteArrayOf(), "")).append("$name")
            append(s.d(byteArrayOf(), "")).append("$notice")
            append(s.d(byteArrayOf(), "")).append("$onlineCount")
            append(s.d(byteArrayOf(), "")).append("$isOfficial")
            append(s.d(byteArrayOf(), "")).append("$level")
            append(s.d(byteArrayOf(), "")).append("$state")
            append(s.d(byteArrayOf(), "")).append("$joinTime")
            append(s.d(byteArrayOf(), "")).append("$followTime")
            append(s.d(byteArrayOf(), "")).append("$tagContent")
            append(s.d(byteArrayOf(), "")).append("$memberGroupRank")
            append(s.d(byteArrayOf(), "")).append("$memberGroupName")
            append(s.d(byteArrayOf(), "")).append("$isFollowed")
            append(s.d(byteArrayOf(), "")).append("$isJoined")
            append(s.d(byteArrayOf(), "")).append("$activityTagType")
            append(s.d(byteArrayOf(), "")).append("$roomWearMedal")
            append(')')
        }
    }

    /**
     * Named CREATOR so the Android Parcel framework finds it. newArray gives a null-filled array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<HallRoomModel> {
        override fun createFromParcel(parcel: Parcel): HallRoomModel {
            return HallRoomModel(parcel)
        }

        override fun newArray(size: Int): Array<HallRoomModel?> {
            return arrayOfNulls(size)
        }
    }
}
