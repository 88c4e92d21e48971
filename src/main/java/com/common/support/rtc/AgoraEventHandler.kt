/*
 * Turns Agora RTC engine callbacks into calls on every registered RTCEventListener. Route codes
 * become RTCRouteType, errors are passed on as strings, and token expiry is forwarded without the
 * token. Volume callbacks are reduced to a list of current speakers, kept in latestSayingUsers
 * with the last local-volume sample, and listeners hear only when that list changes. Audio-mixing
 * states start or stop an AgoraMusicProgressTimer that reads getMusicProgressFun once a second.
 */
package com.common.support.rtc

import com.common.support.rtc.listener.RTCEventListener
import com.common.support.rtc.route.RTCRouteType

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler

class AgoraEventHandler(
    private val listeners: List<RTCEventListener>,
    private val getMusicProgressFun: () -> Int
) : IRtcEngineEventHandler() {

    /**
     * Time and volume of the latest local-only volume callback; later remote callbacks count the
     * local user as speaking only within SELF_SAYING_DURATION of that time.
     */
    private var selfLastSayingTimeStamp = 0L
    private var selfLastSayingVolume = 0

    /**
     * Built on first use, so no timer exists until mixing first plays or a resume is requested.
     */
    private val musicProgressTimer by lazy { AgoraMusicProgressTimer(getMusicProgressFun) }

    // 最新说话用户
    private val latestSayingUsers = mutableListOf<Int>()

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        rtcLogD("RTCAudio AgoraEventHandler-onRemoteAudioStateChanged uid = $uid, state = $state, reason = $reason, elapsed = $elapsed")
        //远端音频开始
        if(state == 2) {
            listeners.forEach{
                it.onRemoteStreamAdded(listOf(uid))
            }
        }
    }

    override fun onError(err: Int) {
        rtcLogD("RTCAudio AgoraEventHandler-onError err = $err")
        listeners.forEach {
            it.onError(err.toString())
        }
    }

    override fun onAudioRouteChanged(routing: Int) {
        rtcLogD("RTCAudio AgoraEventHandler-onAudioRouteChanged $routing")
        // Codes outside -1..5 also fall back to DEFAULT.
        val rtcRoute = when (routing) {
            -1 -> RTCRouteType.DEFAULT
            0 -> RTCRouteType.HEADSET
            1 -> RTCRouteType.EARPIECE
            2 -> RTCRouteType.HEADSET_WITHOUT_MIC
            3 -> RTCRouteType.PHONE_SPEAKER
            4 -> RTCRouteType.EXTERNAL_SPEAKER
            5 -> RTCRouteType.BLUETOOTH_HEADSET
            else -> {
                RTCRouteType.DEFAULT
            }
        }
        listeners.forEach {
            it.onRouteChanged(rtcRoute)
        }
    }

    override fun onTokenPrivilegeWillExpire(token: String) {
        rtcLogD("RTCAudio AgoraEventHandler-onTokenPrivilegeWillExpire")
        listeners.forEach {
            it.onTokenExpire()
        }
    }

    /**
     * Tracks who is currently speaking: a single entry with uid 0 is the local user's volume,
     * other callbacks carry remote users; listeners are told only when the set of speakers changes.
     */
    override fun onAudioVolumeIndication(
        speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?,
        totalVolume: Int
    ) {
        if (speakers == null) return
        if(RTCSdk.config.isLoggable) {
            rtcLogD("RTCAudio AgoraEventHandler-onAudioVolumeIndication speakers = ${
                speakers.fold("") { p, c ->
                    "$p [channelId = ${c.channelId}, userId = ${c.uid}, volume = ${c.volume}]"
                }
            }")
        }

        //如果只有 0 代表当前为本地用户音量采集
        if(speakers.size == 1 && speakers.first().uid == 0){
            selfLastSayingTimeStamp = System.currentTimeMillis()
            selfLastSayingVolume = speakers.first().volume
            return
        }

        val users = mutableListOf<Int>()
        // Only volumes strictly above SOUND_MIN_VOLUME count, so a volume of exactly 15 is left
        // out.
        speakers.filter{it.volume > SOUND_MIN_VOLUME}.forEach {
            users.add(it.uid)
        }
        //若本地回调没有采集到本地麦音量也要监听
        if(System.currentTimeMillis() - selfLastSayingTimeStamp < SELF_SAYING_DURATION && selfLastSayingVolume > SOUND_MIN_VOLUME) {
            users.add(0)
        } else {
            // Zeroing the timestamp keeps uid 0 out until a fresh local-only callback, even though
            // the old volume is kept.
            selfLastSayingTimeStamp = 0L
        }

        //对比最新有变化就改变
        if(latestSayingUsers.size != users.size || !latestSayingUsers.containsAll(users)) {
            latestSayingUsers.clear()
            latestSayingUsers.addAll(users)
            listeners.forEach {
                it.onSoundStreamChanged(users.toList())
            }
        }
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        rtcLogD("RTCAudio AgoraEventHandler-onAudioMixingStateChanged state = $state, errorCode = $errorCode")
        when(state) {
            //混音播放中
            Constants.AUDIO_MIXING_STATE_PLAYING -> {
                // start cancels any running timer first; every tick, including the immediate first
                // one, sends both onMusicPlayStart and the current progress.
                musicProgressTimer.start{
                    listeners.forEach { listener ->
                        listener.onMusicPlayStart()
                        listener.onMusicPlayProgressChange(it)
                    }
                }
            }

            //混音播放错误状态
            Constants.AUDIO_MIXING_STATE_FAILED -> {
                // With error code 702 nothing is sent and the timer keeps running.
                if(errorCode != 702) {
                    listeners.forEach {
                        it.onMusicPlayError()
                    }
                    cancelMusicProgressTimer()
                }
            }

            //混音播放结束状态
            Constants.AUDIO_MIXING_STATE_STOPPED -> {
                // Other stop reasons send nothing and leave the timer running.
                if(errorCode == Constants.AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED) {
                    listeners.forEach {
                        it.onMusicPlayComplete()
                    }
                    cancelMusicProgressTimer()
                }
            }
        }
    }

    fun resumeMusicProgressTimer() {
        // Unlike the playing state, this reports only progress, without onMusicPlayStart.
        musicProgressTimer.start { progress ->
            listeners.forEach {
                it.onMusicPlayProgressChange(progress)
            }
        }
    }

    fun cancelMusicProgressTimer() {
        musicProgressTimer.cancel()
    }

    companion object {
        //持续时间1.2秒
        private const val SELF_SAYING_DURATION = 1200L
        private const val SOUND_MIN_VOLUME = 15
    }
}
