/*
 * Implements BaseRTCOperation on top of the shared TRTCCloud instance, which is created and
 * configured lazily on first use. A join enters the room as audience; togglePushLocalStream
 * switches between anchor and audience and starts or stops the microphone. Music goes through the
 * audio effect manager under the single id MUSIC_ID. isLocalOn decides whether music is also
 * published to other users, and currentMusicVolume is kept so the publish volume can be restored.
 * Engine callbacks reach listeners through eventHandler. leaveChannel clears the engine listener,
 * so joinChannel sets it again on each join.
 */
package com.common.support.rtc

import android.content.Context

import com.common.support.rtc.operation.BaseRTCOperation
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.liteav.device.TXDeviceManagerImpl
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

internal class TencentOperationImpl private constructor(context: Context) : BaseRTCOperation() {

    companion object {
        /**
         * All music calls use this id, so they all address the same track.
         */
        const val MUSIC_ID = 1

        fun createInstance(context: Context) = TencentOperationImpl(context)
    }

    /**
     * Null before the first join and "" after leaving. A join is rejected only when the name
     * equals this value.
     */
    private var currentChannelName: String? = null
    /**
     * Read by adjustMusicVolume and by the music onStart callback to decide whether music is
     * published.
     */
    private var isLocalOn = false
    /**
     * Built with the listeners list, so engine events and music events reach the same listeners.
     */
    private val eventHandler = TencentEventHandler(listeners)
    /**
     * Volume evaluation and experimental settings are applied only once, on first access. The
     * listener is set here and again on every join.
     */
    private val trtcCloud by lazy {
        TRTCCloud.sharedInstance(context).apply {
            setListener(eventHandler)
            enableAudioVolumeEvaluation(true,
                TRTCCloudDef.TRTCAudioVolumeEvaluateParams().apply {
                    // Volume reports, and therefore onUserVoiceVolume, arrive at most every 400
                    // ms.
                    interval = 400
                    enableVadDetection = true
                })

            // 开启 AI 降噪
            callExperimentalAPI("{\"api\":\"enableAIDenoise\",\"params\":{\"enable\":true}}")

            // 设置 AI 降噪模式，style = 2
            callExperimentalAPI("{\"api\":\"setAudioAINSStyle\",\"params\":{\"style\":2}}")

            // 设置音频码率和系统音量类型
            callExperimentalAPI("{\"api\": \"setAudioQualityEx\",\"params\": {\"bitrate\": 20,\"systemVolumeType\":1}}")

            // 远端用户离开房间后保留音频禁言状态
            callExperimentalAPI("{\"api\":\"keepMuteStateAfterRemoteUserLeave\",\"params\":{\"audio\":true}}")

            if(RTCSdk.config.isLoggable) TRTCCloud.setLogLevel(1)
        }
    }
    private var isSpeakerOn = true
    /**
     * Default playout and publish volume; togglePushLocalStream(true) reapplies this value.
     */
    private var currentMusicVolume = 60

    override fun destroy() {
        rtcLogD("tencent destroy")
        // 确保 TRTCCloud 已初始化
        trtcCloud
        // Stops local audio, exits the room and clears the listener before the shared instance is
        // destroyed.
        leaveChannel()
        TRTCCloud.destroySharedInstance()
    }

    override fun isSpeakerOn(): Boolean {
        rtcLogD("tencent call is speaker on")
        return isSpeakerOn
    }

