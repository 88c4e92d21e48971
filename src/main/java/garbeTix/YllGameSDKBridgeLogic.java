/*
 * Gives a Unity game static entry points into the YllGame SDK and the Majlis message-board SDK.
 * Calls flow into the SDKs for setup, login, payment, customer service, reports and analytics
 * events. Asynchronous SDK results flow back through SendMessage2Unity as strings, mostly
 * "succeed" or "failed" followed by ":" and a detail. Shared static state includes the target
 * Unity object name, the cached Country and RegionLanguage, and gameInfoEntity with the last
 * synced role. Most calls need UnityPlayer.currentActivity, and GetDevInfo must run before
 * TriggerThirdEvent for the country field to be filled.
 */
package garbeTix;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.common.support.majlis.config.InitConfig;
import com.common.support.majlis.config.MajlisConfig;
import com.common.support.majlis.ui.CloseSdkPageType;
import com.common.support.majlis.ui.ErrorType;
import com.common.support.majlis.ui.MajlisKit;
import com.common.support.majlis.ui.MajlisKitCallback;
import com.common.support.majlis.ui.MajlisKitErrorCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.safedk.android.utils.Logger;
import com.unity3d.player.UnityPlayer;
import com.ygtech.tod.ygapi.MyApplication;
import com.yllgame.sdk.YllGameSdk;
import com.yllgame.sdk.device.YGDeviceApi;
import com.yllgame.sdk.diagnosis.YGNetDiagnosis;
import com.yllgame.sdk.entity.GameActivityEntity;
import com.yllgame.sdk.entity.GameReportChatEntity;
import com.yllgame.sdk.entity.PayChargeEntity;
import com.yllgame.sdk.entity.YGInitConfig;
import com.yllgame.sdk.entity.YGProductInfoEntity;
import com.yllgame.sdk.event.YGEventApi;
import com.yllgame.sdk.game.YGMiniGameApi;
import com.yllgame.sdk.listener.YGBooleanCallBack;
import com.yllgame.sdk.listener.YGCallBack;
import com.yllgame.sdk.login.YGLoginApi;
import com.yllgame.sdk.pay.YGPayApi;
import com.yllgame.sdk.pay.YGPaymentListener;
import com.yllgame.sdk.tripartite.YGTripartiteApi;
import com.yllgame.sdk.user.YGUserApi;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mesUnityPlayerActivity.WebViewActivity;

//sdk相关交互逻辑封装
public class YllGameSDKBridgeLogic {

    private static final String LOG = "LOG";
    /**
     * Every SendMessage2Unity call targets this object name, and it keeps this default until
     * InitFromUnity replaces it; GetGameDomains does not use it and always sends to "SDKHelper".
     */
    private static String callUnityObjectName = "AndroidCallUnityEventObject"; //调用U3d的对象
    /**
     * SyncRoleInfo copies each role sync into this shared instance after handing the same data to
     * the SDK.
     */
    public static GameInfoEntity gameInfoEntity = new GameInfoEntity();
    private static final String gameAppId = "YOUR_GAME_APP_ID";  //业务 AppServer 提供给游戏的 appId
    private static final String googleClientId = "YOUR_GOOGLE_CLIENT_ID"; // 谷歌登录 Web Client ID
    private static final String appsFlyersDevKey = ""; // AppsFlyer 的 dev key，不使用时填空
    private static final String shumengID = "YOUR_SHUMENG_KEY";
    /**
     * Paired with appsFlyersDevKey, which is empty while this flag is false; InitSDK passes both
     * into YGInitConfig by position.
     */
    private final static boolean enableAppsFlyers = false;            //是否启用AppsFlyers
    private final static boolean enableAdjust = true;              //是否启用Adjust
    private static final String faceBookID ="YOUR_FACEBOOK_APP_ID";


    //Unity调用的初始化
    public static void InitFromUnity(String callObjectName){
        // Only messages sent after this call go to the new object; anything sent earlier went to
        // the default name.
        callUnityObjectName = callObjectName;
    }

    //初始化sdk
    public static void InitSDK(Application application) {
        // The three-language list is registered before init; SetLanguageList can replace it later.
        YllGameSdk.setLanguageList(Arrays.asList(new String[]{"en", "ar", "tr"}));
        // YGInitConfig takes its arguments by position, so the order matters: app id, Google
        // client id, AppsFlyer key, app token, an empty slot, Facebook id, shumeng key, another
        // empty slot, the AppsFlyer and Adjust flags, then two true flags.
        YllGameSdk.getInstance().init(application, new YGInitConfig(
                gameAppId, googleClientId, appsFlyersDevKey, "YOUR_SDK_APP_TOKEN",
                "", faceBookID, shumengID, "",
                enableAppsFlyers, enableAdjust,
                true, true));
    }

