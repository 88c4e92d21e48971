/*
 * Shared helpers for the room's setting requests. Two wrappers create a setting request with the
 * room id and apply the caller's builder lambda, so only the fields it sets are sent; each returns
 * Response<Unit> from requestApi. A boolean-to-flag conversion feeds the integer permission
 * fields, and initialProfile builds a RoomProfileModel from the login's room data.
 */
package com.common.support.majlis.core.engine.room

import com.common.support.majlis.core.data.request.RoomInfoModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response

// The room setting requests of RoomEngineImpl; only the fields that [build] sets change.

internal suspend fun requestRoomSetting(roomId: Long, build: HttpApiWebProto.RoomSettingReq.Builder.() -> Unit): Response<Unit> =
    requestApi({
        // setRoomId comes before apply(build), so a build lambda that sets roomId would override
        // it.
        MajlisCoreNetService.roomHttpApi.updateRoomSetting(HttpApiWebProto.RoomSettingReq.newBuilder().setRoomId(roomId).apply(build).build())
    }) { }

/**
 * Same pattern as requestRoomSetting, against the V2 endpoint and its request type.
 */
internal suspend fun requestRoomSettingV2(roomId: Long, build: HttpApiWebExtraProto.UpdateRoomSettingV2Req.Builder.() -> Unit): Response<Unit> =
    requestApi({
        MajlisCoreNetService.roomHttpApi.updateRoomSettingV2(
            HttpApiWebExtraProto.UpdateRoomSettingV2Req.newBuilder().setRoomId(roomId).apply(build).build()
        )
    }) { }

/**
 * true becomes 1 and false becomes 0, as the integer permission fields of the setting request
 * expect.
 */
internal fun Boolean.toFlag() = if (this) 1 else 0

/** The profile known from the login, until the room's profile is answered. */
internal fun initialProfile(room: RoomInfoModel): RoomProfileModel = RoomProfileModel(
    HttpRoomProto.GetRoomInfoResp.newBuilder()
        .setRoomId(room.roomId).setPrettyId(room.showId).setName(room.name).setImage(room.imageUrl).setNotice(room.announcement)
        .setLevel(room.level).setRegion(room.region.value).setType(room.type.value).setBackgroundImage(room.backgroundUrl)
        .setCurrentMicNum(room.micCount).setCurrentAllLive(room.currentOnMicType.value).setMemberGroupName(room.memberGroupName)
        .build()
)
