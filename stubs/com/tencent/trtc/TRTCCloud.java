// Stand-in for Tencent TRTC's com.tencent.trtc.TRTCCloud (native engine cannot load on the JVM): room, role and mic state from the calls, listener events on the clock; no peers, no audio device.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.liteav.device.TXDeviceManagerImpl;

import java.util.ArrayList;

import standin.Ticker;

public class TRTCCloud {
    private static final String TAG = "TRTCCloud(stand-in)";
    public static final int ERR_TRTC_INVALID_SDK_APPID = -3317;
    public static final int ERR_TRTC_INVALID_ROOM_ID = -3318;
    public static final int ERR_TRTC_INVALID_USER_ID = -3319;
    public static final int ERR_TRTC_INVALID_USER_SIG = -3320;

    private static TRTCCloud instance;
    private static int logLevel;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final TXDeviceManagerImpl deviceManager = new TXDeviceManagerImpl((now, old) -> post(l -> l.onAudioRouteChanged(now, old)));
    private TRTCCloudListener listener;
    private Ticker volumeTicker;
    private TRTCCloudDef.TRTCParams room;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private boolean localAudio;

    /**
     * The context is ignored here, whereas TRTC's sharedInstance uses it to set up its engine.
     */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.exitRoom();
            instance = null;
        }
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    private interface Call { void on(TRTCCloudListener l); }

    private void post(Call call) {
        main.post(() -> {
            TRTCCloudListener l;
            synchronized (this) { l = listener; }
            if (l != null) call.on(l);
        });
    }

    public synchronized void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /** Accepts any well-formed {"api": ..., "params": ...} request; there is no engine to tune. */
    public String callExperimentalAPI(String jsonStr) {
        try {
            String api = new org.json.JSONObject(jsonStr).getString("api");
            if (logLevel > 0) Log.d(TAG, "experimental api " + api);
        } catch (org.json.JSONException e) {
            Log.w(TAG, "bad experimental api request: " + jsonStr);
        }
        return "";
    }

    public synchronized void enableAudioVolumeEvaluation(boolean enable, TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) {
        if (volumeTicker != null) volumeTicker.stop();
        volumeTicker = enable ? new Ticker(Math.max(100, params.interval), this::reportVolumes) : null;
        if (volumeTicker != null && room != null) volumeTicker.start();
    }

    public synchronized void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        int err = params.sdkAppId <= 0 ? ERR_TRTC_INVALID_SDK_APPID
                : params.strRoomId == null || params.strRoomId.isEmpty() ? ERR_TRTC_INVALID_ROOM_ID
                : params.userId == null || params.userId.isEmpty() ? ERR_TRTC_INVALID_USER_ID
                : params.userSig == null || params.userSig.isEmpty() ? ERR_TRTC_INVALID_USER_SIG : 0;
        if (err != 0) {
            post(l -> {
                l.onError(err, "enterRoom: invalid parameter", null);
                l.onEnterRoom(err);
            });
            return;
        }
        final long start = SystemClock.elapsedRealtime();
        room = params;
        role = params.role;
        Log.i(TAG, "entered room " + params.strRoomId + " as " + params.userId);
        post(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
        if (volumeTicker != null) volumeTicker.start();
    }

    /**
     * Leaving posts no onExitRoom callback, unlike TRTC, which tells the listener once the exit
     * completes.
     */
    public synchronized void exitRoom() {
        if (room == null) return;
        Log.i(TAG, "left room " + room.strRoomId);
        room = null;
        localAudio = false;
        if (volumeTicker != null) volumeTicker.stop();
        audioEffectManager.stopAll();
    }

    public synchronized void switchRole(int role) {
        // No onSwitchRole callback follows, unlike TRTC, which reports the outcome of a role
        // switch to the listener.
        this.role = role;
    }

    /** Only an anchor in a room sends audio. */
    public synchronized void startLocalAudio(int quality) {
        localAudio = true;
    }

    public synchronized void stopLocalAudio() {
        localAudio = false;
    }

    /** No remote user ever enters the stand-in's room, so there is no stream to mute. */
    public void muteRemoteAudio(String userId, boolean mute) {}

    public void muteAllRemoteAudio(boolean mute) {}

    private synchronized void reportVolumes() {
        if (room == null) return;
        ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumes = new ArrayList<>();
        if (localAudio && role == TRTCCloudDef.TRTCRoleAnchor) {
            // The entry's volume stays 0, and the total passed below is 0, since nothing is
            // measured; TRTC reports levels from 0 to 100.
            TRTCCloudDef.TRTCVolumeInfo self = new TRTCCloudDef.TRTCVolumeInfo();
            self.userId = room.userId;
            volumes.add(self);
        }
        if (listener != null) listener.onUserVoiceVolume(volumes, 0);
    }
}
