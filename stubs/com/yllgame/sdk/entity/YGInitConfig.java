// Stand-in for the YllGame SDK's com.yllgame.sdk.entity.YGInitConfig: the game's keys and switches, kept as given.
package com.yllgame.sdk.entity;

public class YGInitConfig {
    public final String appId, googleClientId, appsFlyerDevKey, appToken, key5, facebookId, shumengId, key8;
    public final boolean enableAppsFlyer, enableAdjust, flag3, flag4;

    public YGInitConfig(String appId, String googleClientId, String appsFlyerDevKey, String appToken, String key5,
                        String facebookId, String shumengId, String key8,
                        boolean enableAppsFlyer, boolean enableAdjust, boolean flag3, boolean flag4) {
        this.appId = appId;
        this.googleClientId = googleClientId;
        this.appsFlyerDevKey = appsFlyerDevKey;
        this.appToken = appToken;
        this.key5 = key5;
        this.facebookId = facebookId;
        this.shumengId = shumengId;
        this.key8 = key8;
        this.enableAppsFlyer = enableAppsFlyer;
        this.enableAdjust = enableAdjust;
        this.flag3 = flag3;
        this.flag4 = flag4;
    }
}
