// Stand-in for the YllGame SDK's com.yllgame.sdk.diagnosis.YGNetDiagnosis: checks this device's active network and shows the result instead of the SDK's repair screen.
package com.yllgame.sdk.diagnosis;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yllgame.sdk.YllGameSdk;

public class YGNetDiagnosis {
    private static final YGNetDiagnosis INSTANCE = new YGNetDiagnosis();

    public static YGNetDiagnosis getInstance() {
        return INSTANCE;
    }

    public void showNetCheckView(Activity activity, String serverId, String roleId) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        String state = info != null && info.isConnected() ? "connected (" + info.getTypeName() + ")" : "no network";
        YllGameSdk.showNotice(activity, "Network check: " + state);
    }
}
