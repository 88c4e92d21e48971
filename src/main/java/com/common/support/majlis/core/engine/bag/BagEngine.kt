package com.common.support.majlis.core.engine.bag

import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

/** The user's bag: owned avatar frames, bubbles, profile cards and room backgrounds. */
interface BagEngine : BaseEngine {

    suspend fun getAvatarFramePackList(): Response<List<BagGoodsModel>>

    suspend fun getBubblePackList(): Response<List<BagGoodsModel>>

    suspend fun getProfilePackList(): Response<List<BagGoodsModel>>

    suspend fun getBackgroundPackList(userId: Long): Response<List<BagGoodsModel>>
}
