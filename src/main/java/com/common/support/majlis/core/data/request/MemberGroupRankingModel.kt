/*
 * Holds a room ranking list and the current room's own entry, built from any of three protobuf
 * responses and passed between Android components as a Parcelable. Each constructor maps every
 * entry of the response's list through MemberGroupRankModel and wraps the response's own-room
 * field the same way. The parcel holds the list size, then each entry, then the current-room
 * entry, and createFromParcel reads them back in that order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto

data class MemberGroupRankingModel(
    val top50RankList: List<MemberGroupRankModel>,// top 50榜单数据
    val currentRoomRank: MemberGroupRankModel//当前房间的数据
) : Parcelable {
    constructor(resp: HttpRoomProto.GetRoomMemberGroupScoreRankListResp) : this(
        top50RankList = resp.roomRankListList.map { MemberGroupRankModel(it) },
        currentRoomRank = MemberGroupRankModel(resp.myRoomRank)
    )

    constructor(resp: HttpRoomProto.GetRoomGiftRankListResp) : this(
        top50RankList = resp.roomRankListList.map { MemberGroupRankModel(it) },
        currentRoomRank = MemberGroupRankModel(resp.myRoomRank)
    )

    /**
     * This response names its list topList and its own-room entry roomInfo, not roomRankList and
     * myRoomRank.
     */
    constructor(resp: HttpApiWebExtraProto.GetRoomMemberGroupRankListResp) : this(
        top50RankList = resp.topListList.map { MemberGroupRankModel(it) },
        currentRoomRank = MemberGroupRankModel(resp.roomInfo)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many entries follow: three entries give the
        // int 3, three entries, then the current room.
        parcel.writeInt(top50RankList.size)
        top50RankList.forEach { it.writeToParcel(parcel, flags) }
        currentRoomRank.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MemberGroupRankingModel> {
        override fun createFromParcel(parcel: Parcel): MemberGroupRankingModel {
            val topSize = parcel.readInt()
            val top = ArrayList<MemberGroupRankModel>(topSize)
            for (i in 0 until topSize) {
                top.add(MemberGroupRankModel.CREATOR.createFromParcel(parcel))
            }
            return MemberGroupRankingModel(
                top50RankList = top,
                currentRoomRank = MemberGroupRankModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MemberGroupRankingModel?> {
            return arrayOfNulls(size)
        }
    }
}