    //初始化Majils
    public static void InitMajlis(int gameID, String gameChannel, String mSdkVersion, String appKey){
        // The device id comes from GetDevID, so Majlis gets the same id that the YllGame device
        // API reports.
        MajlisKit.INSTANCE.init(MyApplication.getApplication(), new InitConfig(gameID,gameChannel, GetDevID(), appKey));
    }

    public static void InitLogUtil(boolean isDev) {
        // Sets a global flag on LogUtil that every LogUtil caller shares.
        LogUtil.IsDev = isDev;
    }

    /**
     * Only GetDevInfo writes this cache, so it stays "" until that runs, and TriggerThirdEvent
     * sends whatever value it holds.
     */
    private static String Country = "";

    /**
     * Tries the SIM country, then the network country, then the default locale's country, and
     * stops at the first one that is non-empty. Any exception, such as a null current activity,
     * ends the lookup. The result is upper-cased with Locale.US, so "sa" becomes "SA" whatever the
     * device locale is.
     */
    public static String getCountry() {
        String country = null;
        try {
            final TelephonyManager telephonyManager = (TelephonyManager) UnityPlayer.currentActivity.getSystemService(Context.TELEPHONY_SERVICE);
            country = telephonyManager.getSimCountryIso();
            if (country == null || country.isEmpty()) {
                country = telephonyManager.getNetworkCountryIso();
                if (country == null || country.isEmpty()) {
                    country = Locale.getDefault().getCountry();
                }
            }
        } catch (Exception e) {}
        // Turns null into "" so that the toUpperCase call below cannot throw.
        if (country == null || country.isEmpty()) {
            country = "";
        }
        return country.toUpperCase(Locale.US);
    }

    //获取设备的ID
    public static String GetDevID(){
        return YGDeviceApi.getInstance().getDeviceId();
    }

    //获取系统语言
    public static String GetSystemLanuage(){
        //获取当前体统的语言
        String language = Resources.getSystem().getConfiguration().locale.getLanguage();
        // Reads the system-wide configuration, not the app's own resources, so the value is
        // independent of RegionLanguage; it returns a code such as "en".
        return language;
    }

    public static void GetDevInfo(){
        // Must run before TriggerThirdEvent so that its "country" entry has a value.
        Country = getCountry();
    }

