/*
 * Holds one banner entry built from a BannerItem proto and moves it through a Parcel field by
 * field. The proto constructor replaces missing strings with empty ones, so the !! reads in
 * createFromParcel get non-null values for banners made that way. showRedDot and showStreamer are
 * var, so they can change after construction while the other fields stay fixed.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

data class BannerModel(
    val id: Int,  // 活动id
    val imageUrl: String,  // 图片地址
    val jumpUrl: String,  // 跳转地址
    val sort: Int,  // 排序
    val type: Int,  // 类型
    val title: String,  // 标题
    val jumpType: Int,  // 跳转类型
    val text: String,  // 文本
    val isShareable: Int,  // 是否可分享
    val os: Int, // 平台
    var showRedDot: Boolean,  // 是否显示红点
    var showStreamer: Boolean  // 是否需要推流动画
) : Parcelable {

    /**
     * Only the four string fields get an empty-string fallback, and numeric and boolean fields are
     * taken as they are; url maps to jumpUrl and isShare to isShareable.
     */
    constructor(proto: HttpRoomProto.BannerItem) : this(
        id = proto.id,
        imageUrl = proto.imageUrl ?: "",
        jumpUrl = proto.url ?: "",
        sort = proto.sort,
        type = proto.type,
        title = proto.title ?: "",
        jumpType = proto.jumpType,
        text = proto.text ?: "",
        isShareable = proto.isShare,
        os = proto.os,
        showRedDot = proto.showRedDot,
        showStreamer = proto.showStreamer
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(jumpUrl)
        parcel.writeInt(sort)
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeInt(jumpType)
        parcel.writeString(text)
        parcel.writeInt(isShareable)
        parcel.writeInt(os)
        // Booleans are written as 1 or 0 and read back with != 0, so any non-zero int reads as
        // true.
        parcel.writeInt(if (showRedDot) 1 else 0)
        parcel.writeInt(if (showStreamer) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BannerModel> {
        override fun createFromParcel(parcel: Parcel): BannerModel {
            // Reads must follow the write order in writeToParcel exactly, since adding a field in
            // only one of the two places shifts every later value.
            return BannerModel(
                id = parcel.readInt(),
                imageUrl = parcel.readString()!!,
                jumpUrl = parcel.readString()!!,
                sort = parcel.readInt(),
                type = parcel.readInt(),
                title = parcel.readString()!!,
                jumpType = parcel.readInt(),
                text = parcel.readString()!!,
                isShareable = parcel.readInt(),
                os = parcel.readInt(),
                showRedDot = parcel.readInt() != 0,
                showStreamer = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
