/*
 * Carries the result of sending a sticker message: an image URL and its width and height, built
 * from a long-link SayStickerRes reply. It can travel between Android components through a Parcel.
 * writeToParcel and CREATOR must write and read the fields in the same order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class SendMicEmojiMsgResultModel(
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int
) : Parcelable {

    /**
     * A null imageUrl in the reply becomes an empty string, so writeToParcel never writes null and
     * readString()!! in createFromParcel always finds a value.
     */
    constructor(proto: LongLinkClientProto.SayStickerRes) : this(
        imageUrl = proto.imageUrl ?: "",
        imageWidth = proto.picWidth,
        imageHeight = proto.picHeight
    )

    /**
     * The layout is one string then two ints. Swapping the ints on only one side would silently
     * exchange width and height.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(this@SendMicEmojiMsgResultModel.imageUrl)
            writeInt(this@SendMicEmojiMsgResultModel.imageWidth)
            writeInt(this@SendMicEmojiMsgResultModel.imageHeight)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendMicEmojiMsgResultModel> {
            override fun createFromParcel(parcel: Parcel): SendMicEmojiMsgResultModel =
                with(parcel) {
                    SendMicEmojiMsgResultModel(
                        readString()!!,
                        readInt(),
                        readInt()
                    )
                }

            override fun newArray(size: Int): Array<SendMicEmojiMsgResultModel?> =
                arrayOfNulls(size)
        }
    }
}
