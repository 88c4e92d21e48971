/*
 * Holds a list of integer region codes and a list of ChatMsgInfoContentModel entries, and carries
 * both across Android Parcels. writeToParcel and CREATOR.createFromParcel share one fixed field
 * order, so any change to one must be made to the other.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ijiami_majlis.s.s.s

data class ChatBackstageContentModel(
    // 国家限制
    @SerializedName("RegionList")
    val regionList: List<Int>,
    // 多语言支持
    @SerializedName("LanguageList")
    val langContentList: List<ChatMsgInfoContentModel>,

) : Parcelable {

    /**
     * Joins two labels decoded by s.d with each list's own string form; the trailing "" does not
     * change the result.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + regionList + s.d(byteArrayOf(), "") + langContentList + ""
    }

    /**
     * Each list is written as its size and then its elements, and each entry writes its own
     * fields. For example, regions [5, 9] with one entry give 2, 5, 9, 1, then that entry's
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(regionList.size)
        regionList.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(langContentList.size)
        langContentList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatBackstageContentModel> {
        /**
         * Reads the layout in the same order, and each size read sets how many times repeat runs.
         * A size of 0 gives an empty ArrayList.
         */
        override fun createFromParcel(parcel: Parcel): ChatBackstageContentModel {
            return ChatBackstageContentModel(
                ArrayList<Int>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                ArrayList<ChatMsgInfoContentModel>().apply {
                    repeat(parcel.readInt()) {
                        add(ChatMsgInfoContentModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ChatBackstageContentModel?> {
            return arrayOfNulls(size)
        }
    }
}
