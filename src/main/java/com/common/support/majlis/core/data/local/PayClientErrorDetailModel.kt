/*
 * Carries one error found while the pay client checks its environment, together with the chosen
 * pay type and the pay SDK, app and SDK versions, and can cross process boundaries as a
 * Parcelable. errCode and errMsg are also passed up to BaseClientErrorDetailModel. When appVersion
 * and sdkVersion are omitted, they take the MajlisConfig values current at construction time.
 * writeToParcel and Creator must agree on field order, and CREATOR is the field Android looks up
 * to rebuild instances.
 */
package com.common.support.majlis.core.data.local

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.MajlisConfig

import ijiami_majlis.s.s.s

/**
 * 支付客户端检查环境中出现的错误
 *
 * @param payType 选择的支付方式
 * @param paySdkVersion 支付sdk版本
 * @param appVersion App版本
 * @param sdkVersion SDK版本
 */
data class PayClientErrorDetailModel(
    override val errCode: Int,
    override val errMsg: String,
    val payType: String,
    val paySdkVersion: String,
    val appVersion: String = MajlisConfig.appVersion,
    val sdkVersion: String = MajlisConfig.sdkVersion
) : BaseClientErrorDetailModel(errCode, errMsg), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equal only when all six properties match, the same set hashCode uses, so equal objects
     * always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this===other) {
            return true
        }

        if (other !is PayClientErrorDetailModel) {
            return false
        }

        if (errCode != other.errCode) {
            return false
        }

        if (errMsg != other.errMsg) {
            return false
        }

        if (payType != other.payType) {
            return false
        }

        if (paySdkVersion != other.paySdkVersion) {
            return false
        }

        if (appVersion != other.appVersion) {
            return false
        }

        if (sdkVersion != other.sdkVersion) {
            return false
        }

        return true
    }

    /**
     * Folds the six hashes with multiplier 31 in the order equals checks them; for example,
     * errCode 1 followed by an errMsg hash h gives 31 + h before payType is added.
     */
    override fun hashCode(): Int {
        var result = errCode.hashCode()

        result = 31 * result + errMsg.hashCode()
        result = 31 * result + payType.hashCode()
        result = 31 * result + paySdkVersion.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + sdkVersion.hashCode()

        return result
    }

    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$errCode${s.d(byteArrayOf(), "")}$errMsg${s.d(byteArrayOf(), "")}$payType${s.d(byteArrayOf(), "")}$paySdkVersion${s.d(byteArrayOf(), "")}$appVersion${s.d(byteArrayOf(), "")}$sdkVersion"
    }

    /**
     * Writes the fields in a fixed order that createFromParcel reads back one by one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errCode)
        parcel.writeString(errMsg)
        parcel.writeString(payType)
        parcel.writeString(paySdkVersion)
        parcel.writeString(appVersion)
        parcel.writeString(sdkVersion)
    }

    class Creator : Parcelable.Creator<PayClientErrorDetailModel> {
        /**
         * Reads in the write order, and each !! throws if a null string sits in that slot.
         */
        override fun createFromParcel(parcel: Parcel): PayClientErrorDetailModel {
            return PayClientErrorDetailModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PayClientErrorDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayClientErrorDetailModel> = Creator()
    }
}
