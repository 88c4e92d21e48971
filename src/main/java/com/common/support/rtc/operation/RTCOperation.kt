package com.common.support.rtc.operation

import com.common.support.rtc.listener.RTCEventListener

/**
 * @Description    RTC基本操作
 */
interface RTCOperation {

    /**
     * 加入channel
     *
     * @param hasMicrophonePermission 是否有麦克风权限
     */
    fun joinChannel(
        token: String,
        channelName: String,
        userId: Long,
        otherUserIds: List<Long>,
        hasMicrophonePermission: Boolean,
        onFail: (Int)->Unit
    ): Boolean



    /**
     * 离开channel
     */
    fun leaveChannel()

    /**
     * 添加监听器
     */
    fun addEventListener(listener: RTCEventListener)

    /**
     * 移除监听器
     */
    fun removeEventListener(listener: RTCEventListener)

    /**
     * 清除监听器
     */
    fun clearEventListeners()

    /**
     * 开始播放音乐
     *
     * @param filePath 文件路径
     * @param localOnly 是否仅本地
     * @param musicOnly 是否仅音乐
     * @param playTimes 播放次数
     * @param currentProgressInMillis 播放位置 单位:毫秒
     *
     * @return 错误码
     */
    fun startMusic(
        filePath: String,
        localOnly: Boolean,
        musicOnly: Boolean,
        playTimes: Int,
        currentProgressInMillis: Int
    ): Int

    /**
     * 恢复播放
     */
    fun resumeMusic(): Int

    /**
     * 暂停播放
     */
    fun pauseMusic(): Int

    /**
     * 停止播放
     */
    fun stopMusic(): Int

    /**
     * 调整播放进度
     */
    fun setCurrentMusicProgress(progressInMillis: Int): Int

    /**
     * 获取播放进度
     */
    fun getMusicProgressInMillis(): Int

    /**
     * 获取音乐总时长
     */
    fun getMusicDurationInMillis(): Int

    /**
     * 设置音量
     */
    fun adjustMusicVolume(volume: Int): Int

    /**
     * 更新token信息
     */
    fun updateToken(token: String): Unit

    /**
     * 开启扬声器
     */
    fun toggleSpeaker(isOn: Boolean)

    /**
     * 是否开启扬声器
     */
    fun isSpeakerOn(): Boolean

    /**
     * 设置默认音频路由
     * @param isSpeaker 是否开启扬声器
     */
    fun setDefaultAudioRoute(isSpeaker: Boolean) {
    }

    /**
     * 推本地流
     * @param hasMicrophonePermission 是否有麦克风权限
     */
    fun togglePushLocalStream(isOn: Boolean, hasMicrophonePermission: Boolean)

    /**
     * 拉某个远程流
     */
    fun togglePullRemoteStream(userId: Long, isOn: Boolean)

    /**
     * 拉所有远程流
     */
    fun toggleAllPullRemoteStream(isOn: Boolean)

    fun destroy()
}