    override fun joinChannel(
        token: String,
        channelName: String,
        userId: Long,
        otherUserIds: List<Long>,
        hasMicrophonePermission: Boolean,
        onFail: (Int) -> Unit
    ): Boolean {
        // Example: calling join twice with "room1" and no leave in between makes the second call
        // invoke onFail(1) and return false.
        if(currentChannelName == channelName) {
            onFail.invoke(1)
            return false
        }
        currentChannelName = channelName
        val trtcParams = TRTCCloudDef.TRTCParams().apply {
            sdkAppId = RTCSdk.config.tencentAppId
            this.userId = userId.toString()
            strRoomId = channelName
            role = TRTCCloudDef.TRTCRoleAudience
            userSig = token
        }
        // Runs before enterRoom so early volume callbacks can already map the local user to "0".
        eventHandler.onJoinChannel(userId.toString())
        // leaveChannel set the listener to null, so it must be restored before entering the room.
        trtcCloud.setListener(eventHandler)
        trtcCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VOICECHATROOM)
        // Both flags are reset on every successful join, whatever state was set before.
        isSpeakerOn = true
        isLocalOn = true
        rtcLogD("tencent join Channel channelName:$channelName uid:$userId")
        return true
    }

    override fun leaveChannel() {
        rtcLogD("tencent leave Channel")
        trtcCloud.apply {
            stopLocalAudio()
            exitRoom()
            setListener(null)
        }
        currentChannelName = ""
        isLocalOn = false
    }

    override fun togglePushLocalStream(isOn: Boolean, hasMicrophonePermission: Boolean) {
        rtcLogD("tencent toggle push local stream, isOn is $isOn")
        isLocalOn = isOn
        // When pushing, the role is switched to anchor before local audio starts. The speaker
        // record is cleared so the next volume report is sent. The saved music volume is published
        // again.
        if (isLocalOn) {
            trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor)
            trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
            eventHandler.onPushLocalStream()
            trtcCloud.audioEffectManager.setMusicPublishVolume(MUSIC_ID, currentMusicVolume)
        } else {
            // When stopping, the role returns to audience and the music publish volume goes to 0.
            // Local playout volume is left unchanged.
            trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience)
            trtcCloud.stopLocalAudio()
            trtcCloud.audioEffectManager.setMusicPublishVolume(MUSIC_ID, 0)
        }
    }

    override fun togglePullRemoteStream(userId: Long, isOn: Boolean) {
        rtcLogD("tencent toggle pull remote stream, userId is $userId, isOn is $isOn")
        // muteRemoteAudio takes the opposite of isOn.
        trtcCloud.muteRemoteAudio(userId.toString(), !isOn)
    }

    override fun toggleAllPullRemoteStream(isOn: Boolean) {
        rtcLogD("tencent toggle all pull remote stream, isOn is $isOn")
        trtcCloud.muteAllRemoteAudio(!isOn)
    }

    override fun toggleSpeaker(isOn: Boolean) {
        rtcLogD("tencent toggle speaker, isOn is $isOn")
        // The requested state is stored whatever result setAudioRoute returns; the result is only
        // logged.
        isSpeakerOn = isOn
        val result = if (isOn) {
            trtcCloud.deviceManager.setAudioRoute(TXDeviceManagerImpl.audioRouteFromInt(0))
        } else {
            trtcCloud.deviceManager.setAudioRoute(TXDeviceManagerImpl.audioRouteFromInt(1))
        }
        rtcLogD("setAudioRoute result $result")
    }

    override fun updateToken(token: String) {
        rtcLogD("tencent update token")
    }

    override fun adjustMusicVolume(volume: Int): Int {
        rtcLogD("tencent adjust music volume, volume is $volume")
        // Playout volume always follows the new value. Publish volume changes only while the local
        // stream is on. Always returns 0.
        currentMusicVolume = volume
        trtcCloud.audioEffectManager.setMusicPlayoutVolume(MUSIC_ID, volume)
        if (isLocalOn) {
            trtcCloud.audioEffectManager.setMusicPublishVolume(MUSIC_ID, volume)
        }
        return 0
    }

    override fun startMusic(
        filePath: String,
        localOnly: Boolean,
        musicOnly: Boolean,
        playTimes: Int,
        currentProgressInMillis: Int
    ): Int {
        rtcLogD(
            "tencent start music, filePath is $filePath, localOnly is $localOnly, " +
            "musicOnly is $musicOnly, playTimes is $playTimes, currentProgressInMillis is $currentProgressInMillis"
        )
        currentMusicFilePath = filePath
        // The observer is registered before startPlayMusic so it receives this track's onStart.
        trtcCloud.audioEffectManager.setMusicObserver(MUSIC_ID, object : TXAudioEffectManager.TXMusicPlayObserver {
            override fun onStart(id: Int, errCode: Int) {
                if (!isLocalOn) {
                    trtcCloud.audioEffectManager.setMusicPublishVolume(MUSIC_ID, 0) // 不上麦默认静音不推给观众
                }
                if (errCode == 0) { //播放成功的回调
                    listeners.forEach {
                        it.onMusicPlayStart()
                    }
                } else { // 播放失败
                    listeners.forEach {
                        it.onMusicPlayError()
                    }
                }
            }

            override fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {
                listeners.forEach {
                    // Progress is narrowed from Long to Int milliseconds.
                    it.onMusicPlayProgressChange(curPtsMS.toInt())
                }
            }

            override fun onComplete(id: Int, errCode: Int) {
                if (errCode == 0) {
                    listeners.forEach {
                        it.onMusicPlayComplete()
                    }
                } else {
                    listeners.forEach {
                        it.onMusicPlayError()
                    }
                }
            }
        })
        val musicParam = TXAudioEffectManager.AudioMusicParam(MUSIC_ID, filePath).apply {
            // With localOnly set, the track is not published. loopCount is playTimes minus one, so
            // playTimes 3 gives loopCount 2. Playback starts at currentProgressInMillis.
            publish = !localOnly
            loopCount = playTimes - 1
            startTimeMS = currentProgressInMillis
        }
        trtcCloud.audioEffectManager.startPlayMusic(musicParam)
        // Returns 0 without checking the engine; failures arrive later through onStart or
        // onComplete as onMusicPlayError.
        return 0
    }

    override fun resumeMusic(): Int {
        rtcLogD("tencent resume music")
        trtcCloud.audioEffectManager.resumePlayMusic(MUSIC_ID)
        return 0
    }

    override fun pauseMusic(): Int {
        rtcLogD("tencent pause music")
        trtcCloud.audioEffectManager.pausePlayMusic(MUSIC_ID)
        return 0
    }

    override fun stopMusic(): Int {
        rtcLogD("tencent stop music")
        trtcCloud.audioEffectManager.stopPlayMusic(MUSIC_ID)
        return 0
    }

    override fun getMusicProgressInMillis(): Int {
        // The engine position is narrowed to Int milliseconds.
        val result = trtcCloud.audioEffectManager.getMusicCurrentPosInMS(MUSIC_ID).toInt()
        rtcLogD("tencent get music current progress, progress is $result")
        return result
    }

    override fun setCurrentMusicProgress(progressInMillis: Int): Int {
        rtcLogD("tencent set music progress, progress is $progressInMillis")
        trtcCloud.audioEffectManager.seekMusicToPosInMS(MUSIC_ID, progressInMillis)
        return 0
    }

    override fun getMusicDurationInMillis(): Int {
        val result =
            trtcCloud.audioEffectManager.getMusicDurationInMS(currentMusicFilePath).toInt()
        rtcLogD("tencent music total duration, duration is $result")
        return result
    }
}
