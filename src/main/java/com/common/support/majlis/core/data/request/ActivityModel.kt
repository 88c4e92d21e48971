/*
 * Builds a parcelable room activity record from the HTTP API protobuf and turns a status of 1 into
 * isCollection. writeToParcel writes the fields in the same order that Creator reads them back.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto

data class ActivityModel(
    val id: Int,
    val title: String,
    val desc: String,
    val imageUrl: String,
    val url: String,
    val isShareable: Int,
    var isCollection: Boolean,
) : Parcelable {
    /**
     * Null title, image URL and link become empty strings, while isShare is kept as the raw Int.
     */
    constructor(proto: HttpApiCommonProto.RoomActivity) : this(
        id = proto.id,
        title = proto.title ?: "",
        desc = proto.description,
        imageUrl = proto.imgUrl ?: "",
        url = proto.url ?: "",
        isShareable = proto.isShare,
        isCollection = proto.status == 1,
    )

    // region: Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(imageUrl)
        parcel.writeString(url)
        parcel.writeInt(isShareable)
        // isCollection is a var, so the value written is whatever it holds when the object is
        // parcelled. It is stored as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (isCollection) 1 else 0)
    }

    class Creator : Parcelable.Creator<ActivityModel> {
        override fun createFromParcel(parcel: Parcel): ActivityModel {
            return ActivityModel(
                id = parcel.readInt(),
                title = parcel.readString()!!,
                desc = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                url = parcel.readString()!!,
                isShareable = parcel.readInt(),
                isCollection = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ActivityModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityModel> = Creator()
    }

    // endregion
}
