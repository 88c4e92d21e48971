/*
 * Runs audio-only channels and background music mixing through an RtcEngine, behind the
 * BaseRTCOperation interface. The engine is built lazily on first use with the app key from
 * RTCSdk.config, so RTCSdk.init must run before any call that touches it. Three fields carry state
 * between calls: currentChannelName blocks a repeat join, hasMicrophonePermission keeps the last
 * permission seen so a new grant can be detected, and currentMusic holds the last track that
 * started successfully so it can be restarted where it was. Pause, resume and stop keep the event
 * handler's progress timer in step with the mixing state.
 */
package com.common.support.rtc

import android.content.Context

import com.common.support.rtc.listener.RTCEventListener
import com.common.support.rtc.operation.BaseRTCOperation

import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.ChannelMediaOptions

/**
 * The constructor is private, so instances come only from createInstance.
 */
class AgoraOperationImpl private constructor(context: Context) : BaseRTCOperation() {

    private var hasMicrophonePermission = false
    /**
     * The handler gets the shared listeners and a callback that reads the current mixing position
     * from this instance.
     */
    private val eventHandler by lazy { AgoraEventHandler(listeners) { getMusicProgressInMillis() } }
    /**
     * Created on first access. Evaluating it creates eventHandler first. It reads RTCSdk.config,
     * which throws if RTCSdk.init has not run, because config is lateinit.
     */
    private val engine: RtcEngine by lazy {
        val rtcEngine = RtcEngine.create(context, RTCSdk.config.agoraAppKey, eventHandler)

        // disabled audio auto connect to bluetooth when bluetooth is on
        rtcEngine.apply {
            setParameters("{\"che.audio.force.bluetooth.a2dp\":0 }")
            // to speaker
            setDefaultAudioRoutetoSpeakerphone(true)
            // channel profile
            setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
            // turn on broadcast role
            setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            // audio profile and scenario
            setAudioProfile(
                /* profile = */1,
                /* scenario = */3
            )
            // report volumes every 400 ms
            enableAudioVolumeIndication(400, 3, true)
        }
    }
    /**
     * Set only when startMusic succeeds and cleared only when stopMusic succeeds. pauseMusic and
     * resumeMusic flip its isPlaying flag.
     */
    private var currentMusic: MusicModel? = null

    companion object {
        /**
         * Each call builds a new instance, and each instance has its own lazily created engine.
         */
        fun createInstance(context: Context): AgoraOperationImpl {
            return AgoraOperationImpl(context)
        }
    }

    private var currentChannelName = ""

    override fun joinChannel(
        token: String,
        channelName: String,
        userId: Long,
        otherUserIds: List<Long>,
        hasMicrophonePermission: Boolean,
        onFail: (errCode: Int) -> Unit,
    ): Boolean {
        this.hasMicrophonePermission = hasMicrophonePermission
        // Reading engine here forces its creation before the duplicate-channel check.
        val rtcEngine = engine
        // Joining the channel already recorded fails with code 1 and no engine call. The name is
        // recorded before the engine call and cleared again when the engine join fails; otherwise
        // only leaveChannel clears it.
        if (currentChannelName == channelName) {
            onFail(1)
            return false
        }
        currentChannelName = channelName

        // Subscribes to remote audio only and publishes nothing. Local audio stays off until
        // togglePushLocalStream turns it on.
        val channelOption = ChannelMediaOptions()
        channelOption.autoSubscribeAudio = true
        channelOption.autoSubscribeVideo = false
        channelOption.publishLocalAudio = false
        channelOption.publishLocalVideo = false
        // toInt keeps only the low 32 bits of the id. For example, 4294967297L becomes 1.
        val errCode = rtcEngine.joinChannel(token, channelName, "", userId.toInt(), channelOption)
        // Runs whether or not the join succeeded.
        rtcEngine.enableLocalAudio(false)
        rtcLogD("agora join Channel channelName:$channelName uid:$userId")
        if (errCode == Constants.ERR_OK) {
            return true
        }
        // Cleared so that a retry with the same name is not rejected as a duplicate.
        currentChannelName = ""
        onFail(errCode)
        return false
    }

    override fun leaveChannel() {
        rtcLogD("agora leave Channel")
        engine.leaveChannel()
        currentChannelName = ""
    }

    override fun togglePushLocalStream(isOn: Boolean, hasMicrophonePermission: Boolean) {
        rtcLogD("agora toggle push local stream, isOn is $isOn")
        // Stays -1 unless the permission-grant path below captures the real position.
        var musicProgress = -1
        // True only on a grant transition. For example, stored false, passed true and isOn true
        // takes this path. If the stored value is already true, it is skipped.
        if (isOn && !this.hasMicrophonePermission && hasMicrophonePermission) {
            musicProgress = getMusicProgressInMillis()
            // CASE: user accept microphone permission, the music may be interrupt
            // FIX: close microphone and reopen it again for ensuring the music won't be interrupt.
            engine.disableAudio()
            engine.enableAudio()
            // A local copy, because currentMusic is a mutable property and cannot be smart-cast.
            val curMusic = currentMusic
            if (curMusic != null) {
                // A paused track gets a one-shot listener. It pauses the track again when playback
                // starts, then removes itself, so the restart keeps the track paused.
                if (!curMusic.isPlaying) {
                    // CASE: when open a microphone permission music may be play immediately.
                    // FIX: pause music while it is start
                    addEventListener(object : RTCEventListener {
                        override fun onMusicPlayStart() {
                            pauseMusic()
                            removeEventListener(this)
                        }
                    })
                }
                // Restarts at the captured position, which is -1 if the engine reported a negative
                // one. On success, currentMusic is replaced by a model whose isPlaying is true
                // until the one-shot listener pauses it.
                startMusic(
                    curMusic.filePath,
                    curMusic.localOnly,
                    curMusic.musicOnly,
                    curMusic.playTimes,
                    musicProgress
                )
            }
        }
        // Stored after the check, so the next call compares against this value.
        this.hasMicrophonePermission = hasMicrophonePermission

        engine.enableLocalAudio(isOn)
        // CASE: if no microphone permission should mute audio stream
        // FIX: mute local stream when isOn is false to avoid no microphone permission case
        engine.muteLocalAudioStream(!isOn)
    }

