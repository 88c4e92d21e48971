/*
 * Holds one chat message together with its sender's profile details and its delivery state flags,
 * and lets Android pass it between components as a Parcel. writeToParcel flattens the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order and with the
 * same types. The two sides must stay in step, because a Parcel carries no field names. Booleans
 * travel as ints.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

data class GameConversationModel(
    val num: Int,
    val fromId: Long,
    val name: String,
    val faceUrl: String,
    val isVip: Boolean,
    val profileFrameId: String,
    val level: Int,
    val worldRank: Int,
    val chatMsg: String,//Message content
    val head: Int,
    val time: Long,
    val isOwn: Boolean,
    val isErr: Boolean,
    val isWait: Boolean,
    val isSend: Boolean,
    val mid: String,//message id
    val appUserId: String
) : Parcelable {

    /**
     * The write order here must match the constructor argument order in createFromParcel exactly.
     * If a field is added or moved on only one side, every later value is read into the wrong
     * property or as the wrong type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        parcel.writeLong(fromId)
        parcel.writeString(name)
        parcel.writeString(faceUrl)
        // A Boolean is written as an int, true as 1 and false as 0. The reader treats any non-zero
        // int as true.
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeString(profileFrameId)
        parcel.writeInt(level)
        parcel.writeInt(worldRank)
        parcel.writeString(chatMsg)
        parcel.writeInt(head)
        parcel.writeLong(time)
        parcel.writeInt(if (isOwn) 1 else 0)
        parcel.writeInt(if (isErr) 1 else 0)
        parcel.writeInt(if (isWait) 1 else 0)
        parcel.writeInt(if (isSend) 1 else 0)
        parcel.writeString(mid)
        parcel.writeString(appUserId)
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameConversationModel> {
        override fun createFromParcel(parcel: Parcel): GameConversationModel {
            return GameConversationModel(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * The framework uses this to allocate a typed array, which starts with every slot null.
         */
        override fun newArray(size: Int): Array<GameConversationModel?> {
            return arrayOfNulls(size)
        }
    }
}
