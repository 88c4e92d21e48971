/*
 * Carries one page of hall room listings with their total count and an optional recommended list,
 * built from any of six protobuf list responses and passed between Android components as a
 * Parcelable. Each response constructor hands its room list and recommend list to the companion
 * mapping helpers, which turn protobuf room views into HallRoomModel entries and turn a null list
 * into an empty one. Parceling writes a size-prefixed room list, then the total, then a
 * size-prefixed recommend list, and the creator reads them back in exactly that order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto

data class HallRoomListModel(
    val roomList: List<HallRoomModel>,
    val totalCount: Int,
    val recommendList: List<HallRoomModel> = emptyList()
): Parcelable {
    constructor(model: HttpApiWebExtraProto.ListPopularResp): this(
        model.roomListList.toRoomList(),
        model.total,
        model.recommendRoomListList.toRecommendList()
    )

    constructor(model: HttpApiWebProto.ListNewResp): this(
        model.roomListList.toRoomList(),
        model.total,
        model.recommendRoomListList.toRecommendList()
    )

    constructor(model: HttpApiWebProto.ListFollowResp): this(
        model.roomListList.toRoomList(),
        model.total,
        model.recommendRoomListList.toRecommendList()
    )
    constructor(model: HttpApiWebProto.ListJoinedResp): this(
        model.roomListList.toRoomList(),
        model.total,
        model.recommendRoomListList.toRecommendList()
    )
    constructor(model: HttpApiWebProto.ListRecommendedResp): this(
        model.roomListList.toRoomList(),
        model.total,
        model.recommendRoomListList.toRecommendList()
    )
    constructor(model: HttpApiWebProto.ListHistoryResp) : this(
        model.roomListList.toRoomList(),
        model.total,
        model.recommendRoomListList.toRecommendList()
    )

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HallRoomListModel> = object : Parcelable.Creator<HallRoomListModel> {
            // Reads must mirror writeToParcel field for field; for two rooms, a total of 40 and no
            // recommendations, the parcel holds 2, room, room, 40, 0.
            override fun createFromParcel(parcel: Parcel) = HallRoomListModel(
                roomList = mutableListOf<HallRoomModel>().apply {
                        repeat(parcel.readInt()) {
                            add(HallRoomModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                totalCount = parcel.readInt(),
                recommendList = mutableListOf<HallRoomModel>().apply {
                    repeat(parcel.readInt()) {
                        add(HallRoomModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<HallRoomListModel>(size)
        }

        // Null entries in the main list are dropped before mapping, so a list of three views with
        // one null yields two rooms.
        private fun List<HttpApiCommonProto.RoomView>?.toRoomList() = this?.filterNotNull()?.map { HallRoomModel(it) } ?: emptyList()
        private fun List<HttpApiCommonProto.RoomView>?.toRecommendList() = this?.map { HallRoomModel(it) } ?: emptyList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            roomList.apply {
                // The size goes first so the creator knows how many HallRoomModel records to read
                // before it reaches totalCount.
                writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeInt(totalCount)
            recommendList.apply {
                writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents() = 0
}
