/*
 * Holds the result of sending a gift in chat: the balance, the win amount and the gift, recipient
 * and sender names. It is built from a protobuf response or restored from a parcel. Parceling
 * writes the two longs and then the three strings, and reading takes them back by position in that
 * same order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

data class SendGiftInChatRespModel(
    val balance: Long,
    val winAmount: Long,
    val giftName: String,
    val toUserName: String,
    val senderName: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(balance)
        parcel.writeLong(winAmount)
        parcel.writeString(giftName)
        parcel.writeString(toUserName)
        parcel.writeString(senderName)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(proto: HttpApiWebExtraProto.SendGiftMsgResp) : this(
        balance = proto.balance,
        winAmount = proto.winAmount,
        giftName = proto.giftName,
        toUserName = proto.toUserName,
        senderName = proto.senderName,
    )

    companion object CREATOR : Parcelable.Creator<SendGiftInChatRespModel> {
        // Arguments are positional, so the reads must follow the write order exactly: balance,
        // winAmount, then giftName, toUserName and senderName. A null string fails the non-null
        // assertion.
        override fun createFromParcel(parcel: Parcel): SendGiftInChatRespModel {
            return SendGiftInChatRespModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SendGiftInChatRespModel?> {
            return arrayOfNulls(size)
        }
    }
}
