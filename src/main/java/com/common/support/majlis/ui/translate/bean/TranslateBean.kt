/*
 * Flattens a message, its translation and a list of target users into a Parcel: writeToParcel
 * writes five strings, then the user count, then each user, and CREATOR reads them back in exactly
 * that order.
 */
package com.common.support.majlis.ui.translate.bean

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.data.request.RoomUserTinyModel

data class TranslateBean(
    val avatar: String,
    val nickName: String,
    val msgContent: String,
    val msgId: String,
    val translateContent: String,
    val targetUsers: List<RoomUserTinyModel>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TranslateBean> {
        override fun createFromParcel(parcel: Parcel): TranslateBean {
            // Each readString()!! throws a NullPointerException if the parcel holds a null string
            // at that position.
            return TranslateBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<RoomUserTinyModel>(count).also { list ->
                        repeat(count) {
                            // The count read just before sets how many users are decoded; a count
                            // of 2 reads two users here.
                            list.add(RoomUserTinyModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TranslateBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(nickName)
        parcel.writeString(msgContent)
        parcel.writeString(msgId)
        parcel.writeString(translateContent)
        // The size goes before the elements so the reader knows how many users follow.
        parcel.writeInt(targetUsers.size)
        targetUsers.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
