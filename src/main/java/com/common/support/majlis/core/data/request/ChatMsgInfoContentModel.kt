/*
 * Holds one chat message's msg_info content, filled from JSON through the SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * work as a pair: the writer puts the nine fields into the parcel in constructor order, and the
 * reader takes them back in that same order, so the two must change together.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 *  description :聊天内容对应的msg_info 内容实体
 */
data class ChatMsgInfoContentModel(@SerializedName("LanguageId") val languageId: Int,
                                   @SerializedName("Title") val title: String,
                                   @SerializedName("Content") val content: String,
                                   @SerializedName("JumpType") val jumpType: Int,
                                   /**
                                    * 图片地址
                                    */
                                   @SerializedName("Image") val imageUrl: String,
                                   @SerializedName("Url") val url: String,
                                   @SerializedName("Width") val imageWidth: Int,
                                   @SerializedName("Height") val imageHeight: Int,
                                   @SerializedName("AnimationUrl") val frameUrl: String)
    : Parcelable {

    /**
     * The order of writes is the format: ints and strings interleaved exactly as the constructor
     * lists them, so adding, removing or reordering one write shifts every later read in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(languageId)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeInt(jumpType)
        parcel.writeString(imageUrl)
        parcel.writeString(url)
        parcel.writeInt(imageWidth)
        parcel.writeInt(imageHeight)
        parcel.writeString(frameUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatMsgInfoContentModel> {
        /**
         * Reads by position with no field tags; each readString is asserted non-null, so a parcel
         * that holds a null string throws instead of building the model.
         */
        override fun createFromParcel(parcel: Parcel): ChatMsgInfoContentModel {
            return ChatMsgInfoContentModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatMsgInfoContentModel?> {
            return arrayOfNulls(size)
        }
    }
}
