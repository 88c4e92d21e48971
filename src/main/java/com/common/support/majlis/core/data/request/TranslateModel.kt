/*
 * Holds one translation result copied from a TranslateMessageRes and makes it Parcelable. Its four
 * strings are written to and read from the parcel in the same fixed order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebProto

data class TranslateModel(
        val translatedText:String,
        val sourceLang:String,
        val targetLang:String,
        val msgId:String
):Parcelable{
    constructor(pb: HttpApiWebProto.TranslateMessageRes):this(
            translatedText = pb.translatedText,
            sourceLang = pb.sourceLang,
            targetLang = pb.targetLang,
            msgId = pb.msgId
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format. createFromParcel reads by position, so any reordered or
     * added field must be matched there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(translatedText)
            writeString(sourceLang)
            writeString(targetLang)
            writeString(msgId)
        }
    }

    companion object CREATOR : Parcelable.Creator<TranslateModel> {
        override fun createFromParcel(parcel: Parcel): TranslateModel {
            // The arguments consume the strings in the order writeToParcel wrote them. The !!
            // would throw only on a null slot, and writeToParcel never writes one because every
            // field is non-null.
            return TranslateModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TranslateModel?> {
            return arrayOfNulls(size)
        }
    }
}
