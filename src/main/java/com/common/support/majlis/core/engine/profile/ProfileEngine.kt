/*
 * Declares the two room profile requests, room info and room experience, each answered as a
 * Response wrapping its model.
 */
package com.common.support.majlis.core.engine.profile

import com.common.support.majlis.core.data.request.RoomExpInfoModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

/**
 * The room's profile page: its info and its experience.
 */
interface ProfileEngine : BaseEngine {

    suspend fun requestRoomInfo(): Response<RoomProfileModel>

    suspend fun requestRoomExpInfo(): Response<RoomExpInfoModel>
}
