// Stand-in for Tencent LiteAV's com.tencent.liteav.device.TXDeviceManagerImpl: keeps the chosen route and reports changes to TRTCCloud.
package com.tencent.liteav.device;

public class TXDeviceManagerImpl implements TXDeviceManager {

    /** Told (new route, old route) when the route changes. */
    public interface RouteObserver {
        void onRouteChanged(int newRoute, int oldRoute);
    }

    private final RouteObserver observer;
    private TXAudioRoute route = TXAudioRoute.TXAudioRouteSpeakerphone;

    public TXDeviceManagerImpl(RouteObserver observer) {
        this.observer = observer;
    }

    /** 0 is the speakerphone, 1 the earpiece; null for any other value. */
    public static TXAudioRoute audioRouteFromInt(int value) {
        return value >= 0 && value < TXAudioRoute.values().length ? TXAudioRoute.values()[value] : null;
    }

    @Override
    public synchronized int setAudioRoute(TXAudioRoute newRoute) {
        if (newRoute == null) return -1;
        if (newRoute != route) {
            TXAudioRoute old = route;
            route = newRoute;
            observer.onRouteChanged(newRoute.ordinal(), old.ordinal());
        }
        return 0;
    }
}
