package com.common.support.majlis.core.engine.avatarframe

import com.common.support.majlis.core.data.notification.SendAvatarFrameModel
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.flow.Flow

/**
 * Avatar frames given to users in the room.
 */
interface AvatarFrameEngine : BaseEngine {

    /** The frames that can be given (empty until [requestAllAvatarFrames] answered). */
    val avatarFrames: List<StoreGoodsModel>

    suspend fun requestAllAvatarFrames(): Response<List<StoreGoodsModel>>

    suspend fun requestBackpackRedPoint(): Response<Boolean>

    suspend fun sendAvatarFrame(avatarFrameId: Long, userId: Long): Response<Unit>

    suspend fun sendAvatarFrameToAllOnMic(avatarFrameId: Long): Response<Unit>

    fun sendAvatarFrameFlow(): Flow<SendAvatarFrameModel>
}
