package com.common.support.rtc.listener

import com.common.support.rtc.route.RTCRouteType

/**
 * @Description    rtc事件回调
 */
interface RTCEventListener {
    /**
     * 远端流加入channel，开始接收远端流回调
     */
    fun onRemoteStreamAdded(userIds: List<Int>) {}

    /**
     * 远端流停止，停止接收远端流回调
     */
    fun onRemoteStreamRemoved(userIds: List<Int>) {}

    /**
     * 混音状态开始
     */
    fun onMusicPlayStart() {}

    /**
     * 混音状态进度改变
     */
    fun onMusicPlayProgressChange(currentProgressInMillis: Int) {}

    /**
     * 混音状态停止
     */
    fun onMusicPlayComplete() {}

    /**
     * 混音状态错误
     */
    fun onMusicPlayError() {}

    /**
     * 声音流改变
     */
    fun onSoundStreamChanged(userIds: List<Int>) {}

    /**
     * 音频路由改变
     */
    fun onRouteChanged(routeType: RTCRouteType) {}

    /**
     * RTC错误
     */
    fun onError(errorMsg: String) {}

    /**
     * token过期
     */
    fun onTokenExpire() {}
}
