/*
 * Holds the server's reply to a sent text message: the text, the mentioned users, a chat bubble id
 * and a message id, converted from a long-link SayTextRes. The user list is parceled as a count
 * followed by each MsgUserModel's own writeToParcel output. CREATOR reads the list back with
 * MsgUserModel.CREATOR, so both classes' layouts must stay in step.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class SendTextMsgResultModel(
    val text: String,
    val userList: List<MsgUserModel>,
    val chatBubbleId: Int,
    val msgId: String
) : Parcelable {

    /**
     * Null entries in atUserList are dropped and a null list becomes empty, so the count written
     * later matches the number of user records.
     */
    constructor(proto: LongLinkClientProto.SayTextRes) : this(
        text = proto.text ?: "",
        userList = proto.atUserList?.filterNotNull()?.map { MsgUserModel(it) } ?: listOf(),
        chatBubbleId = proto.chatBubble,
        msgId = proto.msgId ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(this@SendTextMsgResultModel.text)
            // Count prefix: two users write 2 and then two user records.
            writeInt(this@SendTextMsgResultModel.userList.count())
            this@SendTextMsgResultModel.userList.forEach {
                it.writeToParcel(dest, flags)
            }
            // These fields follow the users, so they read back correctly only if MsgUserModel's
            // reader consumes exactly what its writer produced.
            writeInt(this@SendTextMsgResultModel.chatBubbleId)
            writeString(this@SendTextMsgResultModel.msgId)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendTextMsgResultModel> {
            override fun createFromParcel(parcel: Parcel): SendTextMsgResultModel = with(parcel) {
                SendTextMsgResultModel(
                    readString()!!,
                    mutableListOf<MsgUserModel>().apply {
                        // readInt() runs once when the range is built, before any user is read, so
                        // the count is taken first; a count of 0 adds nothing.
                        for (index in 0 until readInt()) {
                            add(MsgUserModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    readInt(),
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<SendTextMsgResultModel?> = arrayOfNulls(size)
        }
    }
}
