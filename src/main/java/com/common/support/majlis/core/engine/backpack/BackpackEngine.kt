package com.common.support.majlis.core.engine.backpack

import com.common.support.majlis.core.data.request.BackpackGiftItemModel
import com.common.support.majlis.core.data.request.BackpackWearPropModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

/** The gifts in the user's backpack, and the props (avatar frame, bubble) that users wear. */
interface BackpackEngine : BaseEngine {

    suspend fun requestBackpackGiftList(): Response<List<BackpackGiftItemModel>>

    suspend fun requestWearingProp(userIds: List<Long>): Response<List<BackpackWearPropModel>>
}
