/*
 * Groups the privileges of one VIP level, built from a VipLevelRightsItem, and passes them between
 * components as a Parcelable. Each VipRightsItem becomes a VipEquityDetailsModel stamped with this
 * item's vipLevel. The list is parceled as a count followed by each detail, and createFromParcel
 * reads it back in that order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpRoomProto

data class VipEquityInfoModel(
    val vipLevel: Long, // vip等级
    val details: List<VipEquityDetailsModel>
) : Parcelable {

    constructor(proto: HttpRoomProto.VipLevelRightsItem) : this(
        vipLevel = proto.vipLevel,
        details = proto.vipRightsItemList?.map { VipEquityDetailsModel(it, proto.vipLevel) }
            ?: emptyList()
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(vipLevel)
        dest.writeInt(details.size)
        details.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<VipEquityInfoModel> {
        override fun createFromParcel(parcel: Parcel): VipEquityInfoModel {
            val vipLevel = parcel.readLong()
            // The count decides how many detail records are read; for example, 3 means three
            // VipEquityDetailsModel reads from the same parcel.
            val detailsSize = parcel.readInt()
            val vipEquityDetailsModels = mutableListOf<VipEquityDetailsModel>().also { list ->
                repeat(detailsSize) {
                    list.add(VipEquityDetailsModel.CREATOR.createFromParcel(parcel))
                }
            }
            return VipEquityInfoModel(vipLevel, vipEquityDetailsModels)
        }

        override fun newArray(size: Int): Array<VipEquityInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
