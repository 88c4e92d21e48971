/*
 * Converts a room-members HTTP protobuf response into a Parcelable page of members, which can be
 * written to and rebuilt from a Parcel. The proto constructor drops null entries and wraps each
 * remaining one in a RoomMemberModel; a null list becomes empty. writeToParcel and CREATOR must
 * use the same layout: three ints, then the member count, then each member's own fields in turn.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebProto

data class ReqMembersResultModel(
    val pageIndex: Int,
    val memberCount: Int,
    val roomMaxMemberCount: Int,
    val memberList: List<RoomMemberModel>
) : Parcelable {
    constructor(proto: HttpApiWebProto.GetRoomMembersResp) : this(
        proto.page,
        proto.memberCnt,
        proto.maxMember,
        proto.memberListList?.filterNotNull()?.map { RoomMemberModel(it) } ?: emptyList()
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReqMembersResultModel> {
            override fun createFromParcel(parcel: Parcel): ReqMembersResultModel {
                val pageIndex = parcel.readInt()
                val memberCount = parcel.readInt()
                val roomMaxMemberCount = parcel.readInt()
                val memberList = mutableListOf<RoomMemberModel>().apply {
                    // The count written by writeToParcel decides how many members are read; each
                    // member reads its fields from the same parcel position in sequence.
                    repeat(parcel.readInt()) {
                        add(RoomMemberModel.CREATOR.createFromParcel(parcel))
                    }
                }

                return ReqMembersResultModel(pageIndex, memberCount, roomMaxMemberCount, memberList)
            }

            override fun newArray(size: Int): Array<ReqMembersResultModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(pageIndex)
            writeInt(memberCount)
            writeInt(roomMaxMemberCount)
            with(memberList) {
                writeInt(size)
                forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents() = 0
}
