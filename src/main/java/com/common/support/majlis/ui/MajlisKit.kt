/*
 * Serves as the host app's entry point into the SDK. init sets up crash reporting, core, payment
 * and UI modules and loads a native library. open parses the host's login JSON, checks it, sets
 * the server endpoints, then either makes a first connection and shows the hall or, when a room
 * already exists, refreshes config and navigates. A shared atomic connectState moves through
 * DISCONNECTED, CONNECTING and CONNECTED, and close only tears down after open has reached
 * CONNECTED, so init must run before open and open before close.
 */
package com.common.support.majlis.ui

import android.app.Activity
import android.app.Application
import com.common.support.majlis.config.HallChatOperateType
import com.common.support.majlis.config.InitConfig
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.OpenSdkPageConfig
import com.common.support.majlis.config.env.EnvType
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.pay.MajlisPaySDK
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.ConnectErrorType
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.utils.BuglyUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.uikit.MajlisUIKit
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.utils.MajlisMemoryUtil
import com.common.support.utils.debug.DebugToolUtils
import com.common.support.zeus.InitResult
import com.common.support.zeus.Zeus
import ijiami_majlis.s.s.s
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object MajlisKit {
    private val logTag = ""

    /**
     * Values stored in connectState; close is the only reader, and it only compares against
     * CONNECTED.
     */
    private const val DISCONNECTED = 0
    private const val CONNECTING = 1
    private const val CONNECTED = 2

    /**
     * DISCONNECTING is held only for the span of the teardown call inside close.
     */
    private const val DISCONNECTING = 3
    /**
     * AtomicInteger gives atomic reads and writes across threads; the state starts at
     * DISCONNECTED.
     */
    private val connectState = AtomicInteger(DISCONNECTED)

    /**
     * Sets up each module in sequence: crash reporting comes first, before this method's own log
     * posts use it, then memory size, core with the host config, payment, UI kit, internal UI, the
     * native library and debug tools.
     */
    fun init(application: Application, config: InitConfig) {
        BuglyUtil.init(application)
        MajlisMemoryUtil.fetchTotalMemory(application)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        MajlisCore.init(application, config)
        MajlisPaySDK.init(application)
        // Passing a lambda lets the UI kit re-check layout direction whenever it asks, instead of
        // fixing the value at init.
        MajlisUIKit.init(application, { isRtlLayout() })
        MajlisUIInternal.init(application)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        // System.loadLibrary throws UnsatisfiedLinkError if the library cannot be found, and
        // nothing here catches it, so DebugToolUtils.init would not run.
        System.loadLibrary(s.d(byteArrayOf(), ""))
        DebugToolUtils.init(application)
    }

    /**
     * Each check below returns early through errorCallback on the first failure; callback reaches
     * MajlisUIInternal only on the first-connection path.
     */
    fun open(
        activity: Activity,
        userInfoJson: String,
        targetRoomId: Long = 0,
        callback: MajlisKitCallback?,
        errorCallback: MajlisKitErrorCallback?
    ) {
        // Recorded before any check, so it is updated even when open fails.
        MajlisConfig.openMajlisTime = System.currentTimeMillis()
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        // Malformed JSON is caught and becomes null; Gson also returns null for an empty or
        // literal null input, and both lead to LOGIN_DATA_ERROR.
        val model = try {
            GsonUtils.instance(false, emptyMap()).fromJson(userInfoJson, LoginResultModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        logD(logTag) { s.d(byteArrayOf(), "") }
        if (model == null) {
            onErrorWrapper(errorCallback, ErrorType.LOGIN_DATA_ERROR, s.d(byteArrayOf(), ""))
            return
        }
        // A userId of 0 or below is rejected.
        if (model.userInfo.userId <= 0) {
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
            onErrorWrapper(errorCallback, ErrorType.USER_ID_ERROR, s.d(byteArrayOf(), ""))
            return
        }
        if (model.token.isNullOrEmpty()) {
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
            onErrorWrapper(errorCallback, ErrorType.TOKEN_EMPTY, s.d(byteArrayOf(), ""))
            return
        }
        // Accepts only integers from DEV's value to KOD_PRE's value inclusive; one below DEV's
        // value or one above KOD_PRE's fails.
        if (model.majlisEnv !in EnvType.DEV.value..EnvType.KOD_PRE.value) {
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
            onErrorWrapper(errorCallback, ErrorType.ENVIRONMENT_ERROR, s.d(byteArrayOf(), ""))
            return
        }
        // at least one RTC entry must carry an app id
        if (model.rtcResultModel?.any { !it.appId.isNullOrEmpty() } != true) {
            // Reached both when the list is null, because the safe call then yields null and null
            // != true, and when every entry's appId is null or empty.
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
            onErrorWrapper(errorCallback, ErrorType.RTC_APP_ID_INVALID, s.d(byteArrayOf(), ""))
            return
        }

        // Turns the validated integer into its EnvType.
        val env = TypeConstructor.createEnvType(model.majlisEnv)
        // For each endpoint the first host in its list wins, and a null or empty list falls back
        // to the base URL field; for example, gatewayHosts = [] uses httpBaseUrl.
        MajlisConfig.initEnv(
            env,
            httpUrl = model.apiAddress.gatewayHosts?.takeIf { it.isNotEmpty() }?.get(0)
                ?: model.apiAddress.httpBaseUrl,
            roomSocketUrl = model.apiAddress.websocketHosts?.takeIf { it.isNotEmpty() }?.get(0)
                ?: model.apiAddress.roomSocketBaseUrl,
            imSocketBaseUrl = model.apiAddress.messageHosts?.takeIf { it.isNotEmpty() }?.get(0)
                ?: model.apiAddress.imSocketBaseUrl,
        )
        // A first start connects every module, while an existing room keeps its connection and
        // only refreshes config and navigates.
        if (!MajlisCoreEngine.isRoomExists()) {
            // CONNECTING is set before any connect call, so a close during this span sees a state
            // other than CONNECTED and does nothing.
            connectState.set(CONNECTING)
            BuglyUtil.setUserId(model.userInfo.userId)
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
            MajlisPaySDK.connect(model.userInfo.userId)
            // The lambda receives connect errors. Every error is reported, and only the four token
            // errors trigger a disconnect, each mapped to the DisconnectType of the same name.
            MajlisCore.connect(activity.application, model) {
                MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(CustomExceptionType.CONNECT, s.d(byteArrayOf(), ""), s.d(byteArrayOf(), "") + it)
                when (it) {
                    ConnectErrorType.TOKEN_EXPIRED -> {
                        MajlisUIInternal.disconnect(DisconnectType.TOKEN_EXPIRED)
                    }

                    ConnectErrorType.HTTPS_TOKEN_EXPIRED -> {
                        MajlisUIInternal.disconnect(DisconnectType.HTTPS_TOKEN_EXPIRED)
                    }

                    ConnectErrorType.TOKEN_DELETE -> {
                        MajlisUIInternal.disconnect(DisconnectType.TOKEN_DELETE)
                    }

                    ConnectErrorType.TOKEN_WRONG -> {
                        MajlisUIInternal.disconnect(DisconnectType.TOKEN_WRONG)
                    }

                    else -> {}
                }
            }
            MajlisUIKit.connect(MajlisConfig.isLoggable)
            MajlisUIInternal.connect(callback)
            openRoomHallPage(activity, targetRoomId, OpenSdkPageConfig(true, true, HallChatOperateType()))
            // Set once these calls return; close acts only on this value.
            connectState.set(CONNECTED)
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        } else {
            // Only updates config from the new model; callback is not used in this branch.
            MajlisConfig.connect(model)
            // A nonzero room id opens that room directly, while 0 opens the hall tab.
            if (targetRoomId != 0L) {
                JumpUtil.openRoomPage(activity, targetRoomId)
            } else {
                goToHall(activity, targetRoomId)
            }
            MajlisUIInternal.onEnter(null)
        }
    }

    fun open(activity: Activity, userInfoJson: String, callback: MajlisKitCallback?, errorCallback: MajlisKitErrorCallback?) {
        open(activity, userInfoJson, 0, callback, errorCallback)
    }

    /**
     * Logs first and then forwards the error; with a null callback the error is only logged.
     */
    private fun onErrorWrapper(onError: MajlisKitErrorCallback?, errorType: ErrorType, msg: String) {
        logD(logTag) { s.d(byteArrayOf(), "") + errorType + " " + msg }
        onError?.onErrorListener(errorType, msg)
    }


    /**
     * Does nothing when no room exists. When a room exists but the state is not CONNECTED, for
     * example still CONNECTING, it reports the current state and returns without teardown.
     */
    fun close() {
        if (!MajlisCoreEngine.isRoomExists()) {
            return
        }
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        if (connectState.get() != CONNECTED) {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(CustomExceptionType.CONNECT, s.d(byteArrayOf(), ""), s.d(byteArrayOf(), "") + connectState.get())
            return
        }
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        // State passes through DISCONNECTING only while the teardown call runs, then is set to
        // DISCONNECTED.
        connectState.set(DISCONNECTING)
        MajlisUIInternal.disconnectRoomExists(DisconnectType.APP_REASON)
        connectState.set(DISCONNECTED)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    //False: 不可以使用
    fun canUseMajlis(
        ipCountryCode: String,
        deviceLanguage: String,
        hasEnterStatus: Boolean,
        targetCountryCodeList: List<String>
    ): Boolean {
        // Returns false when the IP country matches any of five excluded codes, ignoring case.
        // Otherwise it returns true if the IP country is in targetCountryCodeList, the device
        // language matches one fixed value, or hasEnterStatus is true. For example, a code outside
        // both the excluded set and the list, another language and hasEnterStatus false gives
        // false.
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        return if (ipCountryCode.equals(s.d(byteArrayOf(), ""), true)
            || ipCountryCode.equals(s.d(byteArrayOf(), ""), true)
            || ipCountryCode.equals(s.d(byteArrayOf(), ""), true)
            || ipCountryCode.equals(s.d(byteArrayOf(), ""), true)
            || ipCountryCode.equals(s.d(byteArrayOf(), ""), true)
        ) false else
            targetCountryCodeList.any { it.equals(ipCountryCode, true) } || (deviceLanguage.equals(s.d(byteArrayOf(), ""), true) || hasEnterStatus)
    }

    /**
     * Sets up SDK page state before opening the hall; open's first-connection path calls this with
     * both config flags true.
     */
    fun openRoomHallPage(activity: Activity, targetRoomId: Long, config: OpenSdkPageConfig) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        openSdkPage(activity, config)
        goToHall(activity, targetRoomId)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    private fun jumpRoomPage(activity: Activity, targetRoomId: Long, config: OpenSdkPageConfig) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        openSdkPage(activity, config)
        CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))).observe(MajlisCore.roomAuthStateFlow()) {
            logD { s.d(byteArrayOf(), "") + it }
            if (it == AuthStateType.CONNECTED) {
                JumpUtil.openRoomPage(activity, targetRoomId, onResult = {
                    if (it != 1) {
                        close()
                    }
                })
            }
        }
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    /**
     * Closes SDK pages with APP_REASON without touching connectState or the room connection.
     */
    fun closeSdkPage() {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        MajlisUIInternal.closeSdkPage(CloseSdkPageType.APP_REASON)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    /**
     * 使用本地请求登录，而不是调用宿主的登录方法
     */
    fun mockHostLogin(
        application: Application,
        envType: EnvType,
        defaultHttpBaseUrl: String,
        defaultRoomSocketBaseUrl: String,
        defaultImSocketBaseUrl: String,
        appId: Int,
        languageCode: Int,
        appUserId: String,
        deviceId: String,
        ipAddress: String,
        appVersion: String,
        token: String,
        onSuccess: (LoginResultModel) -> Unit,
        onFail: (msg: String) -> Unit
    ) {
        // appUserId is the only argument checked; an empty id fails on the caller's thread before
        // any environment setup.
        if (appUserId.isEmpty()) {
            onFail(s.d(byteArrayOf(), ""))
            return
        }
        // The given base URLs are used as they are, unlike open, which prefers the first host from
        // each list.
        MajlisConfig.initEnv(
            env = envType,
            httpUrl = defaultHttpBaseUrl,
            roomSocketUrl = defaultRoomSocketBaseUrl,
            imSocketBaseUrl = defaultImSocketBaseUrl,
        )
        // Zeus is initialised with the app key read from MajlisConfig after initEnv has run.
        Zeus.init(application, MajlisConfig.zeusAppKey, InitResult())
        // The login runs on Dispatchers.IO; onSuccess and onFail are not switched to the main
        // thread here.
        CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))).launch(Dispatchers.IO) {
            MajlisCore.mockHostLogin(
                appId,
                languageCode,
                appUserId,
                deviceId,
                ipAddress,
                appVersion,
                token,
                {
                    // A null result model calls neither onSuccess nor onFail, so the caller gets
                    // no callback.
                    it?.let {
                        onSuccess.invoke(it)
                    }
                },
                {_, msg->
                    onFail.invoke(msg)
                })
        }
    }

    /**
     * Both the room and chat links must be CONNECTED or RE_CONNECTED; for example, room CONNECTED
     * with chat RE_CONNECTED gives true, and any other chat state gives false.
     */
    fun isConnectSuccess(): Boolean {
        return (MajlisCore.roomAuthState == AuthStateType.CONNECTED || MajlisCore.roomAuthState == AuthStateType.RE_CONNECTED)
                && (MajlisCore.chatAuthState == AuthStateType.CONNECTED || MajlisCore.chatAuthState == AuthStateType.RE_CONNECTED)
    }

    fun isInSdkPage(): Boolean {
        return MajlisCore.isInSDKPage()
    }

    /**
     * 查询系统消息会话未读数量
     */
    fun querySystemUnreadCount(): Flow<Int> {
        // Returns the Flow without collecting it; the caller chooses the scope that collects it.
        return MajlisCoreEngine.userEngine.childChatEngine.querySystemUnreadCount()
    }


    /**
     * Updates the core's page state before the internal UI layer's.
     */
    private fun openSdkPage(activity: Activity, config: OpenSdkPageConfig) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        MajlisCore.openSdkPage(activity, config)
        MajlisUIInternal.openSdkPage(activity)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    private fun goToHall(activity: Activity, targetRoomId: Long) {
        // Starts MainTabActivity on tab index 0 and passes the room id through, including 0.
        MainTabActivity.start(activity, 0, targetRoomId = targetRoomId)
    }

    private fun goToChatDetail(activity: Activity, friendId: Long) {
        ChatDetailActivity.start(
            activity,
            ChatConvType.SINGLE.value,
            FriendModel(userId = friendId)
        )
    }
}
