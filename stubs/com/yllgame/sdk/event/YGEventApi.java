// Stand-in for the YllGame SDK's com.yllgame.sdk.event.YGEventApi: there is no analytics server, so every event is recorded in order, for a run to print.
package com.yllgame.sdk.event;

import android.util.Log;

import com.yllgame.sdk.YllGameSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YGEventApi {
    private static final List<String> events = new ArrayList<>();

    public static void record(String event) {
        synchronized (events) {
            events.add(event);
        }
        Log.i(YllGameSdk.TAG, "event " + event);
    }

    /** Every event recorded so far, oldest first. */
    public static List<String> recorded() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static void onEvent(String name) {
        record(name);
    }

    public static void onEvent(String name, Map<String, Object> params) {
        record(name + " " + params);
    }

    public static void onThirdEvent(String name, Map<String, Object> params) {
        record("third:" + name + " " + params);
    }

    public static void trackApplovinRevenue(double value, String currency, String adFormat, String adSource, String unitId,
                                            String placement) {
        record("applovin_revenue " + value + " " + currency + " " + adFormat + " " + adSource + " " + unitId + " " + placement);
    }
}
