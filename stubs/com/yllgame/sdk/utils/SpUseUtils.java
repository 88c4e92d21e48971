// Stand-in for the YllGame SDK's com.yllgame.sdk.utils.SpUseUtils: the cached CPU name, in the app's shared preferences once the SDK is initialised (in memory before).
package com.yllgame.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yllgame.sdk.YllGameSdk;

public class SpUseUtils {
    private static final String KEY_CPU = "cpu_processor";
    private static String cpuProcessor = "";

    private static SharedPreferences prefs() {
        Context context = YllGameSdk.getInstance().getApplication();
        return context == null ? null : context.getSharedPreferences("yllgame_sdk", Context.MODE_PRIVATE);
    }

    public static String getCpuProcessor() {
        SharedPreferences prefs = prefs();
        return prefs == null ? cpuProcessor : prefs.getString(KEY_CPU, "");
    }

    public static void putCpuProcessor(String value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) cpuProcessor = value;
        else prefs.edit().putString(KEY_CPU, value).apply();
    }
}
