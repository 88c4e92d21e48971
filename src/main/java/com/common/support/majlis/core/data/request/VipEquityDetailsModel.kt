/*
 * Describes one VIP privilege, with its level, title, icon and kind, built from a VipRightsItem.
 * The level is passed in by the caller rather than read from the item. Fields are parceled in a
 * fixed order that createFromParcel reads back the same way.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.VipEquityType

data class VipEquityDetailsModel(
    val level: Long,
    val title: String, // 标题
    val icon: String, // 图标
    val type: VipEquityType // 类型
) : Parcelable {

    constructor(
        proto: HttpRoomProto.VipRightsItem,
        level: Long
    ) : this(
        level,
        proto.title,
        proto.icon,
        TypeConstructor.createVipEquityType(proto.type)
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(level)
        dest.writeString(title)
        dest.writeString(icon)
        // The enum is stored by name, so reading it back needs a VipEquityType constant with that
        // exact name, or valueOf throws.
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<VipEquityDetailsModel> {
        override fun createFromParcel(parcel: Parcel): VipEquityDetailsModel {
            return VipEquityDetailsModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                VipEquityType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<VipEquityDetailsModel?> {
            return arrayOfNulls(size)
        }
    }


}
