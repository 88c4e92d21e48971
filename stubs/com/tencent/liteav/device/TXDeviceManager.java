// Stand-in for Tencent LiteAV's com.tencent.liteav.device.TXDeviceManager: audio route selection.
package com.tencent.liteav.device;

public interface TXDeviceManager {
    enum TXAudioRoute { TXAudioRouteSpeakerphone, TXAudioRouteEarpiece }

    int setAudioRoute(TXAudioRoute route);
}
