/*
 * Defines the system-notice contract, plus a top-level flow for account blocks. Each flow
 * subscribes to a notification code, parses the payload as the matching long-link protobuf, drops
 * nulls and wraps the message in a model.
 */
package com.common.support.majlis.core.engine.system

import com.common.support.majlis.core.data.notification.SystemBlockUserModel
import com.common.support.majlis.core.data.notification.SystemForbidModel
import com.common.support.majlis.core.data.notification.UserLevelUpgradeModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.NotificationCode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * System notices addressed to the user: forbidden to speak, level upgrades.
 */
interface SystemEngine : BaseEngine {

    fun systemForbidFlow(): Flow<SystemForbidModel>

    fun userLevelUpgradeModelFlow(): Flow<UserLevelUpgradeModel>
}

/** The server blocked the user's account. */
fun systemBlockUserFlowImpl(): Flow<SystemBlockUserModel> =
    NotificationPublisher.subscribe(NotificationCode.SYSTEM_USER_BLOCK) {
        // Any entry that the subscription yields as null is dropped by filterNotNull before the
        // model is built.
        LongLinkClientProto.NoticeSystemUserBlock.parseFrom(it)
    }.filterNotNull().map { SystemBlockUserModel(it) }
