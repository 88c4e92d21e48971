/*
 * Wraps a MusicModel with list state (selection, play type and a working status code) and makes
 * the pair Parcelable. Writing and reading follow one fixed field order, and equality and hashing
 * cover the same four fields.
 */
package com.common.support.majlis.ui.room.music

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.data.request.MusicModel
import com.common.support.majlis.core.type.MusicPlayType
import ijiami_majlis.s.s.s

data class MusicBean(
    val origin: MusicModel,
    var isSelected: Boolean = false,
    var playType: MusicPlayType = MusicPlayType.PLAY_NO,
    var status: Int = 0
) : Parcelable {
    /**
     * Fields are written as origin, selection flag as 0 or 1, play type by enum name, then status;
     * createFromParcel reads in exactly this order, so any change here needs the same change
     * there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        origin.writeToParcel(parcel, flags)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(playType.name)
        parcel.writeInt(status)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicBean) return false

        if (origin != other.origin) return false
        if (isSelected != other.isSelected) return false
        if (playType != other.playType) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal beans hash alike; because status is mutable,
     * changing it on a bean used as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = origin.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + playType.hashCode()
        result = 31 * result + status
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(),"") +
                "$origin" +
                s.d(byteArrayOf(),"") +
                "$isSelected" +
                s.d(byteArrayOf(),"") +
                "$playType" +
                s.d(byteArrayOf(),"") +
                "$status" +
                ""
    }


    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<MusicBean> {
        override fun createFromParcel(parcel: Parcel): MusicBean {
            // A null or unknown play type name makes this read throw instead of falling back to a
            // default.
            return MusicBean(
                MusicModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                MusicPlayType.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MusicBean?> {
            return arrayOfNulls(size)
        }
    }
}
