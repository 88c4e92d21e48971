package com.common.support.majlis.core.engine.store

import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.StoreGoodsType

/** The store: goods by category, buying, wearing bag goods and the bag's red dots. */
interface StoreEngine : BaseEngine {

    suspend fun getStoreList(category: StoreGoodsType): Response<List<StoreGoodsModel>>

    /** Buys [id] at the [price] the user saw. */
    suspend fun requestPurchase(id: Long, price: Long, category: StoreGoodsType): Response<Unit>

    /** Wears ([isUse]) or takes off a bag good; the data is [isUse]. */
    suspend fun requestUserWear(
        id: Long, userId: Long, goodsType: StoreGoodsType, isUse: Boolean, data: BagGoodsModel?
    ): Response<Boolean>

    suspend fun requestBagRedPoint(): Response<Boolean>

    /** One red dot per bag tab, in the order of [StoreGoodsType]. */
    suspend fun requestBagTabRedPoint(): Response<List<Boolean>>
}
