/*
 * Pairs a language id with its content text. Gson maps the JSON key "lang" to languageId, and the
 * Parcelable methods write and read the int before the string in that fixed order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SystemContentLanguageItemModel(
    /**
     * 语言表Id.
     */
    @SerializedName("lang")
    val languageId: Int,
    val content: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SystemContentLanguageItemModel> {
        /**
         * readString()!! throws if content was read back as null.
         */
        override fun createFromParcel(source: Parcel): SystemContentLanguageItemModel =
            SystemContentLanguageItemModel(
                languageId = source.readInt(),
                content = source.readString()!!,
            )

        override fun newArray(size: Int): Array<SystemContentLanguageItemModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(languageId)
        dest.writeString(content)
    }
}
