/*
 * Describes one special resource config entry: category, key, resource URL, suffix type, extra
 * info and update time. It is built from an HttpRoomProto.SpecialResourceItem or from JSON through
 * SpecialResourceConfigItemModelDeserializer, and it is parcelable. Both converters multiply
 * updateUnix by 1000. The primary constructor and createFromParcel store the value unchanged, so
 * values passed to them directly must already be in milliseconds.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

data class SpecialResourceConfigItemModel(
    val categoryType: Long,
    val key: String,
    val resourceUrl: String,
    val suffixType: String,
    val moreInfo: String,
    val updateUnix: Long
) : Parcelable {

    constructor(proto: HttpRoomProto.SpecialResourceItem) : this(
        categoryType = proto.categoryType,
        key = proto.key ?: "",
        resourceUrl = proto.resourceUrl ?: "",
        suffixType = proto.suffixType ?: "",
        moreInfo = proto.moreInfo ?: "",
        updateUnix = proto.updateUnix.times(1000)
    )

    /**
     * The order is Long, four strings, Long, matching CREATOR. updateUnix is written already
     * scaled, so reading it applies no second conversion.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(this@SpecialResourceConfigItemModel.categoryType)
            writeString(this@SpecialResourceConfigItemModel.key)
            writeString(this@SpecialResourceConfigItemModel.resourceUrl)
            writeString(this@SpecialResourceConfigItemModel.suffixType)
            writeString(this@SpecialResourceConfigItemModel.moreInfo)
            writeLong(this@SpecialResourceConfigItemModel.updateUnix)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecialResourceConfigItemModel> {
            override fun createFromParcel(parcel: Parcel): SpecialResourceConfigItemModel =
                with(parcel) {
                    SpecialResourceConfigItemModel(
                        readLong(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readLong()
                    )
                }

            override fun newArray(size: Int): Array<SpecialResourceConfigItemModel?> =
                arrayOfNulls(size)
        }
    }
}
