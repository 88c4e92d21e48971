/*
 * Holds one row of the hall list, which may be a room, a banner strip, a no-followed prompt, a
 * member gift card or a country list, and tells the partition layer which kind it is by checking
 * its set fields in a fixed priority. Equality and hashing look at the room's id rather than the
 * whole room model, plus every other field. The row travels as a Parcelable, so writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, with the same null flags.
 */
package com.common.support.majlis.ui.hall.entities

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.data.request.HallMemberGiftModel
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.ui.hall.config.HallFingerGuideStatus
import com.common.support.majlis.ui.hall.config.HallPartitionType
import com.common.support.partition.IPartitionBean

import ijiami_majlis.s.s.s

/**
 * The flag fields and memberGift are var yet feed equals and hashCode, so changing one after the
 * entity is in a hashed collection changes its hash.
 */
data class HallDataEntity(
    val roomList: HallRoomModel? = null,
    val banner: List<BannerModel>? = null,
    // 是否显示推荐房间
    var isRecommendRoom: Boolean = false,
    // 是否引导手指
    var showGuideFinger: Boolean = false,
    // 引导用户去关注手指的方向
    var fingerGuideStatus: HallFingerGuideStatus = HallFingerGuideStatus.INITIAL,
    // 是否显示未关注推荐
    var showNoFollowed: Boolean = false,
    // 会员权益展示
    var memberGift: HallMemberGiftModel? = null,
    // 是否显示新房间
    var showNewRoom: Boolean = false,
    val country: List<CountryInfoModel>? = null,
) : IPartitionBean, Parcelable {

    override fun getPartitionType(): Int {
        // The first match wins. An entity with both banner and memberGift set reports BANNER, and
        // a non-null but empty banner list still counts as BANNER. isRecommendRoom,
        // showGuideFinger and showNewRoom never change the type, and with nothing set the row is
        // ROOM.
        return when {
            banner != null -> HallPartitionType.BANNER
            showNoFollowed -> HallPartitionType.NO_FOLLOWED
            memberGift != null -> HallPartitionType.MEMBER_GIFT
            country != null -> HallPartitionType.COUNTRY
            else -> HallPartitionType.ROOM
        }.value
    }

    // Rooms are compared by id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact runtime class, so a subclass instance never equals a HallDataEntity.
        if (javaClass != other?.javaClass) return false

        other as HallDataEntity

        // Two null roomLists pass this check. So does a null roomList compared with a room whose
        // roomId is null.
        if (roomList?.roomId != other.roomList?.roomId) return false
        if (banner != other.banner) return false
        if (isRecommendRoom != other.isRecommendRoom) return false
        if (showGuideFinger != other.showGuideFinger) return false
        if (fingerGuideStatus != other.fingerGuideStatus) return false
        if (showNoFollowed != other.showNoFollowed) return false
        if (memberGift != other.memberGift) return false
        if (showNewRoom != other.showNewRoom) return false
        if (country != other.country) return false
        return true
    }

    override fun hashCode(): Int {
        // A null roomId or a null roomList hashes to 0 through Kotlin's nullable hashCode,
        // matching how equals treats them alike.
        var result = roomList?.roomId.hashCode()
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + isRecommendRoom.hashCode()
        result = 31 * result + showGuideFinger.hashCode()
        result = 31 * result + fingerGuideStatus.hashCode()
        result = 31 * result + showNoFollowed.hashCode()
        result = 31 * result + (memberGift?.hashCode() ?: 0)
        result = 31 * result + showNewRoom.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + roomList + s.d(byteArrayOf(), "") +
            banner +
            s.d(byteArrayOf(), "") +
            isRecommendRoom +
            s.d(byteArrayOf(), "") +
            showGuideFinger + s.d(byteArrayOf(), "") + fingerGuideStatus +
            s.d(byteArrayOf(), "") +
            showNoFollowed + s.d(byteArrayOf(), "") +
            memberGift + s.d(byteArrayOf(), "") +
            showNewRoom + s.d(byteArrayOf(), "") + country + ""
    }

    /**
     * Each nullable field is preceded by an int flag, 0 for null and 1 for present, and lists add
     * their size after the flag. For example, a banner with two models writes 1, then 2, then both
     * models.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (roomList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomList.writeToParcel(parcel, flags)
        }
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banner.size)
            for (model in banner) {
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isRecommendRoom) 1 else 0)
        parcel.writeInt(if (showGuideFinger) 1 else 0)
        // The enum is written by name. On reading, valueOf throws IllegalArgumentException if that
        // name is not a constant of HallFingerGuideStatus.
        parcel.writeString(fingerGuideStatus.name)
        parcel.writeInt(if (showNoFollowed) 1 else 0)
        // The local copy lets Kotlin smart-cast the var property to non-null inside the else
        // branch.
        val memberGift = this.memberGift
        if (memberGift == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            memberGift.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (showNewRoom) 1 else 0)
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(country.size)
            for (model in country) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must follow exactly the order writeToParcel writes. Reading one field out of step
     * misaligns every later read.
     */
    class Creator : Parcelable.Creator<HallDataEntity> {
        override fun createFromParcel(parcel: Parcel): HallDataEntity {
            // Relies on HallRoomModel.CREATOR consuming exactly what roomList.writeToParcel wrote,
            // with no length prefix to resync on.
            val roomList = if (parcel.readInt() == 0) null else HallRoomModel.CREATOR.createFromParcel(parcel)
            val banner: ArrayList<BannerModel>?
            if (parcel.readInt() == 0) {
                banner = null
            } else {
                val size = parcel.readInt()
                banner = ArrayList(size)
                repeat(size) {
                    banner.add(BannerModel.CREATOR.createFromParcel(parcel))
                }
            }
            val isRecommendRoom = parcel.readInt() != 0
            val showGuideFinger = parcel.readInt() != 0
            // The !! throws on a null string slot, but writeToParcel always writes a non-null name
            // here.
            val fingerGuideStatus = HallFingerGuideStatus.valueOf(parcel.readString()!!)
            val showNoFollowed = parcel.readInt() != 0
            val memberGift = if (parcel.readInt() == 0) null else HallMemberGiftModel.CREATOR.createFromParcel(parcel)
            val showNewRoom = parcel.readInt() != 0
            var country: ArrayList<CountryInfoModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<CountryInfoModel>(size)
                repeat(size) {
                    list.add(CountryInfoModel.CREATOR.createFromParcel(parcel))
                }
                country = list
            }
            return HallDataEntity(
                roomList,
                banner,
                isRecommendRoom,
                showGuideFinger,
                fingerGuideStatus,
                showNoFollowed,
                memberGift,
                showNewRoom,
                country
            )
        }

        override fun newArray(size: Int): Array<HallDataEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HallDataEntity> = Creator()
    }
}