    //申请通知权限
    public static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 111;
    /**
     * From API 33 on, notifications need the POST_NOTIFICATIONS runtime permission, so a dialog is
     * requested with code 111, and the answer reaches the activity's onRequestPermissionsResult.
     * Older versions have no such permission, so the user is sent to the app's notification
     * settings screen instead.
     */
    public static void applyForNotify() {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(UnityPlayer.currentActivity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    NOTIFICATION_PERMISSION_REQUEST_CODE);
        } else {
            Intent localIntent = new Intent();
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The settings screen uses this package extra to pick which app's notification
            // settings to show.
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, UnityPlayer.currentActivity.getPackageName());
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(UnityPlayer.currentActivity, localIntent);
        }
    }

    /**
     * Only SetRegionLanguage writes this field, and GetSDKRegionLanguage returns this local copy,
     * not a value read back from the SDK.
     */
    private static String RegionLanguage = "";
    //获取地区语言
    public static String GetSDKRegionLanguage(){
        return RegionLanguage;
    }
    //获取地区语言
    public static void SetRegionLanguage(String regionLanguage){
        RegionLanguage = regionLanguage;

        // Also applies the value to the SDK, so the stored copy and the SDK language stay in step.
        SetLanguage(regionLanguage);
    }
    //设置登录监听
    public static void Login(){
        //此处需要判断Activity
        if(UnityPlayer.currentActivity != null){
            // This is the only entry that checks for a missing activity first. No login listener
            // is registered here, so the outcome is not reported back through this class.
            YGLoginApi.getInstance().login(UnityPlayer.currentActivity);
        }
    }

    public static void SetLanguageList(List<String> list) {
        // Replaces the three-language list that InitSDK registered.
        YllGameSdk.setLanguageList(list);
        for (String l : list) {
        }
    }


    public static void SetLanguage(String range) {
        YllGameSdk.setLanguage(range);
    }

    //设置游客登录
    public static void SilentGuestLogin(){
        YGLoginApi.getInstance().silentGuestLogin();
    }

    public static void SetTermsService(String url) {
        YllGameSdk.setTermsService(url);
    }

    public static void  SetPrivacyPolicy(String url){
        YllGameSdk.setPrivacyPolicy(url);
    }

    //同步游戏内角色信息给CP
    public static void SyncRoleInfo(String serverID, String roleID, String roleName, String roleLevel, String vipLevel, String extraInfo) {
        // The result arrives later as SyncRoleInfoResult with the value "succeed" or "failed".
        YGUserApi.getInstance().syncRoleInfo(serverID, roleID, roleName, roleLevel, vipLevel, extraInfo, new YGBooleanCallBack() {
            @Override
            public void onResult(boolean success) {
                SendMessage2Unity("SyncRoleInfoResult", GetResultStr(success));
            }
        });

        // The local copy is updated at once, without waiting for the SDK result. Note the
        // different argument order: serverID goes fifth here.
        gameInfoEntity.SyncRoleInfo(roleID, roleName, roleLevel, vipLevel, serverID, extraInfo);
    }

    //支付方法
    public static void Pay(String goodID, String goodName, String gooodPrice, String orderNo, String currency, String serverID, String roleID, String extraInfo) {
        // Success sends "succeed:<orderNo>" and failure sends "failed:<code>", both to PayResult.
        // For example, order "A1" gives "succeed:A1", and code 3 gives "failed:3".
        YGPayApi.pay(UnityPlayer.currentActivity, goodID, goodName, gooodPrice, orderNo, currency, serverID, roleID, extraInfo, new YGPaymentListener() {
            @Override
            public void paymentSuccess(PayChargeEntity payChargeEntity) {
                //返回
                SendMessage2Unity("PayResult", GetResultStr(true) + ":" + orderNo);
            }

            @Override
            public void paymentFailed(int code) {
                //返回
                SendMessage2Unity("PayResult", GetResultStr(false) + ":" + String.valueOf(code));
            }
        });
    }

    // 订阅商品支付
    public static void PaySubs(String goodID, String goodName, String gooodPrice, String currency, String serverID, String roleID, String extraInfo , String  notifyUrl ) {
        // Uses the same PayResult method as Pay, but a successful subscription sends a bare
        // "succeed" with no order number, so the Unity handler must accept both shapes. Failures
        // still send "failed:<code>".
        YGPayApi.paySubs(UnityPlayer.currentActivity, goodID, goodName, gooodPrice, currency, serverID, roleID, extraInfo,notifyUrl, new YGPaymentListener() {
            @Override
            public void paymentSuccess(PayChargeEntity payChargeEntity) {
                //返回
                SendMessage2Unity("PayResult", GetResultStr(true));
            }

            @Override
            public void paymentFailed(int code) {
                //返回
                SendMessage2Unity("PayResult", GetResultStr(false) + ":" + String.valueOf(code));
            }
        });
    }

    //调用SDK账号管理
    public static void OpenAccountManager() {
        YGUserApi.getInstance().openAccountManager(UnityPlayer.currentActivity);
    }

    //调用SDK账号中心
    public static void CheckBindStat() {
        YGUserApi.getInstance().checkBindStat(UnityPlayer.currentActivity);
    }

    //显示客服聊天界面
    public static void ShowCustomerView(String platID, String serverID,String roleID) {
        // The unread-count request goes out first and answers later as OnGetCustomerMsg. parseInt
        // throws NumberFormatException for a non-numeric platID after that request has already
        // been sent, and the view then does not open.
        GetCustomerMsg(serverID, roleID);
        YGUserApi.getInstance().showCustomerView(UnityPlayer.currentActivity, Integer.parseInt(platID));
    }

    /**
     * Works like ShowCustomerView but skips the unread-count request; platID must still parse as
     * an int.
     */
    public static void SingleShowCustomerView(String platID) {
        //直接打开聊天界面
        YGUserApi.getInstance().showCustomerView(UnityPlayer.currentActivity, Integer.parseInt(platID));
    }

    //获取客服未读取信息
    public static void GetCustomerMsg(String serverID,String roleID){
        // The reply is "succeed:<count>" or "failed:<errorcode>"; for example, two unread messages
        // give "succeed:2".
        YGUserApi.getInstance().getCustomerMsg(serverID, roleID, new YGCallBack<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                SendMessage2Unity("OnGetCustomerMsg", GetResultStr(true) + ":" + count);
            }

            @Override
            public void onFail(int errorcode) {
                SendMessage2Unity("OnGetCustomerMsg", GetResultStr(false) + ":" + errorcode);
            }
        });
    }

    //打开网络修复界面
    public static void ShowNetCheckView(String serverId,String roleId){
        YGNetDiagnosis.getInstance().showNetCheckView(UnityPlayer.currentActivity, serverId, roleId);
    }

    //打开举报界面
    public static void ShowReportView(String targetRoleId,String targetServerId,String title){
        YGUserApi.getInstance().showReportView(UnityPlayer.currentActivity, targetRoleId,targetServerId, title);
    }
    //获取商品在地区上的信息
    public static void GetProductLocaleInfo(String jjson){
        // jjson must be a JSON array of SKU strings, such as ["gem_1","gem_2"]. The same Gson
        // instance later serializes the product list for Unity.
        Gson gson = new Gson();
        List<String> SkuList= gson.fromJson(jjson, new TypeToken<List<String>>() {}.getType());
        YGPayApi.getProductLocaleInfo(UnityPlayer.currentActivity, SkuList, new YGCallBack<List<YGProductInfoEntity>>() {
            @Override
            public void onSuccess(List<YGProductInfoEntity> ygProductInfoEntities) {
                SendMessage2Unity("OnGetProductLocaleInfo", gson.toJson(ygProductInfoEntities));
            }

            @Override
            public void onFail(int i) {
                // On failure an empty JSON array is sent, so Unity can parse both outcomes the
                // same way.
                SendMessage2Unity("OnGetProductLocaleInfo", "[]");
            }
        });
    }
    //打开上报界面
    public static void ShowReportCustomMsgView(String roleID,String targetroleID,String serverID,String targetserverID,String chatListJson){
        Gson gson = new Gson();
        Type type = new TypeToken<List<GameReportChatEntity>>() {}.getType();
        // chatListJson must be a JSON array whose objects match GameReportChatEntity by field
        // name.
        List<GameReportChatEntity> jsonList = gson.fromJson(chatListJson, type);
        for(int i =0;i < jsonList.size();i++){
        }
        YGUserApi.getInstance().showReportCustomMsgView(UnityPlayer.currentActivity,roleID,targetroleID,serverID,targetserverID,jsonList);
    }

    //登出SDK
    public static void Logout() {
        YGUserApi.getInstance().logout();
    }


    //触发事件
    public static void TriggerDefEvent(String eventStr) {
        // The event name goes to the SDK as given, with no parameters.
        YGEventApi.onEvent(eventStr);
    }

    //游戏更新开始
    public static void UpdateGameBegin() {
        YGEventApi.onEvent("game_update_begin");
    }

    //游戏更新结束(更新内容)
    public static void UpdateGameE(String up) {
        // Each tracking method below builds a new map with short keys and sends it with a fixed
        // event name.
        Map<String, Object> map = new HashMap<>();
        map.put("tt", up);
        YGEventApi.onEvent("game_update_end", map);
    }

    //连接gateway 成功
    public static void EnterGameServerSuccess(String GateWayIP) {
        Map<String, Object> map = new HashMap<>();
        map.put("si", GateWayIP);
        YGEventApi.onEvent("game_socket_login_success", map);
    }

    //连接gateway 失败
    public static void EnterGameServerFailure(String GateWayIP, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("si", GateWayIP);
        map.put("fm", reason);
        YGEventApi.onEvent("game_socket_login_failed", map);
    }

    //验证 成功
    public static void EnterGameServerCheckSuccess() {
        Map<String, Object> map = new HashMap<>();
        YGEventApi.onEvent("game_user_login_success", map);
    }

    //验证 失败
    public static void EnterGameServerCheckFailure(String checkReason) {
        Map<String, Object> map = new HashMap<>();
        map.put("fm", checkReason);
        YGEventApi.onEvent("game_user_login_failed", map);
    }

    //角色创建
    public static void CharacterCreation() {
        YGEventApi.onEvent("game_role_create");
    }

    //角色进入
    public static void CharacterEnterGame() {
        YGEventApi.onEvent("game_enter");
    }

    //角色升级
    public static void CharacterLevelUP(String rl) {
        Map<String, Object> map = new HashMap<>();
        map.put("rl", rl);
        YGEventApi.onEvent("game_role_level_up", map);
    }

    //Vip升级
    public static void CharacterVipLevelUP(String vl) {
        Map<String, Object> map = new HashMap<>();
        map.put("vl", vl);
        YGEventApi.onEvent("game_vip_level_up", map);
    }

    public static void TriggerThirdEvent(String eventKey, String devID, String userID, String unionUserID, String roleID) {
        Map<String, Object> map = new HashMap<>();
        // The device id comes from GetDevID, not from the devID argument, and the country comes
        // from the cached Country, so the country is "" unless GetDevInfo has run.
        map.put("di", GetDevID());
        map.put("ui", userID);
        map.put("country", Country);
        map.put("ri", roleID);
        YGEventApi.onThirdEvent(eventKey, map);
    }


    //上报广告收益
    public static void TrackApplovinRevenue(double value , String currencyCode , String adformat, String adSourceName, String unitId,String placement) {
        LogUtil.Log("send ad revenue info to FireBase && Adjust ------------>>>>>>>>>>>");
        LogUtil.Log( "Value:" + value + ", CurrencyCode:" + currencyCode + ", Adformat:" + adformat + ", AdSourceName:" + adSourceName + ", UnitId:" + unitId + ", Placement:" + placement);
        // Both log lines go through LogUtil before the revenue is forwarded to the SDK unchanged.
        YGEventApi.trackApplovinRevenue(value, currencyCode, adformat, adSourceName, unitId, placement);
    }



    public static void requestAdDataLog(final String virtualCurrency, final int eventCurrencyAmount, final int type, final String config, final String eventCurrency, final int result, final String placement) {
        // The callback only writes a log line and sends nothing back to Unity.
        YGMiniGameApi.getInstance().requestAdDataLog(virtualCurrency, eventCurrencyAmount, type, config, eventCurrency, result, placement, new YGBooleanCallBack() {
            @Override
            public void onResult(boolean success) {
                LogUtil.Log("广告埋点上报成功："+ result);
            }
        });
    }

    //给u3d发消息
    public static void SendMessage2Unity(String methodName,String param){
        // Unity looks up the GameObject by name and calls the named method with one string
        // argument; nothing is returned to this side.
        UnityPlayer.UnitySendMessage(callUnityObjectName,methodName,param);
    }

    //返回结果字符串
    public static String GetResultStr(boolean result){
        // These two words start most replies sent to Unity.
        if(result){
            return "succeed";
        }else {
            return "failed";
        }
    }

    //获取签名
    public static String GetSHA1Signature(){
        // Returns null if the package lookup throws or if no signatures are present.
        Context context = UnityPlayer.currentActivity;
        PackageInfo info;
        try {
            // The GET_SIGNATURES flag is needed for info.signatures to be filled in.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {//一般有一个签名信息
                // Only the first signer is hashed.
                byte[] cert = signatures[0].toByteArray();
                byte[] publicKey = MessageDigest.getInstance("SHA-1").digest(cert);

                StringBuilder hexString = new StringBuilder();
                for (byte b : publicKey) {
                    // Formatter prints a negative byte as its unsigned value, so each byte gives
                    // two uppercase hex digits and a colon; for example, 0x0A gives "0A:" and -1
                    // gives "FF:".
                    String str = String.format("%02X:", b);
                    if(str.length() == 3){
                        hexString.append(str);
                    }
                }
                // Drops the trailing colon, so a 20-byte SHA-1 digest becomes a 59-character
                // string like "AB:CD:…:EF".
                if (hexString.length() > 0) {
                    hexString.deleteCharAt(hexString.length() - 1);
                }
                return hexString.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //CPU 型号（CpuUtil：cpuinfo 与 getprop，结果缓存）
    public static String getCPU() {
        return CpuUtil.getProcessor();
    }



    //打开留言板
    public static void OpenMajlisPanel(String entString){
        // Entering the page sends "EnterMajlis", and closing it sends the close type's toString to
        // the same MajlisCallback method, so Unity tells the two events apart by the value. The
        // error callback sends nothing.
        MajlisKit.INSTANCE.open(UnityPlayer.currentActivity, entString, new MajlisKitCallback() {
            @Override
            public void enterSdkPageListener(Bundle bundle) {
                SendMessage2Unity("MajlisCallback","EnterMajlis");
            }

            @Override
            public void closeSdkPageListener(CloseSdkPageType closeSdkPageType, Bundle bundle) {
                SendMessage2Unity("MajlisCallback",closeSdkPageType.toString());
            }
        }, new MajlisKitErrorCallback() {
            @Override
            public void onErrorListener(ErrorType errorType, String s) {

            }
        });
    }

    //指定打开留言板
    public static void OpenMajlisPanelByTargetID(String entString, long RoomID){


        // Same callbacks as OpenMajlisPanel; the extra RoomID selects which room to open.
        MajlisKit.INSTANCE.open(UnityPlayer.currentActivity, entString, RoomID, new MajlisKitCallback() {
            @Override
            public void enterSdkPageListener(Bundle bundle) {
                SendMessage2Unity("MajlisCallback","EnterMajlis");
            }

            @Override
            public void closeSdkPageListener(CloseSdkPageType closeSdkPageType, Bundle bundle) {
                SendMessage2Unity("MajlisCallback",closeSdkPageType.toString());
            }
        }, new MajlisKitErrorCallback() {
            @Override
            public void onErrorListener(ErrorType errorType, String s) {

            }
        });
    }

    //关闭
    public static void CloseMajlisPanel(){
        MajlisKit.INSTANCE.close();
    }

    //获取SDK版本号
    public static String GetMajlisVersion(){
        return MajlisConfig.INSTANCE.getSdkVersion();
    }

    //获取域名等相关信息
    public static void GetGameDomains() {
        YGTripartiteApi.getInstance().getGameDomains(
                new YGCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        String currentJson = new GsonBuilder().disableHtmlEscaping().create().toJson(list);
                        // Both replies go to the fixed object "SDKHelper", not to
                        // callUnityObjectName.
                        UnityPlayer.UnitySendMessage("SDKHelper", "OnReceiveDomainsDataSucceed", currentJson);
                    }

                    @Override
                    public void onFail(int i) {
                        UnityPlayer.UnitySendMessage("SDKHelper", "OnReceiveDomainsDataFailed", String.valueOf(i));
                    }
                });
    }

    //SDK端打开APP或商店
    public static void OpenAppOrStore(String bundle, String url) {
        // An empty package name does nothing, even if a URL is given.
        if (bundle.isEmpty()) {
            return;
        }

        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry. In that case the URL is opened with a VIEW intent instead.
        Intent intent = UnityPlayer.currentActivity.getPackageManager().getLaunchIntentForPackage(bundle);
        if (intent != null) {
            // NEW_TASK lets the other app start in its own task, not inside the game's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(UnityPlayer.currentActivity, intent);
        } else {
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(UnityPlayer.currentActivity, intent2);
        }
    }

    //查询活动列表
    public static void GetActivtiyInfos(String gameServerNo, String roleId) {
        YGUserApi.getInstance().getActivityInfos(gameServerNo, roleId, new YGCallBack<List<GameActivityEntity>>() {
            @Override
            public void onSuccess(List<GameActivityEntity> list) {
                // An empty list sends "" rather than "[]", so Unity must treat an empty string as
                // no activities; failures go to the separate OnReceviceActivityInfosFail method.
                if (list.size() > 0) {
                    String currentJson = new GsonBuilder().disableHtmlEscaping().create().toJson(list);
                    SendMessage2Unity("OnReceviceActivityInfos", currentJson);
                } else {
                    SendMessage2Unity("OnReceviceActivityInfos", "");
                }
            }

            @Override
            public void onFail(int i) {
                SendMessage2Unity("OnReceviceActivityInfosFail", "");
            }
        });
    }

    //打开网页
    public static void openWebView(String url){
        WebViewActivity.show(UnityPlayer.currentActivity, url);
    }

    //上传图片
    public static void OpenUpPicture() {
        // The reply is "succeed:<token>" or "failed:<code>", both sent to OnReceviceUpPictureData.
        YGTripartiteApi.getInstance().updatePicture(UnityPlayer.currentActivity, 1, new YGCallBack<String>() {
            @Override
            public void onSuccess(String token) {
                //返回
                SendMessage2Unity("OnReceviceUpPictureData", GetResultStr(true) + ":" + token);
            }

            @Override
            public void onFail(int code) {
                //返回
                SendMessage2Unity("OnReceviceUpPictureData", GetResultStr(false) + ":" + code);
            }
        });
    }

    //SafeDK 包装的 startActivity，intent 为空时不启动
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        // Logs every call, then skips a null intent; applyForNotify and OpenAppOrStore start all
        // their activities through here.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
