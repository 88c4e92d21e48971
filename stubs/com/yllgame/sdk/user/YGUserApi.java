// Stand-in for the YllGame SDK's com.yllgame.sdk.user.YGUserApi: every account service needs a signed-in account, which this machine does not have (YGLoginApi), so calls fail with CODE_NOT_LOGGED_IN and screens show a notice instead.
package com.yllgame.sdk.user;

import android.app.Activity;
import android.util.Log;

import com.yllgame.sdk.YllGameSdk;
import com.yllgame.sdk.entity.GameActivityEntity;
import com.yllgame.sdk.entity.GameReportChatEntity;
import com.yllgame.sdk.listener.YGBooleanCallBack;
import com.yllgame.sdk.listener.YGCallBack;
import com.yllgame.sdk.login.YGLoginApi;

import java.util.List;

public class YGUserApi {
    private static final YGUserApi INSTANCE = new YGUserApi();

    public static YGUserApi getInstance() {
        return INSTANCE;
    }

    private static boolean signedIn() {
        return YGLoginApi.getInstance().isLoggedIn();
    }

    private static void screen(Activity activity, String name) {
        YllGameSdk.showNotice(activity, "YllGame " + name + ": not signed in");
    }

    public void syncRoleInfo(String serverId, String roleId, String roleName, String roleLevel, String vipLevel,
                             String extraInfo, YGBooleanCallBack callBack) {
        callBack.onResult(signedIn());
    }

    public void openAccountManager(Activity activity) {
        screen(activity, "account manager");
    }

    public void checkBindStat(Activity activity) {
        screen(activity, "account binding");
    }

    public void showCustomerView(Activity activity, int platId) {
        screen(activity, "customer service");
    }

    public void getCustomerMsg(String serverId, String roleId, YGCallBack<Integer> callBack) {
        callBack.onFail(YllGameSdk.CODE_NOT_LOGGED_IN);
    }

    public void showReportView(Activity activity, String targetRoleId, String targetServerId, String title) {
        screen(activity, "report");
    }

    public void showReportCustomMsgView(Activity activity, String roleId, String targetRoleId, String serverId,
                                        String targetServerId, List<GameReportChatEntity> chats) {
        screen(activity, "report (" + (chats == null ? 0 : chats.size()) + " messages)");
    }

    public void logout() {
        Log.i(YllGameSdk.TAG, "logout: not signed in");
    }

    public void getActivityInfos(String gameServerNo, String roleId, YGCallBack<List<GameActivityEntity>> callBack) {
        callBack.onFail(YllGameSdk.CODE_NOT_LOGGED_IN);
    }
}
