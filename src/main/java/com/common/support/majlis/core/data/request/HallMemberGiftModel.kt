/*
 * Builds the hall ranking data from a rank top list response as two lists in a fixed order of room
 * rank types and user rank types, each slot filled with the matching response item or a
 * placeholder item when the response has none. Both lists are Parcelable: each is written as a
 * count followed by its entries through HallMemberGiftDetailModel's own writer, and the Creator
 * reads the counts and entries back in that same order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpRoomProto

/**
 *  Top room and top user ranking entries, one per rank type
 */
data class HallMemberGiftModel(
    val topRoomList: List<HallMemberGiftDetailModel>,
    val topUserList: List<HallMemberGiftDetailModel>
) : Parcelable {
    /**
     * Output order follows roomTypes and userTypes, not the response; find takes only the first
     * item of a type, so later duplicates are ignored. For example, with filterMemberClub set and
     * a response holding only a gift item, topRoomList has one entry, that gift item.
     */
    constructor(proto: HttpRoomProto.GetRankTopListResp) : this(
        kotlin.run {
            // Drops the member ranking from this response's copy of the room type list when the response asks for it
            val types = roomTypes.toMutableList()
            if (proto.filterMemberClub) {
                types.remove(HttpRoomProto.TopRankType.TopRoomMemberRankType)
            }
            // A missing type still gets a slot: the placeholder item has only its rank type set
            // and every other field at protobuf defaults.
            types
                .map { type ->
                    proto.topRoomListList.find { it.topRankType == type }
                        ?: HttpRoomProto.TopItem.newBuilder().setTopRankType(type).build()
                }
                .map { HallMemberGiftDetailModel(it) }
        },
        userTypes
            .map { type ->
                proto.topUserListList.find { it.topRankType == type }
                    ?: HttpRoomProto.TopItem.newBuilder().setTopRankType(type).build()
            }
            .map { HallMemberGiftDetailModel(it) }
    )

    companion object {

        // Shared by every instance; the constructor removes from a copy, so filtering one response
        // leaves this list unchanged.
        val roomTypes = mutableListOf(
            HttpRoomProto.TopRankType.TopRoomMemberRankType,
            HttpRoomProto.TopRankType.TopRoomGiftRankType
        )
        val userTypes = listOf(
            HttpRoomProto.TopRankType.TopUserSendGiftRankType,
            HttpRoomProto.TopRankType.TopUserReceiveGiftRankType,
            HttpRoomProto.TopRankType.TopUserRechargeRankType
        )

        @JvmField
        val CREATOR: Parcelable.Creator<HallMemberGiftModel> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Entries are written inline with no per-entry marker, so this size prefix is what tells
        // the reader where room entries end and user entries begin.
        parcel.writeInt(topRoomList.size)
        for (model in topRoomList) {
            model.writeToParcel(parcel, flags)
        }
        parcel.writeInt(topUserList.size)
        for (model in topUserList) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HallMemberGiftModel> {
        override fun createFromParcel(parcel: Parcel): HallMemberGiftModel {
            // Reads must mirror writeToParcel exactly: room count, room entries, user count, then
            // user entries.
            val roomSize = parcel.readInt()
            val topRoomList = ArrayList<HallMemberGiftDetailModel>(roomSize)
            repeat(roomSize) {
                topRoomList.add(HallMemberGiftDetailModel.CREATOR.createFromParcel(parcel))
            }
            val userSize = parcel.readInt()
            val topUserList = ArrayList<HallMemberGiftDetailModel>(userSize)
            repeat(userSize) {
                topUserList.add(HallMemberGiftDetailModel.CREATOR.createFromParcel(parcel))
            }
            return HallMemberGiftModel(topRoomList, topUserList)
        }

        override fun newArray(size: Int): Array<HallMemberGiftModel?> {
            return arrayOfNulls(size)
        }
    }
}
