// Stand-in for the YllGame SDK's com.yllgame.sdk.YllGameSdk (in-house game SDK, not served): keeps the init config and the language settings; its services answer as a service with no signed-in account (see YGLoginApi).
package com.yllgame.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.yllgame.sdk.entity.YGInitConfig;

import java.util.ArrayList;
import java.util.List;

public class YllGameSdk {
    public static final String TAG = "YllGameSdk(stand-in)";
    /** Failure code of every call that needs a signed-in account. */
    public static final int CODE_NOT_LOGGED_IN = 1001;
    /** Failure code of every call that needs the SDK's servers. */
    public static final int CODE_NO_SERVICE = 1002;

    private static final YllGameSdk INSTANCE = new YllGameSdk();
    private static List<String> languageList = new ArrayList<>();
    private static String language = "";
    private static String termsService = "";
    private static String privacyPolicy = "";

    private Application application;
    private YGInitConfig config;

    public static YllGameSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, YGInitConfig config) {
        this.application = application;
        this.config = config;
        Log.i(TAG, "init appId=" + config.appId + " languages=" + languageList);
    }

    public Application getApplication() {
        return application;
    }

    public static void setLanguageList(List<String> list) {
        languageList = new ArrayList<>(list);
    }

    /** A language outside the list set by setLanguageList is refused and the current one kept. */
    public static void setLanguage(String lang) {
        if (languageList.isEmpty() || languageList.contains(lang)) language = lang;
        else Log.w(TAG, "language " + lang + " not in " + languageList);
    }

    public static void setTermsService(String url) {
        termsService = url;
    }

    public static void setPrivacyPolicy(String url) {
        privacyPolicy = url;
    }

    /** What the SDK's screens would show instead: a short notice on the activity. */
    public static void showNotice(Activity activity, String text) {
        Log.i(TAG, text);
        if (activity != null) activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }
}
