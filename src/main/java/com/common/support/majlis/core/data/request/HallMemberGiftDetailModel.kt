/*
 * Holds one hall ranking entry built from a protobuf top item, maps its numeric rank type code (0
 * to 4) to a caller-supplied action or a localized title, and makes it Parcelable. The parcel form
 * writes id, image, type and the time interval's enum name in that order, and the nested Creator
 * reads them back in the same order, so the two must change together.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.core.type.toRankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.utils.string

/**
 *  One entry of the hall ranking list; [type] is the top rank type value
 */
data class HallMemberGiftDetailModel(
    val id: Long,
    val image: String,
    val type: Int,
    val rankTimeType: RankingTimeInterval
) : Parcelable {
    /**
     * Copies the proto fields as they are; type takes the raw numeric value of the top rank type,
     * so a code outside 0 to 4 is kept here and only reaches the else branches below.
     */
    constructor(proto: HttpRoomProto.TopItem) : this(
        proto.id,
        proto.image,
        proto.topRankTypeValue,
        proto.rankTimeType.toRankingTimeInterval()
    )

    /**
     * Codes 0 and 1 are the room rankings; every other code, unknown ones included, counts as not
     * a room type.
     */
    fun isRoomType() = type in listOf(0, 1)

    /**
     * Only the callback matching type runs, and each defaults to a no-op, so callers pass just the
     * branches they need; for example type 3 runs userReceive and nothing else.
     */
    fun typeConvert(
        roomMember: () -> Unit = {},
        roomGift: () -> Unit = {},
        userSend: () -> Unit = {},
        userReceive: () -> Unit = {},
        userRecharge: () -> Unit = {}
    ) {
        when (type) {
            0 -> roomMember()
            1 -> roomGift()
            2 -> userSend()
            3 -> userReceive()
            4 -> userRecharge()
            else -> {}
        }
    }

    /**
     * Codes outside 0 to 4 take the else branch instead of throwing.
     */
    fun getName() = when (type) {
        0 -> string(R.string.majlis_ranking_room_member_hall)
        1 -> string(R.string.majlis_ranking_room_gift_hall)
        2 -> string(R.string.majlis_ranking_user_sent_gift_hall)
        3 -> string(R.string.majlis_ranking_user_receive_gift_hall)
        4 -> string(R.string.majlis_ranking_user_recharge_hall)
        else -> ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(image)
        parcel.writeInt(type)
        // The enum is stored by name, so RankingTimeInterval.valueOf in the Creator must find this
        // exact constant name when reading back.
        parcel.writeString(rankTimeType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HallMemberGiftDetailModel> {
        override fun createFromParcel(parcel: Parcel): HallMemberGiftDetailModel {
            return HallMemberGiftDetailModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                RankingTimeInterval.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HallMemberGiftDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HallMemberGiftDetailModel> = Creator()
    }
}
