/*
 * Holds one page of room member rankings, built from either the weekly or the history rank
 * response, and carries it across Android Parcels. Both secondary constructors turn each proto
 * user entry into a RoomMemberUserInfoModel and copy the member count, page and more-pages flag.
 * writeToParcel and createFromParcel must read and write the fields in the same order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

data class RoomMemberRankListModel(
    val memberList: List<RoomMemberUserInfoModel>,
    val memberGroupNum: Int,
    val currentPage: Int,
    val hasNextPage: Boolean
) : Parcelable {

    constructor(proto: HttpApiWebExtraProto.GetRoomMemberRankListResp) : this(
        proto.weekListList.map { info: HttpApiCommonProto.RoomMemberUserInfo -> RoomMemberUserInfoModel(info) },
        proto.memberNum, proto.page, proto.hasMore
    )

    /**
     * Same mapping as the weekly constructor, but it reads the history list instead of the weekly
     * list.
     */
    constructor(proto: HttpApiWebExtraProto.GetRoomMemberHistoryRankListResp) : this(
        proto.historyListList.map { info: HttpApiCommonProto.RoomMemberUserInfo -> RoomMemberUserInfoModel(info) },
        proto.memberNum, proto.page, proto.hasMore
    )

    companion object CREATOR : Parcelable.Creator<RoomMemberRankListModel> {

        override fun createFromParcel(parcel: Parcel): RoomMemberRankListModel {
            // The size comes first so the loop knows how many entries to read before the numbers;
            // three members arrive as 3, then three entries.
            val memberListSize = parcel.readInt()
            val list = ArrayList<RoomMemberUserInfoModel>(memberListSize)
            for (i in 0 until memberListSize) {
                list.add(RoomMemberUserInfoModel.CREATOR.createFromParcel(parcel))
            }
            val memberGroupNum = parcel.readInt()
            val currentPage = parcel.readInt()
            // The flag is stored as an int, so any nonzero value reads as true.
            val hasNextPage = parcel.readInt() != 0

            return RoomMemberRankListModel(
                list, memberGroupNum, currentPage, hasNextPage
            )
        }

        override fun newArray(size: Int): Array<RoomMemberRankListModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the size first lets createFromParcel rebuild the list, so this order must match
        // the reader exactly.
        val memberListSize = memberList.size
        parcel.writeInt(memberListSize)
        for (item in memberList) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(memberGroupNum)
        parcel.writeInt(currentPage)
        parcel.writeInt(if (hasNextPage) 1 else 0)
    }
}
