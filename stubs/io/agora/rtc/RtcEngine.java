// Stand-in for Agora's io.agora.rtc.RtcEngine (libagora-rtc-sdk.so cannot load on the JVM): channel, mute, route and mixing state from the calls, handler events on the clock; no peers, no audio device.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import io.agora.rtc.models.ChannelMediaOptions;

import java.security.SecureRandom;

import standin.MixingTrack;
import standin.Ticker;

public class RtcEngine {
    private static final String TAG = "RtcEngine(stand-in)";
    private static RtcEngine instance;

    private final String appId;
    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Ticker mixingTicker = new Ticker(200L, this::tickMixing);
    private Ticker volumeTicker;

    private String channel;
    private int uid;
    private boolean audioEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean localMuted;
    private boolean publishAudio = true;
    private boolean speakerphone;
    private boolean defaultToSpeaker;
    private int mixingVolume = 100;
    private MixingTrack mixing;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    /** One engine per process, as in the SDK. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) instance = new RtcEngine(appId, handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance.stopAudioMixing();
            instance = null;
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }

    /**
     * Only checks that the string is valid JSON; unlike the SDK, no parameter is applied.
     */
    public int setParameters(String parameters) {
        try {
            new org.json.JSONObject(parameters);
            return Constants.ERR_OK;
        } catch (org.json.JSONException e) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
    }

    /**
     * Accepted and ignored: these always return 0, where the SDK applies the profile or role.
     */
    public int setChannelProfile(int profile) { return Constants.ERR_OK; }

    public int setClientRole(int role) { return Constants.ERR_OK; }

