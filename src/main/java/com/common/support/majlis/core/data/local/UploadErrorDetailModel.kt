/*
 * Parcelable error detail for a failed upload, adding a title and SDK version to the code and
 * message it shares with BaseClientErrorDetailModel. writeToParcel and CREATOR use the same
 * sequence: one int, then three strings.
 */
package com.common.support.majlis.core.data.local

import android.os.Parcel
import android.os.Parcelable

data class UploadErrorDetailModel(
    override val errCode: Int,
    val errTitle: String,
    override val errMsg: String,
    val sdkVersion: String,
) : Parcelable, BaseClientErrorDetailModel(errCode, errMsg) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadErrorDetailModel> =
            object : Parcelable.Creator<UploadErrorDetailModel> {
                override fun createFromParcel(parcel: Parcel): UploadErrorDetailModel {
                    val errCode = parcel.readInt()
                    // A null string in the parcel makes !! throw, so each string field must be
                    // written non-null.
                    val errTitle = parcel.readString()!!
                    // The strings are read by position only, so swapping errTitle and errMsg in
                    // writeToParcel would silently exchange their values.
                    val errMsg = parcel.readString()!!
                    val sdkVersion = parcel.readString()!!
                    return UploadErrorDetailModel(
                        errCode,
                        errTitle,
                        errMsg,
                        sdkVersion
                    )
                }

                override fun newArray(size: Int): Array<UploadErrorDetailModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errCode)
        dest.writeString(errTitle)
        dest.writeString(errMsg)
        dest.writeString(sdkVersion)
    }
}
