/*
 * Holds one resource configuration entry taken from a common HTTP protobuf and carries it across a
 * Parcel. The proto constructor turns null strings into empty strings, so the three String fields
 * never hold null. CREATOR relies on this when it asserts non-null on read.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto

data class ResourceConfigModel(
    // 资源唯一标识ID
    val resourceId: String,
    // 资源路径
    val resourcePath: String,
    // 渠道类型
    val channelType: Int,
    // 版本号
    val version: String,
    // 上次更新时间戳
    val lastUpdateTimeStamp: Long
) : Parcelable {
    constructor(proto: HttpApiCommonProto.ResourceConfigItem) : this(
        proto.resourceId ?: "",
        proto.resourcePath ?: "",
        proto.channelType,
        proto.version ?: "",
        proto.lastUpdateTs
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceConfigModel> {
            override fun createFromParcel(parcel: Parcel): ResourceConfigModel {
                return ResourceConfigModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ResourceConfigModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.resourceId)
        dest.writeString(this.resourcePath)
        dest.writeInt(this.channelType)
        dest.writeString(this.version)
        dest.writeLong(this.lastUpdateTimeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }
}
