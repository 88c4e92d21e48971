/*
 * Holds a shared-room message as an immutable value that Gson fills by the serialized names and
 * Android can pass between components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must keep the same field order, four strings then two longs, or values land in the wrong fields.
 */
package com.common.support.majlis.core.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoomShareMessageBean(
    @SerializedName("msg")
    val content: String,
    @SerializedName("roomTitle")
    val imageUrl: String,
    @SerializedName("roomName")
    val name: String,
    @SerializedName("roomPrettyId")
    val showId: String,
    val roomId: Long,
    val userId: Long,
) : Parcelable {
    /**
     * Returns a new bean with only the message text replaced; the other five fields are carried
     * over unchanged.
     */
    fun copy(content: String): RoomShareMessageBean {
        return RoomShareMessageBean(content, imageUrl, name, showId, roomId, userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(showId)
        parcel.writeLong(roomId)
        parcel.writeLong(userId)
    }

    class Creator : Parcelable.Creator<RoomShareMessageBean> {
        /**
         * Reads back in the exact order writeToParcel wrote; the non-null assertions hold for
         * parcels written by this class because every string field is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): RoomShareMessageBean {
            return RoomShareMessageBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RoomShareMessageBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomShareMessageBean> = Creator()
    }
}
