/*
 * hasArrears is true for any non-null value other than NONE, so REFUND_FROZEN gives true and null
 * gives false.
 */
package com.common.support.majlis.core.type

/** 余额冻结状态，取值同服务端 frozenStatus */
enum class FrozenBalanceType(val value: Int) {
    NONE(0),
    /** 退款后欠款，余额被冻结 */
    REFUND_FROZEN(1);

    companion object {
        @JvmStatic
        fun hasArrears(type: FrozenBalanceType?): Boolean = type != null && type != NONE
    }
}
