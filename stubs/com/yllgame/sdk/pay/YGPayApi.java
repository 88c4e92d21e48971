// Stand-in for the YllGame SDK's com.yllgame.sdk.pay.YGPayApi: nothing is ever paid; with no signed-in account every payment fails with CODE_NOT_LOGGED_IN, and with no store connection product prices fail with CODE_NO_SERVICE.
package com.yllgame.sdk.pay;

import android.app.Activity;
import android.util.Log;

import com.yllgame.sdk.YllGameSdk;
import com.yllgame.sdk.entity.YGProductInfoEntity;
import com.yllgame.sdk.listener.YGCallBack;

import java.util.List;

public class YGPayApi {

    public static void pay(Activity activity, String goodId, String goodName, String price, String orderNo, String currency,
                           String serverId, String roleId, String extraInfo, YGPaymentListener listener) {
        Log.i(YllGameSdk.TAG, "pay " + goodId + " order " + orderNo + ": unpaid, not signed in");
        listener.paymentFailed(YllGameSdk.CODE_NOT_LOGGED_IN);
    }

    public static void paySubs(Activity activity, String goodId, String goodName, String price, String currency,
                               String serverId, String roleId, String extraInfo, String notifyUrl, YGPaymentListener listener) {
        Log.i(YllGameSdk.TAG, "subscribe " + goodId + ": unpaid, not signed in");
        listener.paymentFailed(YllGameSdk.CODE_NOT_LOGGED_IN);
    }

    public static void getProductLocaleInfo(Activity activity, List<String> skus, YGCallBack<List<YGProductInfoEntity>> callBack) {
        callBack.onFail(YllGameSdk.CODE_NO_SERVICE);
    }
}
