/*
 * Public entry of the SDK. init stores the application and config. connect starts the net
 * services, the notification publisher and the user's engines, and disconnect takes them down
 * again. The state flows delegate to the room and chat net services when these exist and otherwise
 * return fixed placeholder flows, so callers can read them before connecting. Page flags sit in
 * atomics, and the background payment work runs in a supervisor scope on the IO dispatcher.
 */
package com.common.support.majlis.core

import com.common.support.utils.Utils
import android.app.Activity
import android.app.Application

import com.common.support.majlis.config.InitConfig
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.OpenSdkPageConfig
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.netservice.switchs.DomainException
import com.common.support.majlis.core.pay.MajlisPaySDK
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.ConnectErrorType
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.utilkit.coroutineExceptionHandler

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Entry of the business layer: set up once, then connect with the host's login model (the room and chat links),
 * open and close the SDK's pages, and the links' states.
 */
object MajlisCore {

    private val logTag = MajlisCore::class.java.simpleName

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope. Uncaught errors go to the
     * handler built from logTag.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(logTag))

    /**
     * Set by openSdkPage and closeSdkPage, when the host asks for a page. inSdkPageReal is set
     * separately through setInSdkPageReal.
     */
    private val inSdkPage = AtomicBoolean(false)
    private val inSdkPageReal = AtomicBoolean(false)

    /**
     * Returned while no net service exists. Nothing here assigns them, so they stay at
     * DISCONNECTED, or null for the domain error.
     */
    private val noConnection = MutableStateFlow(ConnectionStateType.DISCONNECTED)
    private val noAuth = MutableStateFlow(AuthStateType.DISCONNECTED)
    private val noDomainError = MutableStateFlow<DomainException?>(null)

    /**
     * MajlisConfig.isLoggable is read after MajlisConfig.init, so Utils sees the logging setting
     * of this config.
     */
    fun init(application: Application, config: InitConfig) {
        MajlisCoreInternal.init(application)
        MajlisConfig.init(config)
        Utils.init(application, MajlisConfig.isLoggable())
    }

    /** Opens the room and chat links for [loginModel]; a refused token is handed to [onConnectError]. */
    fun connect(application: Application, loginModel: LoginResultModel, onConnectError: (ConnectErrorType) -> Unit) {
        logD(logTag) { loginModel.userInfo.userId.toString() }
        // Stores the application again, so applicationOrNull is set for MajlisCoreEngine.connect
        // below even if init was never called.
        MajlisCoreInternal.init(application)
        MajlisCoreInternal.connectErrorListener = onConnectError
        // The lambda reads the listener when an error arrives, not now. Once disconnect clears it,
        // late errors are dropped instead of reaching the old callback.
        MajlisCoreNetService.connect(loginModel) { MajlisCoreInternal.connectErrorListener?.invoke(it) }
        NotificationPublisher.init()
        // Runs last, after the application is stored. It drops the user engine if the user id
        // changed and opens this user's room history storage.
        MajlisCoreEngine.connect(loginModel.userInfo.userId)
    }

    /**
     * Engines go first, then the publisher, the net services and the stored config. The error
     * listener is cleared last, so errors raised during this teardown can still reach it.
     */
    fun disconnect() {
        logD(logTag) { MajlisConfig.getUserId().toString() }
        MajlisCoreEngine.disconnect()
        NotificationPublisher.destroy()
        MajlisCoreNetService.disconnect()
        MajlisConfig.disconnect()
        MajlisCoreInternal.connectErrorListener = null
    }

    /**
     * Records only the page config and the flag; the activity is used just for the log line.
     */
    fun openSdkPage(activity: Activity, config: OpenSdkPageConfig) {
        logD(logTag) { activity.javaClass.simpleName }
        MajlisConfig.openSdkPage(config)
        inSdkPage.set(true)
    }

    /**
     * Clears only the flag that openSdkPage set and leaves inSdkPageReal as it is.
     */
    fun closeSdkPage() {
        MajlisConfig.closeSdkPage()
        inSdkPage.set(false)
    }

    /**
     * The property and the function give Java callers both forms. JvmName keeps the property
     * getter from clashing with isInSDKPage() on the JVM.
     */
    val isInSDKPage: Boolean
        @JvmName("isInSDKPageValue") get() = inSdkPage.get()

    fun isInSDKPage(): Boolean = inSdkPage.get()

    /** Whether an SDK page is really in front (set by the enter / close page listeners). */
    fun setInSdkPageReal(inPage: Boolean) = inSdkPageReal.set(inPage)

    fun isInSdkPageReal(): Boolean = inSdkPageReal.get()

    /**
     * Each getter picks the service at call time. A flow taken before connect is the placeholder
     * and never switches to the live service, so get it again after connecting.
     */
    fun roomConnectionStateFlow(): StateFlow<ConnectionStateType> =
        MajlisCoreNetService.roomNetService?.connectionStateFlow ?: noConnection

    fun roomAuthStateFlow(): StateFlow<AuthStateType> = MajlisCoreNetService.roomNetService?.authStateFlow ?: noAuth

    fun chatAuthStateFlow(): StateFlow<AuthStateType> = MajlisCoreNetService.chatNetService?.authStateFlow ?: noAuth

    fun roomDomainStateFlow(): StateFlow<DomainException?> =
        MajlisCoreNetService.roomNetService?.domainStateFlow ?: noDomainError

    fun chatDomainStateFlow(): StateFlow<DomainException?> =
        MajlisCoreNetService.chatNetService?.domainStateFlow ?: noDomainError

    /**
     * The value getters look up the flow on every read, so they follow the live service once one
     * exists.
     */
    val roomConnectionState: ConnectionStateType
        @JvmName("roomConnectionStateValue") get() = roomConnectionStateFlow().value

    fun getRoomConnectionState(): ConnectionStateType = roomConnectionStateFlow().value

    val roomAuthState: AuthStateType get() = roomAuthStateFlow().value

    val chatAuthState: AuthStateType get() = chatAuthStateFlow().value

    /**
     * True only when the room link is CONNECTED; the chat link is not considered.
     */
    val isConnected: Boolean
        @JvmName("isConnectedValue") get() = roomConnectionState == ConnectionStateType.CONNECTED

    fun isConnected(): Boolean = isConnected

    /** Logs in through the gateway's mock login instead of the host's login. */
    suspend fun mockHostLogin(
        appId: Int,
        languageCode: Int,
        appUserId: String,
        deviceId: String,
        ipAddress: String,
        appVersion: String,
        token: String,
        onSuccess: (LoginResultModel?) -> Unit,
        onFail: (code: Int, message: String) -> Unit
    ) {
        // The arguments go into the mock login request as given, and nothing is checked here.
        val request = HttpApiWebProto.MockUserRegisterOrLoginReq.newBuilder()
            .setAppId(appId).setLanguageCode(languageCode).setAppUserId(appUserId).setDeviceId(deviceId)
            .setIpAddress(ipAddress).setAppVersion(appVersion).setToken(token).build()
        // The converter runs only on a successful response, wrapping the body in a
        // LoginResultModel. Failures and server error codes come back through code and message.
        val response = requestApi({ MajlisCoreNetService.gatewayHttpApi.mockRegisterOrLogin(request) }) {
            LoginResultModel(it)
        }
        // Exactly one of the two callbacks runs per call, on the caller's coroutine.
        if (response.isSuccess) onSuccess(response.data) else onFail(response.code, response.message)
    }

    /** Hands the purchases that were paid but not delivered to the server, then consumes them. */
    fun processHistoryPurchases(source: String) {
        logD(logTag) { source }
        // Launched in the SDK scope, so this returns at once. Errors reach the scope's handler,
        // not the caller.
        scope.launch {
            // Without a pay processor there is nothing to query, and the job ends.
            val processor = MajlisPaySDK.payProcessor ?: return@launch
            // Purchases are handled one after another, each validated by the server before it may
            // be consumed. The purchase's accountId is sent as the order number.
            processor.queryPurchase().forEach { purchase ->
                val request = HttpApiWebExtraProto.ValidateTradeOrderReq.newBuilder()
                    .setOrderNo(purchase.accountId).setProductId(purchase.productId)
                    .setPurchaseToken(purchase.purchaseToken).build()
                // Only success matters, so the converter drops the body.
                val response = requestApi({ MajlisCoreNetService.roomHttpApi.validateTradeOrder(request) }) { }
                // A purchase that fails validation is left unconsumed.
                if (response.isSuccess) processor.consumedGoods(purchase.purchaseToken, null, null, null)
            }
        }
    }
}
