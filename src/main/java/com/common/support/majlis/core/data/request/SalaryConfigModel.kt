/*
 * Carries one salary tier, a grade range with its reward rate, built from a WageConf proto and
 * passed across an Android Parcel. writeToParcel and Creator.createFromParcel share a fixed order
 * of int, int, double that both must keep.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto

import ijiami_majlis.s.s.s

data class SalaryConfigModel(val minGrade: Int, val maxGrade: Int, val rewardRate: Double) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalaryConfigModel> = Creator()
    }

    /**
     * minLevel and maxLevel map to minGrade and maxGrade; nothing checks that the minimum is not
     * above the maximum.
     */
    constructor(proto: HttpApiCommonProto.WageConf) : this(proto.minLevel, proto.maxLevel, proto.rewardRate)

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalaryConfigModel) return false

        if (minGrade != other.minGrade) return false
        if (maxGrade != other.maxGrade) return false
        // compareTo rather than == treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches Double.hashCode used below.
        return rewardRate.compareTo(other.rewardRate) == 0
    }

    override fun hashCode(): Int {
        var result = minGrade
        result = 31 * result + maxGrade
        result = 31 * result + rewardRate.hashCode()
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + minGrade +
                s.d(byteArrayOf(), "") + maxGrade +
                s.d(byteArrayOf(), "") + rewardRate
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minGrade)
        dest.writeInt(maxGrade)
        dest.writeDouble(rewardRate)
    }

    class Creator : Parcelable.Creator<SalaryConfigModel> {
        override fun newArray(size: Int): Array<SalaryConfigModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads in writeToParcel's order; swapping the two int reads would silently exchange
         * minGrade and maxGrade.
         */
        override fun createFromParcel(parcel: Parcel): SalaryConfigModel {
            return SalaryConfigModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble())
        }
    }
}
