package com.common.support.majlis.core.engine.backpack

import com.common.support.majlis.core.data.request.BackpackWearPropModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

/** The props (avatar frame, bubble) that users wear. */
interface BackpackEngine : BaseEngine {

    suspend fun requestWearingProp(userIds: List<Long>): Response<List<BackpackWearPropModel>>
}
