/*
 * Carries a payment report (session, pay type, operation and a nested detail) across Android
 * Parcels. writeToParcel writes the fields in a fixed order and CREATOR reads them back in that
 * same order, so the two must change together.
 */
package com.common.support.majlis.core.data.local

import android.os.Parcel
import android.os.Parcelable

data class ReportPayModel(
    val sessionId: String,
    val payType: Int,
    val operate: String,
    val detail: ReportPayDetailModel,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportPayModel> = object : Parcelable.Creator<ReportPayModel> {
            override fun createFromParcel(parcel: Parcel): ReportPayModel {
                val sessionId = parcel.readString()!!
                val payType = parcel.readInt()
                val operate = parcel.readString()!!
                // The detail is written inline by its own writeToParcel, so its CREATOR reads it
                // from the same position in this parcel.
                val detail = ReportPayDetailModel.CREATOR.createFromParcel(parcel)
                return ReportPayModel(
                    sessionId,
                    payType,
                    operate,
                    detail
                )
            }

            override fun newArray(size: Int): Array<ReportPayModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.sessionId)
        dest.writeInt(this.payType)
        dest.writeString(this.operate)
        this.detail.writeToParcel(dest, flags)
    }
}
