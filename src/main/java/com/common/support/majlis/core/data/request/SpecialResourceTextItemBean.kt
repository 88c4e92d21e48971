package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

/**
 * Carries the text's start margin, end margin and stroke color value, and travels between
 * components as a Parcelable.
 */
data class SpecialResourceTextItemBean(
    /**
     * 文字的开始边距
     */
   val startMargin: Int,
    /**
     * 文字的结束边距
     */
   val endMargin: Int,
    /**
     * 文字的描边色值
     */
   val textStrokeColor: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes both margins before the color, the order createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startMargin)
        parcel.writeInt(endMargin)
        parcel.writeString(textStrokeColor)
    }

    companion object CREATOR : Parcelable.Creator<SpecialResourceTextItemBean> {
        /**
         * Swapping the two readInt calls would still compile but exchange the margins, so the
         * order must match writeToParcel; a null color fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): SpecialResourceTextItemBean {
            return SpecialResourceTextItemBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SpecialResourceTextItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
