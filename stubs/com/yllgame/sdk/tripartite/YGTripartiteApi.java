// Stand-in for the YllGame SDK's com.yllgame.sdk.tripartite.YGTripartiteApi: the game domains come from the SDK's servers (none here: CODE_NO_SERVICE) and picture upload needs a signed-in account (none: CODE_NOT_LOGGED_IN).
package com.yllgame.sdk.tripartite;

import android.app.Activity;

import com.yllgame.sdk.YllGameSdk;
import com.yllgame.sdk.listener.YGCallBack;

import java.util.List;

public class YGTripartiteApi {
    private static final YGTripartiteApi INSTANCE = new YGTripartiteApi();

    public static YGTripartiteApi getInstance() {
        return INSTANCE;
    }

    public void getGameDomains(YGCallBack<List<String>> callBack) {
        callBack.onFail(YllGameSdk.CODE_NO_SERVICE);
    }

    public void updatePicture(Activity activity, int type, YGCallBack<String> callBack) {
        callBack.onFail(YllGameSdk.CODE_NOT_LOGGED_IN);
    }
}