    override fun togglePullRemoteStream(userId: Long, isOn: Boolean) {
        rtcLogD("agora toggle pull remote stream, userId is $userId, isOn is $isOn")
        // The id is truncated to Int the same way as in joinChannel. Muting is the inverse of
        // isOn.
        engine.muteRemoteAudioStream(userId.toInt(), !isOn)
    }

    override fun toggleAllPullRemoteStream(isOn: Boolean) {
        rtcLogD("agora toggle push local stream, isOn is $isOn")
        engine.muteAllRemoteAudioStreams(!isOn)
    }

    override fun toggleSpeaker(isOn: Boolean) {
        rtcLogD("agora toggle speaker, isOn is $isOn")
        engine.setEnableSpeakerphone(isOn)
    }

    override fun isSpeakerOn(): Boolean {
        rtcLogD("agora call is speaker on")
        return engine.isSpeakerphoneEnabled
    }

    override fun setDefaultAudioRoute(isSpeaker: Boolean) {
        rtcLogD("agora set default audio route, isSpeaker is $isSpeaker")
        engine.setDefaultAudioRoutetoSpeakerphone(isSpeaker)
    }

    override fun updateToken(token: String) {
        rtcLogD("agora update token")
        engine.renewToken(token)
    }

    override fun destroy() {
        rtcLogD("agora destroy")
        eventHandler.cancelMusicProgressTimer()
        // Goes through leaveChannel so that currentChannelName is cleared as well.
        leaveChannel()
        RtcEngine.destroy()
    }

    // ********* music controller **************//

    override fun adjustMusicVolume(volume: Int): Int {
        rtcLogD("agora adjust music volume, volume is $volume")
        // The engine returns 0 on success. Every other value becomes FAIL.
        val ret = engine.adjustAudioMixingVolume(volume)
        return if (ret == 0) RTCRespCode.SUCCESS else RTCRespCode.FAIL
    }

    override fun startMusic(
        filePath: String,
        localOnly: Boolean,
        musicOnly: Boolean,
        playTimes: Int,
        currentProgressInMillis: Int
    ): Int {
        rtcLogD("agora start music, filePath is $filePath, localOnly is $localOnly, musicOnly is $musicOnly, playTimes is $playTimes, currentProgressInMillis is $currentProgressInMillis")
        val isSuccess = engine.startAudioMixing(
            /* filePath = */filePath,
            /* loopback = */localOnly,
            /* replace = */musicOnly,
            /* cycle = */playTimes,
            /* startPos = */currentProgressInMillis
        ) == 0
        return if (isSuccess) {
            // Keeps the arguments so togglePushLocalStream can restart this track. isPlaying
            // starts as true.
            currentMusic = MusicModel(filePath, localOnly, musicOnly, playTimes)
            RTCRespCode.SUCCESS
        } else {
            RTCRespCode.FAIL
        }
    }

    override fun resumeMusic(): Int {
        rtcLogD("agora resume music")
        return if (engine.resumeAudioMixing() == 0) {
            // With no current track, nothing is marked, but the progress timer still resumes.
            currentMusic?.isPlaying = true
            eventHandler.resumeMusicProgressTimer()
            RTCRespCode.SUCCESS
        } else {
            RTCRespCode.FAIL
        }
    }

    override fun pauseMusic(): Int {
        rtcLogD("agora pause music")
        return if (engine.pauseAudioMixing() == 0) {
            currentMusic?.isPlaying = false
            eventHandler.cancelMusicProgressTimer()
            RTCRespCode.SUCCESS
        } else {
            RTCRespCode.FAIL
        }
    }

    override fun stopMusic(): Int {
        rtcLogD("agora stop music")
        return if (engine.stopAudioMixing() == 0) {
            currentMusic = null
            eventHandler.cancelMusicProgressTimer()
            RTCRespCode.SUCCESS
        } else {
            RTCRespCode.FAIL
        }
    }

    override fun getMusicProgressInMillis(): Int {
        val position = engine.audioMixingCurrentPosition
        rtcLogD("agora get music current progress, progress is $position")
        // Any negative engine value becomes -1. For example, -3 gives -1.
        return if (position < 0) -1 else position
    }

    override fun setCurrentMusicProgress(progressInMillis: Int): Int {
        rtcLogD("agora set music progress, progress is $progressInMillis")
        return if (engine.setAudioMixingPosition(progressInMillis) == 0)
            RTCRespCode.SUCCESS else RTCRespCode.FAIL
    }

    override fun getMusicDurationInMillis(): Int {
        val ret = engine.audioMixingDuration
        rtcLogD("agora get music total duration, duration is $ret")
        // Returned as the engine reports it, without the negative mapping used for progress.
        return ret
    }

}
