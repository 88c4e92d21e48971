/*
 * Stand-alone friend HTTP calls. Each function takes the HttpApi and ids from its caller, builds
 * one request proto, and lets requestApi turn the reply into a model, or into Unit when only
 * success matters. No function keeps state, so callers must supply the current user id every time.
 */
package com.common.support.majlis.core.engine.friend

import com.common.support.majlis.core.data.request.FriendApplyModel
import com.common.support.majlis.core.data.request.FriendInRoomInfo
import com.common.support.majlis.core.data.request.FriendListResultModel
import com.common.support.majlis.core.engine.chat.utils.ChatIdManager
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.request.HttpApi
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.FriendApplyStatusType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserRelationType

/** Chat message type of a friend application: it travels to the target user as a chat message. */
internal const val FRIEND_APPLY_MSG_TYPE = 17

/**
 * The message carries no body, only the recipient, the type and an id that ChatIdManager builds
 * from the sender's id.
 */
internal suspend fun requestAddFriend(httpApi: HttpApi, userId: Long, targetUserId: Long): Response<Unit> = requestApi({
    httpApi.sendMsg(
        HttpApiWebExtraProto.SendMsgReq.newBuilder().setToUserId(targetUserId).setMsgType(FRIEND_APPLY_MSG_TYPE)
            .setMsgId(ChatIdManager.createMsgId(userId)).build()
    )
}) { }

/**
 * Lists the applications for userId; each reply entry becomes a FriendApplyModel.
 */
internal suspend fun requestFriendApplyList(httpApi: HttpApi, userId: Long): Response<List<FriendApplyModel>> = requestApi({
    httpApi.findApplyList(HttpApiWebExtraProto.FindApplyListReq.newBuilder().setUserId(userId).build())
}) { resp -> resp.listList.map { FriendApplyModel(it) } }

/**
 * handleType.value must be a number that AgreeType knows, because forNumber returns null for any
 * other number.
 */
internal suspend fun requestHandleFriendApply(
    httpApi: HttpApi, applyId: Long, handleType: FriendApplyStatusType
): Response<Unit> = requestApi({
    httpApi.handleApply(
        HttpApiWebExtraProto.DealApplyReq.newBuilder().setId(applyId)
            .setAgree(HttpApiCommonProto.AgreeType.forNumber(handleType.value)).build()
    )
}) { }

/**
 * The reply's raw fType number is turned into a UserRelationType by TypeConstructor.
 */
internal suspend fun requestUserRelation(httpApi: HttpApi, userId: Long, targetUserId: Long): Response<UserRelationType> =
    requestApi({
        httpApi.findRelation(
            HttpApiWebExtraProto.FindRelationReq.newBuilder().setUserId(userId).setTargetUserId(targetUserId).build()
        )
    }) { TypeConstructor.createUserRelationType(it.fTypeValue) }

/**
 * The whole reply proto goes to FriendListResultModel; the request sends no paging parameters.
 */
internal suspend fun requestFriendList(httpApi: HttpApi, userId: Long): Response<FriendListResultModel> = requestApi({
    httpApi.findFriendList(HttpApiWebExtraProto.FindFriendListReq.newBuilder().setUserId(userId).build())
}) { FriendListResultModel(it) }

/**
 * Removes the relation between userId and targetUserId; the reply carries nothing that is used
 * here.
 */
internal suspend fun requestDeleteFriend(httpApi: HttpApi, userId: Long, targetUserId: Long): Response<Unit> = requestApi({
    httpApi.deleteFriend(
        HttpApiWebExtraProto.DeleteFriendRelationReq.newBuilder().setUserId(userId).setTargetUserId(targetUserId).build()
    )
}) { }

/**
 * Reply entries map one-to-one, in server order, to FriendInRoomInfo.
 */
internal suspend fun requestFriendInRoomInfo(httpApi: HttpApi, userId: Long): Response<List<FriendInRoomInfo>> = requestApi({
    httpApi.getFriendInRoomInfo(HttpApiWebProto.GetUserFriendOnlineRoomIdReq.newBuilder().setUserId(userId).build())
}) { resp -> resp.listList.map { FriendInRoomInfo(it) } }
