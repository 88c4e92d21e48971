/*
 * Holds a room's countdown timer and lucky-number state, and sends the timer, lucky-number and
 * lucky-draw requests over the socket API. Pushes registered in init feed the countdown state flow
 * and the lucky-number update flow. The config list flow is filled only by getLuckyNumberConfig
 * with ALL. Permission checks combine the role from RoleEngine with the admin flags in the shared
 * RoomInfoBean, which this engine also writes when a lucky-number setting arrives.
 */
package com.common.support.majlis.core.engine.recreation

import com.common.support.majlis.core.data.bean.LuckyNumberConfigInfoBean
import com.common.support.majlis.core.data.bean.RoomInfoBean
import com.common.support.majlis.core.data.notification.CountdownStateModel
import com.common.support.majlis.core.data.notification.LuckyNumberModel
import com.common.support.majlis.core.data.notification.LuckyNumberSettingUpdateModel
import com.common.support.majlis.core.data.notification.TimerCtlModel
import com.common.support.majlis.core.data.notification.mapToCountdownStateModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.notifyFlow
import com.common.support.majlis.core.engine.room.onNotify
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.LuckyDrawNumberType
import com.common.support.majlis.core.type.LuckyDrawRangeType
import com.common.support.majlis.core.type.LuckyNumberGetType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class RecreationEngineImpl(
    private val roomInfo: RoomInfoBean,
    private val roleEngine: RoleEngine,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), RecreationEngine {

    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }
    /**
     * Holds the last countdown pushed or set through timeCountNotify; countTimeIsOpen and
     * getRoomCountSetTime read its current value.
     */
    private val countdown = MutableStateFlow(CountdownStateModel())
    private val configList = MutableStateFlow<List<LuckyNumberConfigInfoBean>>(emptyList())
    /**
     * This flow has no replay: an update emitted while nobody collects is lost, and a late
     * collector sees only later updates. The extra buffer of 4 lets emit return without waiting
     * for slow collectors until four updates are pending.
     */
    private val configUpdate = MutableSharedFlow<LuckyNumberConfigInfoBean>(extraBufferCapacity = 4)

    init {
        // Timer pushes go through timeCountNotify, the same entry point outside callers use, so
        // both paths end in countdown.
        onNotify(NotificationCode.TIMER_CTL, { TimerCtlModel(LongLinkClientProto.TimerCtlOpNotify.parseFrom(it)).mapToCountdownStateModel() }) {
            timeCountNotify(it)
        }
        onNotify(NotificationCode.LUCKY_NUMBER_SETTING, { LuckyNumberSettingUpdateModel(LongLinkClientProto.NoticeSetLuckyNumberRange.parseFrom(it)) }) {
            // The shared RoomInfoBean is written before the emit, so code that reads roomInfo when
            // the update arrives already sees the new config.
            roomInfo.luckyNumberConfigInfoBean = it.luckyNumberGameModeConfigInfo
            configUpdate.emit(it.luckyNumberGameModeConfigInfo)
        }
    }

    /** The owner may; a manager when the owner allowed it. */
    private fun allowed(adminAllowed: Boolean) = roleEngine.isRoomOwner() || (roleEngine.isRoomManager() && adminAllowed)

    /**
     * All three checks read the role and the flags at call time. The owner always passes, and a
     * manager passes only when the matching admin flag is set. For example, a manager with
     * canAdminSetLuckyDraw false gets false from isSupportLuckyDraw. Any other role gets false.
     */
    override fun isSupportTimeCount(): Boolean = allowed(roomInfo.canAdminSetTimeCount)

    override fun isSupportLuckyNumberSetting(): Boolean = allowed(roomInfo.canAdminSetLuckyNumber)

    override fun isSupportLuckyDraw(): Boolean = allowed(roomInfo.canAdminSetLuckyDraw)

    override fun timeCountNotify(countdownStateModel: CountdownStateModel) {
        countdown.value = countdownStateModel
    }

    override fun roomCountdownStateFlow(): Flow<CountdownStateModel> = countdown.asStateFlow()

    override fun countTimeIsOpen(): Boolean = countdown.value.isOpen()

    override fun getRoomCountSetTime(): Long = countdown.value.timerSet

    override fun luckyNumberSettingConfigListFlow(): Flow<List<LuckyNumberConfigInfoBean>> = configList.asStateFlow()

    override fun luckyNumberUpdateFlow(): Flow<LuckyNumberConfigInfoBean> = configUpdate.asSharedFlow()

    /**
     * Each call builds a flow over LUCKY_NUMBER pushes parsed as NotifyLuckyNumber; this engine
     * keeps no state for them.
     */
    override fun luckyNumberFlow(): Flow<LuckyNumberModel> = notifyFlow(NotificationCode.LUCKY_NUMBER) {
        LuckyNumberModel(LongLinkClientProto.NotifyLuckyNumber.parseFrom(it))
    }

    override suspend fun playLuckyNumber(luckyNumberConfigInfoBean: LuckyNumberConfigInfoBean): Response<Unit> = requestApi({
        socketApi.sendLuckyNumber(LongLinkClientProto.LuckyNumberV2Req.newBuilder().setRoomId(roomInfo.roomId).build())
    }) { }

    /**
     * The range and number types go over the wire as their value fields, not as ordinals.
     */
    override suspend fun playLuckyDraw(rangeType: LuckyDrawRangeType, numberType: LuckyDrawNumberType): Response<Unit> = requestApi({
        socketApi.setLuckyDraw(
            LongLinkClientProto.LotteryApplianceReq.newBuilder().setRoomId(roomInfo.roomId)
                .setLotteryRangeValue(rangeType.value).setLotteryNumberValue(numberType.value).build()
        )
    }) { }

    /**
     * Only the config id is sent, and no local state changes here. roomInfo and
     * luckyNumberUpdateFlow change only when the LUCKY_NUMBER_SETTING push handled in init
     * arrives.
     */
    override suspend fun updateLuckyNumber(luckyNumberConfigInfoBean: LuckyNumberConfigInfoBean): Response<Unit> = requestApi({
        socketApi.setLuckyNumberRangeAndPrice(
            LongLinkClientProto.SetLuckyNumberRangeAndPriceV2Req.newBuilder().setRoomId(roomInfo.roomId)
                .setLuckyNumberGameModeConfigId(luckyNumberConfigInfoBean.luckyNumberGameModeConfigId).build()
        )
    }) { }

    /** All the configs (also to [luckyNumberSettingConfigListFlow]) or the room's current one. */
    override suspend fun getLuckyNumberConfig(type: LuckyNumberGetType): Response<List<LuckyNumberConfigInfoBean?>> {
        // The get type is sent as its ordinal, so reordering LuckyNumberGetType changes what the
        // server is asked for.
        val response = requestApi({
            socketApi.getLuckyNumberModeConfig(
                LongLinkClientProto.LuckyNumberGameModeConfigReq.newBuilder().setRoomId(roomInfo.roomId).setGetType(type.ordinal).build()
            )
        }) { resp -> resp.configListList.map { LuckyNumberConfigInfoBean(it) } }
        val list = response.data
        // Only a successful ALL request replaces the cached list; any other type, or a failure,
        // leaves configList as it was.
        if (list != null && type == LuckyNumberGetType.ALL) configList.value = list
        // Re-wrapped with the same code, message and data to fit the nullable element type of the
        // declared return.
        return Response.create(response.code, response.message, list)
    }

    override fun sendTimerCtlRequest(ctlState: Int, timerValueSet: Int) {
        // The result is not returned to the caller. countdown is not touched here; it changes only
        // through the TIMER_CTL push or timeCountNotify.
        launchCoroutine {
            requestApi({
                socketApi.timerCtlRequest(
                    LongLinkClientProto.TimerCtlOpReq.newBuilder().setRoomId(roomInfo.roomId)
                        .setTimerStateValue(ctlState).setTimerValueSet(timerValueSet.toLong()).build()
                )
            }) { }
        }
    }
}
