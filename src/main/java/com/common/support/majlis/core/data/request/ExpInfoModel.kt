/*
 * Carries one experience-gain rule: its gain type, the amount gained today, the daily cap, the
 * unit and the experience per unit. It is built from an HttpApiCommonProto.ExpSum or restored from
 * a Parcel. The proto constructor maps fields by position: todaySum comes from expSum,
 * singleDayCap from expMax, unit from single and expPerUnit from experience. writeToParcel and the
 * CREATOR companion must keep the same five-field order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.ObtainExpType
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_majlis.s.s.s

/**
 * 经验获取信息模型
 */
data class ExpInfoModel(
    val obtainType: ObtainExpType,//经验类型
    val todaySum: Int,//今日已获取经验
    val singleDayCap: Int,//单日上限
    val unit: Int,//单位
    val expPerUnit: Int//一单位时间获得经验
) : Parcelable {
    /**
     * fType is turned into an ObtainExpType by TypeConstructor, and the remaining ints are copied
     * unchanged.
     */
    constructor(proto: HttpApiCommonProto.ExpSum) : this(
        TypeConstructor.createObtainExpType(proto.fType),
        proto.expSum,
        proto.expMax,
        proto.single,
        proto.experience
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpInfoModel) return false

        if (obtainType != other.obtainType) return false
        if (todaySum != other.todaySum) return false
        if (singleDayCap != other.singleDayCap) return false
        if (unit != other.unit) return false
        return expPerUnit == other.expPerUnit
    }

    override fun hashCode(): Int {
        var result = obtainType.hashCode()
        result = 31 * result + todaySum.hashCode()
        result = 31 * result + singleDayCap.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + expPerUnit.hashCode()
        return result
    }

    override fun toString(): String {
        return s.d(
            byteArrayOf(),
            ""
        ) + obtainType + s.d(
            byteArrayOf(),
            ""
        ) + todaySum + s.d(
            byteArrayOf(),
            ""
        ) + singleDayCap + s.d(
            byteArrayOf(),
            ""
        ) + unit + s.d(
            byteArrayOf(),
            ""
        ) + expPerUnit + ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, not by ordinal, so reordering ObtainExpType constants keeps
        // parcels readable. Renaming one makes valueOf throw IllegalArgumentException on read.
        parcel.writeString(obtainType.name)
        parcel.writeInt(todaySum)
        parcel.writeInt(singleDayCap)
        parcel.writeInt(unit)
        parcel.writeInt(expPerUnit)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExpInfoModel> {
        override fun createFromParcel(parcel: Parcel): ExpInfoModel {
            return ExpInfoModel(
                ObtainExpType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExpInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
