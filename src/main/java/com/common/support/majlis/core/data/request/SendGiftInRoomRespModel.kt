/*
 * Holds the result of sending a gift in a room and passes it between Android components through
 * Parcel. It is built from either a single-recipient or a batch protobuf response. The batch
 * response has no single recipient, so toId is set to 0.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class SendGiftInRoomRespModel(
    val toId: Long,//对方id
    val giftId: Long, //礼物id
    val quantity: Int, //礼物数量
    val balance: Long  //余额

) : Parcelable {

    /**
     * The proto's number field becomes quantity.
     */
    constructor(proto: LongLinkClientProto.SendDiamondGiftRes) : this(
        toId = proto.toId,
        giftId = proto.giftId,
        quantity = proto.number,
        balance = proto.balance
    )

    constructor(proto: LongLinkClientProto.BatchSendDiamondGiftRes) : this(
        toId = 0,
        giftId = proto.giftId,
        quantity = proto.number,
        balance = proto.balance
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (toId, giftId, quantity, balance) must match the read order in
     * createFromParcel. If only one side is reordered, values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(toId)
        parcel.writeLong(giftId)
        parcel.writeInt(quantity)
        parcel.writeLong(balance)
    }

    class Creator : Parcelable.Creator<SendGiftInRoomRespModel> {
        override fun createFromParcel(parcel: Parcel): SendGiftInRoomRespModel {
            return SendGiftInRoomRespModel(
                toId = parcel.readLong(),
                giftId = parcel.readLong(),
                quantity = parcel.readInt(),
                balance = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SendGiftInRoomRespModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendGiftInRoomRespModel> = Creator()
    }
}
