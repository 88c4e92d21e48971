/*
 * Holds an optional TradeGoodsModel, null by default, with its own string form.
 */
package com.common.support.majlis.ui.wallet

import com.common.support.majlis.core.data.request.TradeGoodsModel

import ijiami_majlis.s.s.s

data class TradeGoodsModelWrapper(
    val data: TradeGoodsModel? = null
) {
    /**
     * The result is the text from s.d followed by data, which prints as "null" when absent.
     */
    override fun toString(): String = s.d(byteArrayOf(), "") + data + ""
}
