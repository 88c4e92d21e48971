/*
 * Holds one frozen-balance refund record for display and Android parceling. It is built from a
 * protobuf DebtRecord, turning its second-based timestamps into local date strings. writeToParcel
 * and the private Parcel constructor must keep the same field order: refund time, recharge time,
 * type name, value. mapToFrozenBalanceRefundWrapperModel copies the record into the local wrapper
 * model.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.data.local.FrozenBalanceRefundWrapperModel
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.FrozenBalanceProductType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.ui.utils.MajlisDateUtils

data class FrozenBalanceRefundHistoryModel(
    val refundTime: String,//退款的时间
    val rechargeTime: String,//充值时间
    val type: FrozenBalanceProductType,//商品类型
    val value: Long//这个还款记录具体存了多少钱
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrozenBalanceRefundHistoryModel> = object :
            Parcelable.Creator<FrozenBalanceRefundHistoryModel> {

            override fun createFromParcel(parcel: Parcel): FrozenBalanceRefundHistoryModel {
                return FrozenBalanceRefundHistoryModel(parcel)
            }

            override fun newArray(size: Int): Array<FrozenBalanceRefundHistoryModel?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Goes through the proto constructor with the protobuf default instance, whose numeric
         * fields are zero, so both dates come out as the formatted epoch-zero date.
         */
        fun createDefault(): FrozenBalanceRefundHistoryModel {
            return FrozenBalanceRefundHistoryModel(HttpRoomProto.DebtRecord.getDefaultInstance())
        }
    }

    // 时间戳为秒，转换为毫秒后格式化为本地日期
    constructor(proto: HttpRoomProto.DebtRecord) : this(
        MajlisDateUtils.utcToLocal(
            proto.refundTimeUnix * 1000,
            MajlisDateUtils.DDMMYYYYPattern
        ),
        MajlisDateUtils.utcToLocal(
            proto.rechargeTimeUnix * 1000,
            MajlisDateUtils.DDMMYYYYPattern
        ),
        TypeConstructor.createFrozenBalanceProductType(proto.productTypeValue),
        proto.number
    )

    /**
     * Reads in exactly the order writeToParcel writes. The !! throws if a null string arrives, and
     * valueOf throws IllegalArgumentException for a name that is not a FrozenBalanceProductType
     * constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        FrozenBalanceProductType.valueOf(parcel.readString()!!),
        parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundTime)
        parcel.writeString(rechargeTime)
        // The enum is written by its name so that valueOf can restore it, which means renaming a
        // constant breaks reading parcels that hold the old name.
        parcel.writeString(type.name)
        parcel.writeLong(value)
    }

    /**
     * Passes 0L for the wrapper's first two Long arguments and passes the four fields on
     * unchanged.
     */
    fun mapToFrozenBalanceRefundWrapperModel(): FrozenBalanceRefundWrapperModel {
        return FrozenBalanceRefundWrapperModel(
            0L,
            0L,
            refundTime,
            rechargeTime,
            type,
            value)
    }
}
