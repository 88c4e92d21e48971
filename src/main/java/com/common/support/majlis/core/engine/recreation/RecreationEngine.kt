package com.common.support.majlis.core.engine.recreation

import com.common.support.majlis.core.data.bean.LuckyNumberConfigInfoBean
import com.common.support.majlis.core.data.notification.CountdownStateModel
import com.common.support.majlis.core.data.notification.LuckyNumberModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.LuckyDrawNumberType
import com.common.support.majlis.core.type.LuckyDrawRangeType
import com.common.support.majlis.core.type.LuckyNumberGetType
import kotlinx.coroutines.flow.Flow

/**
 * 娱乐相关接口
 * */
interface RecreationEngine : BaseEngine {

    /** 支持时间倒计时 */
    fun isSupportTimeCount(): Boolean

    /** 更新房间倒计时状态 */
    fun timeCountNotify(countdownStateModel: CountdownStateModel)

    /** 房间倒计时状态 */
    fun roomCountdownStateFlow(): Flow<CountdownStateModel>

    /** 倒计时是否开启状态 */
    fun countTimeIsOpen(): Boolean

    /** 获取房间倒计时设置的时间 */
    fun getRoomCountSetTime(): Long

    /** 是否支持幸运号码 */
    fun isSupportLuckyNumberSetting(): Boolean

    /** 幸运号码配置列表变更 */
    fun luckyNumberSettingConfigListFlow(): Flow<List<LuckyNumberConfigInfoBean>>

    /** 更新幸运号码 */
    fun luckyNumberUpdateFlow(): Flow<LuckyNumberConfigInfoBean>

    /** 幸运号码状态推送 */
    fun luckyNumberFlow(): Flow<LuckyNumberModel>

    /** 开始幸运号码播报  */
    suspend fun playLuckyNumber(luckyNumberConfigInfoBean: LuckyNumberConfigInfoBean): Response<Unit>

    /** 是否支持抽奖功能 */
    fun isSupportLuckyDraw(): Boolean

    /** 开始幸运抽奖 */
    suspend fun playLuckyDraw(rangeType: LuckyDrawRangeType, numberType: LuckyDrawNumberType): Response<Unit>

    /** 更新幸运号码*/
    suspend fun updateLuckyNumber(luckyNumberConfigInfoBean: LuckyNumberConfigInfoBean): Response<Unit>

    /** 获取幸运号码列表  */
    suspend fun getLuckyNumberConfig(type: LuckyNumberGetType): Response<List<LuckyNumberConfigInfoBean?>>

    /**
     * 发送倒计时计时控制消息;
     */
    fun sendTimerCtlRequest(ctlState: Int, timerValueSet: Int = 0)
}
