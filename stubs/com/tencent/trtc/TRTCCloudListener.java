// Stand-in for Tencent TRTC's com.tencent.trtc.TRTCCloudListener: the callbacks the TRTCCloud stand-in drives.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {}

    public void onError(int errCode, String errMsg, Bundle extraInfo) {}

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {}

    public void onRemoteUserEnterRoom(String userId) {}

    public void onRemoteUserLeaveRoom(String userId, int reason) {}

    public void onAudioRouteChanged(int newRoute, int oldRoute) {}
}
