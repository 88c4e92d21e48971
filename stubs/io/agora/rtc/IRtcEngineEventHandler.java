// Stand-in for Agora's io.agora.rtc.IRtcEngineEventHandler: the callbacks the RtcEngine stand-in drives.
package io.agora.rtc;

/**
 * Only these callbacks exist here; the SDK class declares many more.
 */
public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
        public String channelId;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onError(int err) {}

    public void onAudioRouteChanged(int routing) {}

    public void onTokenPrivilegeWillExpire(String token) {}

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}

    public void onAudioMixingStateChanged(int state, int errorCode) {}
}
