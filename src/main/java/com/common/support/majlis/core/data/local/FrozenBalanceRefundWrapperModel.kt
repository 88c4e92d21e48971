/*
 * Parcelable record of one frozen-balance refund: diamond and gold debts, refund and recharge
 * times as strings, the product type and a value, with a factory for cases where only the debts
 * are known.
 */
package com.common.support.majlis.core.data.local

import android.os.Parcelable
import com.common.support.majlis.core.type.FrozenBalanceProductType
import kotlinx.parcelize.Parcelize

/**
 * 冻结余额退款信息
 *
 * [diamondsDebt] 表示冻结余额中，资产损失掉的钻石
 * [goldsDebt] 表示冻结余额中，资产损失掉的黄金
 * [refundTime] 当前解冻的时间
 * [rechargeTime] 当前充值的时间点
 * [type]: 表示当前解冻的相关操作归属于哪种类型
 */
@Parcelize
data class FrozenBalanceRefundWrapperModel(
    val diamondsDebt: Long,
    val goldsDebt: Long,
    val refundTime: String,
    val rechargeTime: String,
    val type: FrozenBalanceProductType,
    val value: Long
): Parcelable {

    companion object {
        /**
         * 只有欠款信息时，使用此方法构建一个默认实现
         */
        fun createDefault(diamondsDebt: Long, goldsDebt: Long): FrozenBalanceRefundWrapperModel {
            // Times become empty strings, type becomes UNKNOWN and value becomes 0, so
            // createDefault(5, 0) carries only the 5-diamond debt.
            return FrozenBalanceRefundWrapperModel(
                diamondsDebt = diamondsDebt,
                goldsDebt = goldsDebt,
                refundTime = "",
                rechargeTime = "",
                type = FrozenBalanceProductType.UNKNOWN,
                value = 0L,
            )
        }
    }
}
