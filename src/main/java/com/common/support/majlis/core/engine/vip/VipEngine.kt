package com.common.support.majlis.core.engine.vip

import com.common.support.majlis.core.data.notification.UserVipChangeModel
import com.common.support.majlis.core.data.request.VipInfoUIModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.flow.Flow

/** The user's VIP level, its changes and the VIP page's data. */
interface VipEngine : BaseEngine {

    val vipLevel: Long

    val isVip: Boolean

    /** VIP level changes of any user, pushed by the server. */
    fun userVipChangeFlow(): Flow<UserVipChangeModel>

    /** The user's VIP level, scores and equities, with one entry per level for the level pager. */
    suspend fun queryVipInfo(): Response<VipInfoUIModel>
}
