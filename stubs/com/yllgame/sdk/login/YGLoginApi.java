// Stand-in for the YllGame SDK's com.yllgame.sdk.login.YGLoginApi: this machine has no YllGame account, so no login completes and the SDK stays signed out.
package com.yllgame.sdk.login;

import android.app.Activity;
import android.util.Log;

import com.yllgame.sdk.YllGameSdk;

public class YGLoginApi {
    private static final YGLoginApi INSTANCE = new YGLoginApi();

    public static YGLoginApi getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return false;
    }

    public void login(Activity activity) {
        YllGameSdk.showNotice(activity, "YllGame login: no account on this device");
    }

    public void silentGuestLogin() {
        Log.i(YllGameSdk.TAG, "silent guest login: no account on this device");
    }
}