    public int setAudioProfile(int profile, int scenario) { return Constants.ERR_OK; }

    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        if (volumeTicker != null) volumeTicker.stop();
        volumeTicker = interval > 0 ? new Ticker(interval, this::reportVolumes) : null;
        if (volumeTicker != null && channel != null) volumeTicker.start();
        return Constants.ERR_OK;
    }

    /**
     * No server is contacted and the token is not checked, so any non-empty channel joins at once;
     * a uid of 0 becomes a random value from 1 to Integer.MAX_VALUE - 1.
     */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid, ChannelMediaOptions options) {
        if (channelName == null || channelName.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        if (channel != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        if (appId == null || appId.trim().isEmpty()) {
            post(() -> handler.onError(Constants.ERR_INVALID_APP_ID));
            return Constants.ERR_OK;
        }
        final long start = SystemClock.elapsedRealtime();
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : new SecureRandom().nextInt(Integer.MAX_VALUE - 1) + 1;
        publishAudio = options == null || options.publishLocalAudio;
        speakerphone = defaultToSpeaker;
        final String joined = channel;
        final int joinedUid = uid;
        post(() -> handler.onJoinChannelSuccess(joined, joinedUid, (int) (SystemClock.elapsedRealtime() - start)));
        if (volumeTicker != null) volumeTicker.start();
        Log.i(TAG, "joined " + channel + " as " + uid);
        return Constants.ERR_OK;
    }

    public synchronized int leaveChannel() {
        if (channel == null) return Constants.ERR_OK;
        if (volumeTicker != null) volumeTicker.stop();
        if (mixing != null) stopAudioMixing();
        Log.i(TAG, "left " + channel);
        channel = null;
        return Constants.ERR_OK;
    }

    /**
     * Any token is accepted while in a channel; nothing is sent to a server.
     */
    public synchronized int renewToken(String token) {
        return channel != null ? Constants.ERR_OK : -Constants.ERR_NOT_READY;
    }

    public synchronized int enableAudio() { audioEnabled = true; return Constants.ERR_OK; }

    public synchronized int disableAudio() { audioEnabled = false; return Constants.ERR_OK; }

    public synchronized int enableLocalAudio(boolean enabled) { localAudioEnabled = enabled; return Constants.ERR_OK; }

    public synchronized int muteLocalAudioStream(boolean muted) { localMuted = muted; return Constants.ERR_OK; }

    /** No remote user ever joins the stand-in's channel, so there is no stream to mute. */
    public int muteRemoteAudioStream(int uid, boolean muted) { return Constants.ERR_OK; }

    public int muteAllRemoteAudioStreams(boolean muted) { return Constants.ERR_OK; }

    public synchronized int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        this.defaultToSpeaker = defaultToSpeaker;
        return Constants.ERR_OK;
    }

    public synchronized int setEnableSpeakerphone(boolean enabled) {
        if (channel == null) return -Constants.ERR_NOT_READY;
        if (speakerphone != enabled) {
            speakerphone = enabled;
            final int route = enabled ? Constants.AUDIO_ROUTE_SPEAKERPHONE : Constants.AUDIO_ROUTE_EARPIECE;
            post(() -> handler.onAudioRouteChanged(route));
        }
        return Constants.ERR_OK;
    }

    public synchronized boolean isSpeakerphoneEnabled() { return speakerphone; }

    /** The local entry (uid 0) while the microphone is on, then the remote speakers (none); no device, so volume 0. */
    private synchronized void reportVolumes() {
        if (channel == null) return;
        if (audioEnabled && localAudioEnabled && !localMuted && publishAudio) {
            IRtcEngineEventHandler.AudioVolumeInfo self = new IRtcEngineEventHandler.AudioVolumeInfo();
            self.channelId = channel;
            handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{self}, 0);
        }
        handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[0], 0);
    }

    // ---- audio mixing: the file's length is read from its headers; the position runs on the clock ----

    private void mixingState(int state, int reason) {
        post(() -> handler.onAudioMixingStateChanged(state, reason));
    }

    /**
     * Nothing is played or sent into the channel, unlike the SDK: loopback, replace and the mixing
     * volume are ignored, and only a clock over the file's length is kept.
     */
    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        if (mixing != null) mixingTicker.stop();
        mixing = MixingTrack.Companion.open(filePath, cycle, Math.max(0, startPos));
        if (mixing == null) {
            mixingState(Constants.AUDIO_MIXING_STATE_FAILED, Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN);
            return Constants.ERR_OK;
        }
        mixingTicker.start();
        mixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_STARTED_BY_USER);
        return Constants.ERR_OK;
    }

    /**
     * Runs every 200 ms, so loop and end events can come up to that late after the position
     * reaches the length.
     */
    private synchronized void tickMixing() {
        if (mixing == null) return;
        MixingTrack.Event event = mixing.advance();
        if (event == MixingTrack.Event.NEW_LOOP) {
            mixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_START_NEW_LOOP);
        } else if (event == MixingTrack.Event.ALL_DONE) {
            mixing = null;
            mixingTicker.stop();
            mixingState(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED);
        }
    }

    public synchronized int pauseAudioMixing() {
        if (mixing == null) return -Constants.ERR_NOT_READY;
        mixing.pause();
        mixingState(Constants.AUDIO_MIXING_STATE_PAUSED, Constants.AUDIO_MIXING_REASON_PAUSED_BY_USER);
        return Constants.ERR_OK;
    }

    public synchronized int resumeAudioMixing() {
        if (mixing == null) return -Constants.ERR_NOT_READY;
        mixing.resume();
        mixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_RESUMED_BY_USER);
        return Constants.ERR_OK;
    }

    public synchronized int stopAudioMixing() {
        if (mixing == null) return -Constants.ERR_NOT_READY;
        mixing = null;
        mixingTicker.stop();
        mixingState(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER);
        return Constants.ERR_OK;
    }

    public synchronized int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) return -Constants.ERR_INVALID_ARGUMENT;
        mixingVolume = volume;
        return Constants.ERR_OK;
    }

    public synchronized int getAudioMixingCurrentPosition() {
        return mixing != null ? (int) mixing.getPositionMs() : -Constants.ERR_NOT_READY;
    }

    public synchronized int setAudioMixingPosition(int pos) {
        if (mixing == null) return -Constants.ERR_NOT_READY;
        mixing.seek(pos);
        return Constants.ERR_OK;
    }

    public synchronized int getAudioMixingDuration() {
        return mixing != null ? (int) mixing.getDurationMs() : -Constants.ERR_NOT_READY;
    }
}
