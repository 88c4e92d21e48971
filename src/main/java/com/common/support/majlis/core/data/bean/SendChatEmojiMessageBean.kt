/*
 * Holds a chat emoji message: the emoji id and the random result that Gson maps from expressionId
 * and randomNumber. It also holds a mutable animShown flag. The Parcel constructor reads the long,
 * the int and the flag in the order writeToParcel writes them.
 */
package com.common.support.majlis.core.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendChatEmojiMessageBean(
    @SerializedName("expressionId")
    val emojiId: Long,
    @SerializedName("randomNumber")
    val resultNumber: Int,
    private var animShown: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),parcel.readInt(), parcel.readInt()!=0
    )

    fun setAnimShown(shown: Boolean) {
        animShown = shown
    }

    fun getAnimShown(): Boolean {
        return animShown
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(emojiId)
        parcel.writeInt(resultNumber)
        parcel.writeInt(if (animShown) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendChatEmojiMessageBean> {
        override fun createFromParcel(parcel: Parcel): SendChatEmojiMessageBean {
            return SendChatEmojiMessageBean(parcel)
        }

        override fun newArray(size: Int): Array<SendChatEmojiMessageBean?> {
            return arrayOfNulls(size)
        }
    }

}
