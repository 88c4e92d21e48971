/*
 * Holds the special-resource list, its update time in milliseconds and the resource file URL, and
 * travels between components as a Parcelable. It is built either from the protobuf response or by
 * the JSON deserializer. Parcel writing and reading must keep the same order: item count, each
 * item, the time, then the URL.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.protobuf.HttpRoomProto

import ijiami_majlis.s.s.s

import java.net.URI

data class SpecialResourceConfigModel(
    val specialResourceList: List<SpecialResourceConfigItemModel>,
    val updateUnix: Long,//更新时间 单位是毫秒
    val resourceFileUrl: String,//资源文件的url
) : Parcelable {

    /**
     * Scales the protobuf time by 1000 so the field holds milliseconds, so 1700 becomes 1700000; a
     * null list becomes empty and a null URL becomes an empty string.
     */
    constructor(proto: HttpRoomProto.GetSpecialResourceConfigResp) : this(
        specialResourceList = proto.specialResourceListList?.map { castProto ->
            SpecialResourceConfigItemModel(castProto)
        } ?: listOf(),
        updateUnix = proto.updateUnix * 1000,
        resourceFileUrl = proto.resourceFileUrl ?: "",
    )

    /**
     * Returns the configured file base URLs minus the one built from this URL's scheme and host.
     * The list is a copy, so MajlisConfig's own list stays unchanged, and remove drops only the
     * first match. URI.create throws on a malformed URL.
     */
    fun getFileDomainsList(): List<String> {
        val uri = URI.create(resourceFileUrl)
        val baseUrl = uri.scheme + s.d(byteArrayOf(),"") + uri.host
        return MajlisConfig.fileBaseUrlList.toMutableList().apply {
            remove(baseUrl)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(specialResourceList.size)
        specialResourceList.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeLong(updateUnix)
        parcel.writeString(resourceFileUrl)
    }
    companion object CREATOR : Parcelable.Creator<SpecialResourceConfigModel> {
        override fun createFromParcel(parcel: Parcel): SpecialResourceConfigModel {
            return SpecialResourceConfigModel(
                parcel.let { p ->
                    p.readInt()
                }.run {
                    ArrayList<SpecialResourceConfigItemModel>(this@run).apply {
                        for (item in 0 until this@run) {
                            add(SpecialResourceConfigItemModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SpecialResourceConfigModel?> {
            return arrayOfNulls(size)
        }
    }

}
