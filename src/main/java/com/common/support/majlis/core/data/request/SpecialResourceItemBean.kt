/*
 * Pairs a resource URL with a raw suffix string and keeps that string private. The string is
 * exposed converted through TypeConstructor or unchanged through originSuffixType.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.TypeConstructor

data class SpecialResourceItemBean(
    val resourceUrl: String,
    private val suffixType: String,
) : Parcelable {
    /**
     * Converts the raw string on every call and caches no result.
     */
    fun getSuffixType(): ResourceSuffixType =
        TypeConstructor.createSpecialResourceSuffixType(suffixType)

    // 未经转换的后缀类型
    val originSuffixType: String
        get() = suffixType

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceUrl)
        parcel.writeString(suffixType)
    }

    companion object CREATOR : Parcelable.Creator<SpecialResourceItemBean> {
        /**
         * Reads the two strings in the order writeToParcel writes them, and a null string in the
         * parcel fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): SpecialResourceItemBean {
            return SpecialResourceItemBean(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SpecialResourceItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
