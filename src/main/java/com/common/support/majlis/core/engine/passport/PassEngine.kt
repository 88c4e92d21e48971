package com.common.support.majlis.core.engine.passport

import android.content.Context

import com.common.support.majlis.core.data.notification.PassportLevelRewardModel
import com.common.support.majlis.core.data.request.PassportEntranceModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The passport (season pass) entrance: its link and status.
 */
interface PassEngine : BaseEngine {

    fun passportStatusFlow(): StateFlow<PassportEntranceModel>

    suspend fun requestPassportEntrance(): Response<PassportEntranceModel>

    fun updatePassportStatus(model: PassportEntranceModel)

    /** The page to open for the passport, null when there is none. */
    fun openPassport(context: Context): String?
}

/** Level rewards and new passes of the passport, pushed by the server. */
fun passportLevelFlowImpl(): Flow<PassportLevelRewardModel> =
    NotificationPublisher.subscribe(NotificationCode.PASSPORT_LEVEL_REWARD) {
        LongLinkClientProto.NotifyPassportLevelReward.parseFrom(it)
    }.filterNotNull().map { PassportLevelRewardModel(it) }
