/*
 * Turns a resource-config protobuf response into a list of ResourceConfigModel plus a timestamp,
 * and flattens it into a Parcel. Null proto entries are dropped before mapping. Writing puts the
 * list size first, then each item's fields, then the timestamp, and CREATOR reads them back in
 * that order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

data class ResourceConfigRespModel(
    // 资源配置项列表
    val configList: List<ResourceConfigModel>,
    // 上次更新时间戳
    val lastUpdateTimeStamp: Long
) : Parcelable {
    constructor(proto: HttpApiWebExtraProto.GetResourceConfigResp) : this(
        proto.listList?.filterNotNull()?.map { ResourceConfigModel(it) } ?: emptyList(),
        proto.lastUpdateTs
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceConfigRespModel> {
            override fun createFromParcel(parcel: Parcel): ResourceConfigRespModel {
                // The leading count says how many items to read before the timestamp; with len 0
                // the loop is skipped and only the long follows.
                val len = parcel.readInt()
                val newList = mutableListOf<ResourceConfigModel>()
                for (index in 0 until len) {
                    newList.add(ResourceConfigModel.CREATOR.createFromParcel(parcel))
                }
                val lastUpdateTimeStamp = parcel.readLong()
                return ResourceConfigRespModel(newList, lastUpdateTimeStamp)
            }

            override fun newArray(size: Int): Array<ResourceConfigRespModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.configList.size)
        this.configList.forEach { emoticON -> emoticON.writeToParcel(dest, flags) }
        dest.writeLong(this.lastUpdateTimeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }
}
