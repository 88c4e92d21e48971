/*
 * Turns TRTC engine callbacks into calls on every RTCEventListener. User IDs arrive as strings and
 * are forwarded as integers; an ID that does not parse is dropped. Speaker volume reports are
 * filtered by a threshold and forwarded only when the set of active speakers changes, using
 * latestSayingUsers as the record of the last report. onJoinChannel must run before volume
 * callbacks arrive so the local user is reported as 0. onPushLocalStream empties the record, so
 * the next volume report is always forwarded.
 */
package com.common.support.rtc

import android.os.Bundle

import com.common.support.rtc.listener.RTCEventListener
import com.common.support.rtc.route.RTCRouteType
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

internal class TencentEventHandler(private val listeners: List<RTCEventListener>) : TRTCCloudListener() {

    companion object {
        /**
         * A user counts as speaking only when volume is strictly above this value; a volume of
         * exactly 15 is treated as silent.
         */
        private const val SOUND_MIN_VOLUME = 15
    }

    /**
     * Set by onJoinChannel; until then no entry in a volume report is replaced by "0".
     */
    private var myUserId = ""
    /**
     * Speaker IDs from the last forwarded report, with the local user stored as "0". Only compared
     * against, never sent out directly.
     */
    private val latestSayingUsers = mutableListOf<String?>()

    /**
     * Example: with myUserId "5" and volumes [5:20, 42:10, 7:30], 42 is filtered out and the
     * result is ["0", "7"], which is reported as [0, 7].
     */
    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        userVolumes ?: return
        if (RTCSdk.config.isLoggable) {
            rtcLogD(
                "RTCAudio TencentEventHandler-onUserVoiceVolume speakers = ${
                    userVolumes.fold("") { acc, info ->
                        acc + " [userId = ${info.userId}, volume = ${info.volume}]"
                    }
                }")
        }
        // 自己的 userId 以 "0" 表示
        val sayingUsers: MutableList<String?> =
            userVolumes
                .filter { it.volume > SOUND_MIN_VOLUME }
                .map { if (it.userId == myUserId) "0" else it.userId }
                .toMutableList()
        // The check ignores order, so the same speakers listed in a different order do not fire a
        // new event.
        if (latestSayingUsers.size != sayingUsers.size || !latestSayingUsers.containsAll(sayingUsers)) {
            latestSayingUsers.clear()
            latestSayingUsers.addAll(sayingUsers)
            listeners.forEach {
                // Null and non-numeric IDs are removed here, so the reported list can be shorter
                // than sayingUsers.
                it.onSoundStreamChanged(sayingUsers.mapNotNull { s -> s?.toIntOrNull() })
            }
        }
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        rtcLogD("RTCAudio TencentEventHandler-onRemoteUserEnterRoom userId = $userId")
        userId?.toIntOrNull()?.let { remoteUserId ->
            listeners.forEach {
                it.onRemoteStreamAdded(listOf(remoteUserId))
            }
        }
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        rtcLogD("RTCAudio TencentEventHandler-onRemoteUserLeaveRoom userId = $userId, reason = $reason")
        userId?.toIntOrNull()?.let { remoteUserId ->
            listeners.forEach {
                it.onRemoteStreamRemoved(listOf(remoteUserId))
            }
        }
    }

    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        rtcLogD("RTCAudio TencentEventHandler-onError errCode = $errCode, errMsg = $errMsg")
        listeners.forEach {
            // The message falls back to the numeric code as text when errMsg is null.
            it.onError(errMsg ?: errCode.toString())
        }
    }

    override fun onAudioRouteChanged(newRoute: Int, oldRoute: Int) {
        rtcLogD("RTCAudio TencentEventHandler-onAudioRouteChanged newRoute = $newRoute, oldRoute = $oldRoute")
        // Any code outside 0 to 4 becomes DEFAULT.
        val route = when (newRoute) {
            1 -> RTCRouteType.EARPIECE
            0 -> RTCRouteType.PHONE_SPEAKER
            2 -> RTCRouteType.HEADSET
            3 -> RTCRouteType.BLUETOOTH_HEADSET
            4 -> RTCRouteType.EXTERNAL_SPEAKER
            else -> RTCRouteType.DEFAULT
        }
        listeners.forEach {
            it.onRouteChanged(route)
        }
    }

    override fun onEnterRoom(result: Long) {
        super.onEnterRoom(result)
        rtcLogD("RTCAudio TencentEventHandler-onEnterRoom result = $result")
        // A negative result is reported as an error; a successful entry is logged but not
        // forwarded.
        if (result < 0) {
            listeners.forEach {
                it.onError("onEnterRoom fail, errorCode = $result ")
            }
        }
    }

    internal fun onJoinChannel(userId: String) {
        myUserId = userId
    }

    internal fun onPushLocalStream() {
        latestSayingUsers.clear()
    }
}
