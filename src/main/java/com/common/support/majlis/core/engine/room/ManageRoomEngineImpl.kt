/*
 * Enters, re-enters, switches and leaves rooms over the long-link socket API, and creates or finds
 * rooms over HTTP. Each entry path first unlocks a password room when a password is given, then
 * sends the login or jump request. When the answer carries data, a new RoomEngineImpl is built
 * from it and handed to MajlisCoreEngine.replaceRoomEngine. Leaving takes the room engine out of
 * the registry before the logout request goes out in the background, so the room is left locally
 * whatever the server answers. destroyCurrentRoom also publishes the left room's id on a shared
 * flow.
 */
package com.common.support.majlis.core.engine.room

import com.common.support.majlis.core.data.request.FindMyRoomModel
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.data.request.LoginRoomResultModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.logD

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

/**
 * The room engine of a room entered is `RoomEngineImpl(result: LoginRoomResultModel)` (same package); it takes the
 * place of the previous one in MajlisCoreEngine, which destroys that.
 */
internal class ManageRoomEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), ManageRoomEngine {

    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }
    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }

    /**
     * With no replay, an id sent while nobody collects is lost. The one-slot buffer lets tryEmit
     * succeed while a collector is still busy with the previous id.
     */
    private val destroyCurrentRoomFlow = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    /**
     * Returns null in two cases: when no password is given, so the unlock step is skipped, or when
     * the unlock succeeded. Otherwise it returns the failed unlock response, which callers convert
     * and return at once.
     */
    private suspend fun unlock(roomId: Long, password: String): Response<Unit>? {
        if (password.isEmpty()) return null
        return requestApi({
            socketApi.unlockPwdRoom(
                LongLinkClientProto.UnlockPwdRoomReq.newBuilder().setRoomId(roomId).setPassword(password).build()
            )
        }) { }.takeIf { !it.isSuccess }
    }

    private suspend fun requestLogin(roomId: Long, reconnect: Boolean): Response<LoginRoomResultModel> = requestApi({
        socketApi.loginRoom(LongLinkClientProto.LogInReq.newBuilder().setRoomId(roomId).setReConnect(reconnect).build())
    }) { LoginRoomResultModel(it) }

    /**
     * Copies only the code and message, so the caller gets a failure of its own result type with
     * no data.
     */
    private fun <T> failed(response: Response<*>): Response<T> = Response.create(response.code, response.message)

    override suspend fun login(roomId: Long, userId: Long, password: String): Response<LoginRoomResultModel> {
        logD(logTag) { "$roomId $userId" }
        // A wrong password stops here, before any login request is sent.
        unlock(roomId, password)?.let { return failed(it) }
        val response = requestLogin(roomId, false)
        // The registry changes only when data came back; a failed login leaves the current room
        // engine as it is.
        response.data?.let { MajlisCoreEngine.replaceRoomEngine(RoomEngineImpl(it)) }
        return response
    }

    override suspend fun relogin(roomId: Long, userId: Long, password: String): Response<LoginRoomResultModel> {
        logD(logTag) { "$roomId $userId" }
        unlock(roomId, password)?.let { return failed(it) }
        val response = requestLogin(roomId, true)
        val result = response.data
        // The engine is rebuilt only when the registry holds a different room or none. For
        // example, if the registry is in room 12 and relogin is for 12, the existing engine and
        // its child engines stay. If it is in room 7 or empty, a new engine takes its place.
        if (result != null && MajlisCoreEngine.roomEngine?.roomInfo?.roomId != roomId) {
            MajlisCoreEngine.replaceRoomEngine(RoomEngineImpl(result))
        }
        return response
    }

    override suspend fun changeRoom(
        targetRoomId: Long,
        password: String,
        currentRoomId: Long
    ): Response<LoginRoomResultModel> {
        logD(logTag) { "$currentRoomId $targetRoomId" }
        unlock(targetRoomId, password)?.let { return failed(it) }
        // Switching uses one jump request rather than a logout followed by a login; currentRoomId
        // is only logged.
        val response = requestApi({
            socketApi.jumpRoom(LongLinkClientProto.JumpRoomReq.newBuilder().setRoomId(targetRoomId).build())
        }) { LoginRoomResultModel(it) }
        response.data?.let { MajlisCoreEngine.replaceRoomEngine(RoomEngineImpl(it)) }
        return response
    }

    /** Takes the room engine out of the registry and tells the server; null when no room is open. */
    private fun leave(onLeft: (suspend () -> Unit)?): Long? {
        // With no room engine registered there is nothing to leave, so nothing is sent and null is
        // returned.
        val roomId = MajlisCoreEngine.roomEngine?.roomInfo?.roomId ?: return null
        // Cleared before the request, so the registry is empty at once, even while the logout is
        // still in flight.
        MajlisCoreEngine.replaceRoomEngine(null)
        // The logout result is ignored: onLeft runs after the request whether it succeeded or
        // failed.
        launchCoroutine {
            requestApi({
                socketApi.logoutRoom(LongLinkClientProto.LogOutReq.newBuilder().setRoomId(roomId).build())
            }) { }
            onLeft?.invoke()
        }
        return roomId
    }

    override fun logout(onLogout: (() -> Unit)?) {
        // When a room was open, onLogout runs on the main thread after the request. When no room
        // was open, leave returns null and onLogout runs at once on the caller's thread.
        leave { withContext(Dispatchers.Main) { onLogout?.invoke() } } ?: onLogout?.invoke()
    }

    override fun destroyCurrentRoom() {
        // The id is published only when a room was actually open.
        leave(null)?.let { destroyCurrentRoomFlow.tryEmit(it) }
    }

    override fun destroyCurrentRoomFlow(): Flow<Long> = destroyCurrentRoomFlow.asSharedFlow()

    override suspend fun createRoom(createDiamond: Long): Response<HallRoomModel> {
        logD(logTag) { createDiamond.toString() }
        return requestApi({ httpApi.createRoom(HttpApiWebExtraProto.CreateRoomReq.newBuilder().setCreateDiamond(createDiamond).build()) }) {
            HallRoomModel(it.room)
        }
    }

    override suspend fun requestMyRoom(): Response<FindMyRoomModel> =
        requestApi({ httpApi.findMyRoom(HttpApiWebExtraProto.FindMyRoomReq.getDefaultInstance()) }) { FindMyRoomModel(it) }

    override suspend fun requestRecommendRoomId(): Response<Long> =
        requestApi({ httpApi.getGuideRoomId(HttpApiWebExtraProto.GetGuideRoomIdReq.getDefaultInstance()) }) { it.roomId }
}
