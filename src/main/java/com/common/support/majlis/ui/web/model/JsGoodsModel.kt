/*
 * Holds one goods entry, built directly or from a TradeGoodsModel whose eleven fields map
 * one-to-one by name.
 */
package com.common.support.majlis.ui.web.model

import com.common.support.majlis.core.data.request.TradeGoodsModel

/**
 *  Goods info handed to web pages.
 */
data class JsGoodsModel(
    val id: Long,
    val appId: Int,
    val thirdId: String,
    val name: String,
    val amount: Int,
    val price: Float,
    val showPrice: String,
    val onSale: Boolean,
    val fSort: Int,
    val icon: String,
    val fType: Int
) {
    /**
     * No parameter has a default, so a field added to the class must also be mapped here or this
     * call fails to compile.
     */
    constructor(model: TradeGoodsModel) : this(
        id = model.id,
        appId = model.appId,
        thirdId = model.thirdId,
        name = model.name,
        amount = model.amount,
        price = model.price,
        showPrice = model.showPrice,
        onSale = model.onSale,
        fSort = model.fSort,
        icon = model.icon,
        fType = model.fType
    )
}
