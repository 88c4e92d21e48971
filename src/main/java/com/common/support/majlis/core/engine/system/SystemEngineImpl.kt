/*
 * Implements the system notices by subscribing to the publisher's ban and level-upgrade codes. The
 * engine keeps no state of its own, and each call builds a new flow chain.
 */
package com.common.support.majlis.core.engine.system

import com.common.support.majlis.core.data.notification.SystemForbidModel
import com.common.support.majlis.core.data.notification.UserLevelUpgradeModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.NotificationCode

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class SystemEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), SystemEngine {

    /**
     * Ban notices are taken from SYSTEM_USER_BAN. The block flow in SystemEngine uses
     * SYSTEM_USER_BLOCK, so the two are separate streams with different models.
     */
    override fun systemForbidFlow(): Flow<SystemForbidModel> =
        NotificationPublisher.subscribe(NotificationCode.SYSTEM_USER_BAN) {
            LongLinkClientProto.NotifySystemUserBan.parseFrom(it)
        }.filterNotNull().map { SystemForbidModel(it) }

    override fun userLevelUpgradeModelFlow(): Flow<UserLevelUpgradeModel> =
        NotificationPublisher.subscribe(NotificationCode.USER_LEVEL_UPGRADE) {
            // The payload is parsed as NotifyUserLevelUpgrade, and the parsed message is handed
            // whole to UserLevelUpgradeModel.
            LongLinkClientProto.NotifyUserLevelUpgrade.parseFrom(it)
        }.filterNotNull().map { UserLevelUpgradeModel(it) }
}
