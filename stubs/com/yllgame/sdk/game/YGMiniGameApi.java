// Stand-in for the YllGame SDK's com.yllgame.sdk.game.YGMiniGameApi: the ad log is recorded with the events (YGEventApi); no log server receives it, so the result is false.
package com.yllgame.sdk.game;

import com.yllgame.sdk.event.YGEventApi;
import com.yllgame.sdk.listener.YGBooleanCallBack;

public class YGMiniGameApi {
    private static final YGMiniGameApi INSTANCE = new YGMiniGameApi();

    public static YGMiniGameApi getInstance() {
        return INSTANCE;
    }

    public void requestAdDataLog(String virtualCurrency, int amount, int type, String config, String eventCurrency, int result,
                                 String placement, YGBooleanCallBack callBack) {
        YGEventApi.record("ad_data_log " + virtualCurrency + " " + amount + " " + type + " " + config + " " + eventCurrency
                + " " + result + " " + placement);
        callBack.onResult(false);
    }
}
