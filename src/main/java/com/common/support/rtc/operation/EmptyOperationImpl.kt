/*
 * Implements each abstract RTCOperation method as a no-op, so callers can hold a non-null
 * operation when nothing real backs it. Listener registration is dropped, so no RTCEventListener
 * callback ever fires. The music calls return -1 and isSpeakerOn reports false. The class is open,
 * so a subclass can override only the calls it supports. setDefaultAudioRoute keeps the
 * interface's empty default.
 */
package com.common.support.rtc.operation

import com.common.support.rtc.listener.RTCEventListener

/**
 * @Description    空的实现，只是不抛空指针保护，没有任何实际操作
 */
open class EmptyOperationImpl : RTCOperation {
    override fun joinChannel(
        token: String,
        channelName: String,
        userId: Long,
        otherUserIds: List<Long>,
        hasMicrophonePermission: Boolean,
        onFail: (Int) -> Unit
    ): Boolean {
        // Reports success although nothing is joined and onFail is never called. A caller that
        // treats true as joined will still receive no stream events.
        return true
    }

    override fun leaveChannel() {

    }

    override fun addEventListener(listener: RTCEventListener) {

    }

    override fun removeEventListener(listener: RTCEventListener) {

    }

    override fun clearEventListeners() {

    }

    override fun startMusic(
        filePath: String,
        localOnly: Boolean,
        musicOnly: Boolean,
        playTimes: Int,
        currentProgressInMillis: Int
    ): Int {
        return -1
    }

    override fun resumeMusic(): Int {
        return -1
    }

    override fun pauseMusic(): Int {
        return -1
    }

    override fun stopMusic(): Int {
        return -1
    }

    override fun setCurrentMusicProgress(progressInMillis: Int): Int {
        return -1
    }

    override fun getMusicProgressInMillis(): Int {
        return -1
    }

    override fun getMusicDurationInMillis(): Int {
        return -1
    }

    override fun updateToken(token: String) {

    }

    override fun toggleSpeaker(isOn: Boolean) {

    }

    override fun isSpeakerOn(): Boolean {
        return false
    }

    override fun adjustMusicVolume(volume: Int): Int {
        return -1
    }

    override fun togglePushLocalStream(
        isOn: Boolean,
        hasMicrophonePermission: Boolean
    ) {

    }

    override fun togglePullRemoteStream(userId: Long, isOn: Boolean) {

    }

    override fun toggleAllPullRemoteStream(isOn: Boolean) {

    }

    override fun destroy() {

    }
}
