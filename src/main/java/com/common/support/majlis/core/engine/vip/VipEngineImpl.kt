/*
 * Tracks the user's VIP level without storing it: vipLevel reads it from the profile through the
 * basicInfo lambda and falls back to 0. A coroutine started at construction listens for pushed
 * level changes and writes this user's new level into the profile. queryVipInfo also writes the
 * fetched level and builds one pager entry per level from the minimum to the maximum. Both writes
 * do nothing while the lambda returns null.
 */
package com.common.support.majlis.core.engine.vip

import com.common.support.majlis.core.data.notification.UserVipChangeModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.data.request.VipInfoModel
import com.common.support.majlis.core.data.request.VipInfoUIModel
import com.common.support.majlis.core.data.request.VipLevelInfoUIModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** [basicInfo] reads the user's profile, whose VIP level this engine keeps up to date. */
internal class VipEngineImpl(
    private val userId: Long,
    private val basicInfo: () -> UserInfoBasicModel?,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), VipEngine {

    /**
     * Resolved on first use, so the net service is read only when the VIP info is first requested.
     */
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    init {
        launchCoroutine {
            // Pushes about other users are skipped here; userVipChangeFlow itself still passes
            // them to its own callers.
            userVipChangeFlow().collect { if (it.userId == userId) basicInfo()?.updateVipLevel(it.vipLevel) }
        }
    }

    /**
     * This is 0 while no profile is cached.
     */
    override val vipLevel: Long get() = basicInfo()?.getVipLevel() ?: 0L

    /**
     * True only when the level reaches the lowest VIP level, so a missing profile counts as its
     * level 0.
     */
    override val isVip: Boolean get() = vipLevel >= VipLevelConstants.minLevel()

    /**
     * Every call opens a new subscription; payloads that parse to null are dropped.
     */
    override fun userVipChangeFlow(): Flow<UserVipChangeModel> =
        NotificationPublisher.subscribe(NotificationCode.USER_ROYAL_LEVEL_CHANGE) {
            LongLinkClientProto.NotifyUserRoyalLevelChange.parseFrom(it)
        }.filterNotNull().map { UserVipChangeModel(it) }

    /**
     * On success, the current level reported by the server is also written into the cached
     * profile.
     */
    override suspend fun queryVipInfo(): Response<VipInfoUIModel> = requestApi({
        newHttpApi.requestMyVipInfo(HttpRoomProto.GetUserVipLevelInfoReq.getDefaultInstance())
    }) { createUIModel(VipInfoModel(it)) }.also { response ->
        response.data?.let { basicInfo()?.updateVipLevel(it.model.levelInfo.vipCurrentLevel) }
    }

    private fun createUIModel(model: VipInfoModel): VipInfoUIModel {
        val info = model.levelInfo
        val maxLevel = VipLevelConstants.maxLevel()
        // One entry per level, each with the same current level, scores and effective flag. For
        // example, levels 1 to 3 give three entries.
        val levels = (VipLevelConstants.minLevel()..maxLevel).map { level ->
            VipLevelInfoUIModel(
                level, maxLevel, info.vipCurrentLevel, info.currentScore, info.maintainScore, info.upgradeScore,
                info.effective
            )
        }
        // When the current level is outside the range, indexOfFirst gives -1 and coerceAtLeast
        // turns it into 0, so the pager opens on the first entry.
        val index = levels.indexOfFirst { it.level == info.vipCurrentLevel }.coerceAtLeast(0)
        return VipInfoUIModel(model, levels, index)
    }
}
