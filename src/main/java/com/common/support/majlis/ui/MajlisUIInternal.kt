/*
 * Runs the SDK's UI session as one singleton, from process setup to teardown. init stores the
 * Application and sets up process-wide helpers once. connect registers the host callback as enter
 * and close listener. openSdkPage builds a fresh coroutine scope for each entry, subscribes it to
 * account, network, block, room-connection and domain flows, and runs the one-time setup guarded
 * by isOnceInitialized. disconnect maps a DisconnectType to a CloseSdkPageType, may first show a
 * tip dialog, and then closeSdkPage finishes activities, notifies listeners and, unless the type
 * is WINDOW_CLOSED, cancels the scope and releases the managers; init must precede openSdkPage and
 * closeSdkPage because both read application.
 */
package com.common.support.majlis.ui

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.common.support.effect.EffectInit
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.system.systemBlockUserFlowImpl
import com.common.support.majlis.core.pay.MajlisPaySDK
import com.common.support.majlis.core.utils.MajlisLanguageUtils
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.base.showSystemBlockDialog
import com.common.support.majlis.ui.initializer.ActivityManager
import com.common.support.majlis.ui.initializer.AlphaVideoInitializer
import com.common.support.majlis.ui.initializer.RoomShareNotificationInitializer
import com.common.support.majlis.ui.initializer.WebBrowserInitializer
import com.common.support.majlis.ui.listener.CloseSdkPageListener
import com.common.support.majlis.ui.listener.CloseSdkPageListenerImpl
import com.common.support.majlis.ui.listener.EnterSdkPageListener
import com.common.support.majlis.ui.listener.EnterSdkPageListenerImpl
import com.common.support.majlis.ui.listener.OperateRoomListener
import com.common.support.majlis.ui.listener.OperateRoomListenerImpl
import com.common.support.majlis.ui.loading.DomainUtil
import com.common.support.majlis.ui.maintab.LocaleChangeReceiver
import com.common.support.majlis.ui.music.ClickSoundManager
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.preview.MajlisImagePreviewLoader
import com.common.support.majlis.ui.room.minimize.RoomMinimize
import com.common.support.majlis.ui.room.minimize.RoomMinimizeImpl
import com.common.support.majlis.ui.room.share.RoomShareNotificationManager
import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.MajlisSpecialResourceUtils
import com.common.support.majlis.ui.utils.SVGAUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.crash.CrashHandler
import com.common.support.majlis.ui.utils.crash.CrashUtils
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.refresh.MajlisRefreshComponent
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.LocaleUtil
import com.common.support.utils.LooperUtils
import com.common.support.utils.NetworkUtils
import com.common.support.utils.getDP
import com.common.support.utils.runOnMain
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.opensource.svgaplayer.utils.log.SVGALogger
import com.previewlibrary.ZoomMediaLoader
import ijiami_majlis.s.s.s
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import uk.co.senab2.photoview2.log.LogManager

/**
 * Calls used below but not defined here, such as onEnter, onClose, the add and clear listener
 * calls, getMinimizeManager, destroyMinimizeManager and removeOperateRoomListeners, come from
 * these four delegate implementations.
 */
internal object MajlisUIInternal : RoomMinimize by RoomMinimizeImpl(),
    OperateRoomListener by OperateRoomListenerImpl(), CloseSdkPageListener by CloseSdkPageListenerImpl(),
    EnterSdkPageListener by EnterSdkPageListenerImpl() {

    val logTag = ""

    /**
     * Backs the stack-top getters and isMainTabActivityExists; it is initialized on every
     * openSdkPage and released in release().
     */
    private val activityManager = ActivityManager()
    /**
     * Set up with application in openSdkPage, played through playClickSound, released in
     * release().
     */
    private val clickSoundManager = ClickSoundManager()
    /**
     * Lazy, so the receiver is created on the first init call, and each later init registers that
     * same instance.
     */
    private val localeChangeReceiver by lazy { LocaleChangeReceiver() }
    /**
     * Set by openSdkPageInitOnce and cleared only by disconnect, so one-time setup runs again on
     * the first openSdkPage after a disconnect; closeSdkPage alone leaves it set.
     */
    private val isOnceInitialized = AtomicBoolean(false)

    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException, which
     * getApplicationOrNull avoids.
     */
    lateinit var application: Application
        private set

    val isInitialized get() = ::application.isInitialized

    /**
     * The application is stored before the helpers below run, and the crash handler and log
     * manager take their logging switch from MajlisConfig.isLoggable().
     */
    fun init(application: Application) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))

        MajlisUIInternal.application = application
        // 语言切换监听
        application.registerReceiver(localeChangeReceiver, IntentFilter(s.d(byteArrayOf(), "")))
        MajlisRefreshComponent.init()
        EffectInit.setLoggable(false).setDefaultStrokeSize(1f.getDP())
        // MMKV
        MMKVManager.init(application)
        // Sets the image preview library to load its images through MajlisImagePreviewLoader.
        ZoomMediaLoader.getInstance().init(MajlisImagePreviewLoader())
        LogManager.setLoggable(MajlisConfig.isLoggable())
        CrashHandler.getInstance().init(application, MajlisConfig.isLoggable())

        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    /**
     * Both listener lists are cleared before the exporter is registered, so repeated connects do
     * not pile up callbacks from earlier sessions.
     */
    fun connect(exporter: MajlisKitCallback?) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        SVGALogger.setLogEnabled(MajlisConfig.isLoggable())
        clearEnterListeners()
        clearCloseListeners()
        handleExporter(exporter)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    /**
     * Recreated on each openSdkPage and cancelled by closeSdkPage for every type except
     * WINDOW_CLOSED; reading it before the first openSdkPage throws.
     */
    lateinit var inSdkPageGlobalScope: CoroutineScope
        private set

    fun openSdkPage(activity: Activity) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))

        // 在SDK内部创建一个协程作用域, 和每次进入SDK的生命周期一致
        if (::inSdkPageGlobalScope.isInitialized) inSdkPageGlobalScope.cancel()
        // Cancelling the old scope first stops the previous entry's collectors, so each flow has
        // one subscriber; SupervisorJob keeps one failing observer from cancelling the others.
        inSdkPageGlobalScope =
            CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), "")))
        // 监听注销事件
        inSdkPageGlobalScope.launch {
            // Every emission of the account-deleted flow ends the session with ACCOUNT_DELETED.
            MajlisCoreEngine.userEngine.myAccountDeletedFlowImpl().flowOn(Dispatchers.IO).collectLatest {
                disconnect(DisconnectType.ACCOUNT_DELETED)
            }
        }

        // 监听网络恢复
        inSdkPageGlobalScope.launch {
            // filterNotNull skips an unset status, and collectLatest cancels a pending 500 ms wait
            // or status request when a newer status arrives; for example, a reconnect followed by
            // a drop within 500 ms leaves only the drop, which returns at once.
            NetworkUtils.netStatusLiveData.asFlow().filterNotNull().collectLatest {
                if (!it.isConnected) return@collectLatest
                // 网络状态恢复
                delay(500L)
                // A failed request or null data ends this round without any change.
                val myAccountStatusResult = MajlisCoreEngine.userEngine.requestMyAccountStatus()
                if (!myAccountStatusResult.isSuccess) return@collectLatest
                val data = myAccountStatusResult.data ?: return@collectLatest
                // 个人信息的冻结状态
                MajlisCoreEngine.userEngine.myBasicInfo?.updateUserFrozenBalanceStatus(data.frozenBalanceStatus)
                if (!data.isBlock) {
                    // 状态正常啥也不会
                } else {
                    // When blocked and no main tab activity exists, the session is disconnected
                    // first; the block dialog is still shown afterwards if a base activity is on
                    // top.
                    if (!MajlisUIInternal.isMainTabActivityExists()) {
                        // 房间外，直接出去
                        disconnect(DisconnectType.SYSTEM_BLOCK)
                    }
                    MajlisUIInternal.stackTopBaseActivity?.let { baseActivity ->
                        val showBlockContent = SpannableString.valueOf(data.blockReason)
                        baseActivity.showSystemBlockDialog(showBlockContent)
                    }
                }
            }
        }

        // 监听系统屏蔽
        inSdkPageGlobalScope.observe(systemBlockUserFlowImpl()) {
            // Room activities are told to finish with the emitted value, then disconnectIfNeed
            // ends the session only when no main tab activity remains.
            NotificationPublisher.publishNotification(
                NotificationEvent.FINISH_ALL_ROOM_ACTIVITY, it
            )
            disconnectIfNeed()
        }

        // 监听房间连接状态
        inSdkPageGlobalScope.observe(MajlisCore.roomConnectionStateFlow()) { type ->
            logD { s.d(byteArrayOf(), "") + type }
            // The state reaches the minimized room only when a minimize manager currently exists.
            getMinimizeManager()?.setNetWorkStat(type)
        }

        // 监听房间域名状态
        inSdkPageGlobalScope.observe(MajlisCore.roomDomainStateFlow()) { type ->
            logD { s.d(byteArrayOf(), "") + type }
            // A null value shows nothing; the room flow passes 4 and the chat flow below passes 5,
            // each with the business code.
            if (type != null) {
                DomainUtil.showTipDialog(4, type.businessCode)
            }
        }

        inSdkPageGlobalScope.observe(MajlisCore.chatDomainStateFlow()) { type ->
            logD { s.d(byteArrayOf(), "") + type }
            if (type != null) {
                DomainUtil.showTipDialog(5, type.businessCode)
            }
        }

        // These run on every entry after the observers are attached; clickSoundManager reads
        // application, so init must already have run, and onEnter(null) notifies enter listeners
        // last.
        activityManager.init()
        clickSoundManager.init(MajlisUIInternal.application)
        RoomShareNotificationInitializer().init(activity)
        openSdkPageInitOnce(activity)
        onEnter(null)

        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    /**
     * Runs its body only while isOnceInitialized is false, then sets it; the locale is set up
     * before the typeface is looked up for the activity.
     */
    private fun openSdkPageInitOnce(activity: Activity) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        if (isOnceInitialized.get()) {
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
            return
        }
        isOnceInitialized.set(true)
        LocaleUtil.init(MajlisConfig.showLanguage.code)
        EffectInit.setDefaultTypeface(MajlisLanguageUtils.getLanguageTypeface(activity))
        SVGAUtil.init(application)
        MajlisImageUploadUtils.initImageSelect(application)
        WebBrowserInitializer().init()
        AlphaVideoInitializer().init()
        MajlisSpecialResourceUtils.preload(application)
        // The country data refresh is handed to LooperUtils.addIdleHandler rather than called
        // inline.
        LooperUtils.addIdleHandler { CountryInfoUtil.refreshRemoteData() }
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    /**
     * In release builds the same sequence is wrapped in runCatching, so exceptions thrown out of
     * runOnMain are swallowed; in other builds they propagate.
     */
    fun closeSdkPage(type: CloseSdkPageType, data: Bundle? = null) {
        if (MajlisConfig.isRelease()) {
            kotlin.runCatching {
                runOnMain {
                    MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
                    // Activities are told to finish before listeners get onClose, and listeners
                    // are cleared only after they received this close.
                    NotificationPublisher.publishNotification(NotificationEvent.FINISH_ALL_ACTIVITY, Unit)
                    MajlisUIInternal.onClose(type, data)
                    // WINDOW_CLOSED keeps the core, scope, managers and listeners alive; every
                    // type clears Glide's memory cache.
                    if (type != CloseSdkPageType.WINDOW_CLOSED) {
                        MajlisCore.closeSdkPage()
                        if (::inSdkPageGlobalScope.isInitialized) {
                            inSdkPageGlobalScope.cancel()
                        }
                        // release runs before the listener lists are cleared, and its
                        // NotificationPublisher.clear comes after the finish notice was published.
                        MajlisUIInternal.release()
                        clearCloseListeners()
                        clearEnterListeners()
                    }
                    Glide.get(MajlisUIInternal.application).clearMemory()
                    MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
                }
            }
        } else {
            runOnMain {
                MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
                NotificationPublisher.publishNotification(NotificationEvent.FINISH_ALL_ACTIVITY, Unit)
                MajlisUIInternal.onClose(type, data)
                if (type != CloseSdkPageType.WINDOW_CLOSED) {
                    MajlisCore.closeSdkPage()
                    if (::inSdkPageGlobalScope.isInitialized) {
                        inSdkPageGlobalScope.cancel()
                    }
                    MajlisUIInternal.release()
                    clearCloseListeners()
                    clearEnterListeners()
                }
                Glide.get(MajlisUIInternal.application).clearMemory()
                MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
            }
        }
    }

    /**
     * The exporter becomes a close listener only when non-null, but is passed to addEnterListener
     * even when null.
     */
    private fun handleExporter(exporter: MajlisKitCallback?) {
        exporter?.let { addCloseListener(it, true) }
        addEnterListener(exporter, true)
    }

    /**
     * Returns true when it disconnected (type NORMAL), false when a main tab activity still
     * exists.
     */
    fun disconnectIfNeed(): Boolean {
        if (!isMainTabActivityExists()) {
            disconnect(DisconnectType.NORMAL)
            return true
        }
        return false
    }

    /**
     * With a room and WINDOW_CLOSED only the page closes and the core stays connected; other
     * reasons destroy the room engine and log out before disconnecting, and an exception there is
     * logged and skips disconnect; without a room every reason, WINDOW_CLOSED included, goes to
     * disconnect.
     */
    fun disconnectRoomExists(appReason: DisconnectType) {
        if (MajlisCoreEngine.isRoomExists()) {
            if (appReason == DisconnectType.WINDOW_CLOSED) {
                closeSdkPage(CloseSdkPageType.WINDOW_CLOSED)
            } else {
                try {
                    MajlisCoreEngine.roomEngine?.destroy()
                    MajlisCoreEngine.manageRoomEngine.logout()
                    disconnect(appReason)
                } catch (e: Exception) {
                    logE(s.d(byteArrayOf(), ""), e)
                }
            }
        } else {
            disconnect(appReason)
        }
    }

    /**
     * 断开连接并关闭SDK界面
     */
    fun disconnect(type: DisconnectType) {
        // Clears the one-time flag and destroys the pay SDK before any page handling.
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), "") + type)

        isOnceInitialized.set(false)
        MajlisPaySDK.destroy()
        // TOKEN_DELETE and HTTPS_TOKEN_EXPIRED both become TOKEN_EXPIRED, and the rest map one to
        // one; since when is used as an expression, a new DisconnectType constant needs a branch
        // here.
        var closeType = when (type) {
            DisconnectType.API_ADDRESS_INVALID -> CloseSdkPageType.API_ADDRESS_INVALID
            DisconnectType.TOKEN_WRONG -> CloseSdkPageType.TOKEN_WRONG
            DisconnectType.TOKEN_EXPIRED -> CloseSdkPageType.TOKEN_EXPIRED
            DisconnectType.TOKEN_DELETE -> CloseSdkPageType.TOKEN_EXPIRED
            DisconnectType.HTTPS_TOKEN_EXPIRED -> CloseSdkPageType.TOKEN_EXPIRED
            DisconnectType.SYSTEM_BLOCK -> CloseSdkPageType.SYSTEM_BLOCK
            DisconnectType.APP_REASON -> CloseSdkPageType.APP_REASON
            DisconnectType.NORMAL -> CloseSdkPageType.NORMAL
            DisconnectType.ACCOUNT_DELETED -> CloseSdkPageType.ACCOUNT_DELETED
            DisconnectType.WINDOW_CLOSED -> CloseSdkPageType.WINDOW_CLOSED
        }
        // Inside the SDK page, HTTPS_TOKEN_EXPIRED toasts and closes at once, while other token
        // types show a dialog whose confirm button closes; TOKEN_DELETE shows
        // majlis_token_expired, and TOKEN_EXPIRED or TOKEN_WRONG show majlis_another_login.
        if (MajlisCore.isInSDKPage()) {
            if (closeType == CloseSdkPageType.TOKEN_WRONG || closeType == CloseSdkPageType.TOKEN_EXPIRED) {
                // 别人登陆
                if (type == DisconnectType.HTTPS_TOKEN_EXPIRED) {
                    R.string.majlis_token_expired.toastRes()
                    closeSdkPage(closeType)
                } else {
                    // Only a top base activity that is neither finishing nor destroyed may host
                    // the dialog.
                    val validActivity = MajlisUIInternal.stackTopBaseActivity?.takeIf {
                        val isValid = !(it.isFinishing || it.isDestroyed)
                        return@takeIf isValid
                    }
                    val showDialogResult = validActivity?.let { activity ->
                        activity.lifecycleScope.launchWhenResumed {
                            val text = when (type) {
                                DisconnectType.TOKEN_DELETE -> R.string.majlis_token_expired.string()
                                DisconnectType.TOKEN_EXPIRED -> R.string.majlis_another_login.string()
                                DisconnectType.TOKEN_WRONG -> R.string.majlis_another_login.string()
                                else -> R.string.majlis_token_expired.string()
                            }
                            // The close button is turned off, so confirming is the only way this
                            // dialog closes the page.
                            TipsDialog.Builder().setCheckDisconnect(false).setCloseBtn(false).setContent(text)
                                .setConfirmBtn { closeSdkPage(closeType) }.buildAndShow(activity)
                        }
                    }
                    if (showDialogResult == null) {
                        closeSdkPage(closeType)
                    }
                }
            } else {
                closeSdkPage(closeType)
            }
        } else {
            closeSdkPage(closeType)
        }
        // Runs right after the branch above in every case, so in the dialog path the core
        // disconnects before the user confirms.
        MajlisCore.disconnect()
        DomainUtil.release()
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), "") + type)
    }

    /**
     * Tears down the session's managers and listeners; closeSdkPage calls it for every type except
     * WINDOW_CLOSED.
     */
    fun release() {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        CrashUtils.clear()
        NotificationPublisher.clear()
        MajlisUIInternal.destroyMinimizeManager()
        MajlisUIInternal.removeOperateRoomListeners()
        activityManager.release()
        clickSoundManager.release()
        RoomShareNotificationManager.destroy()
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    /**
     * These getters ask activityManager on each read and hold no stack state here.
     */
    val previousTopActivity get() = activityManager.getPreviousTopActivity()

    val stackTopActivity get() = activityManager.getStackTopActivity()

    val stackTopBaseActivity get() = activityManager.getStackTopBaseActivity()

    val lastLiveBaseActivity get() = activityManager.getLastLiveBaseActivity()

    fun isMainTabActivityExists() = activityManager.isMainTabActivityExists()

    fun playClickSound() {
        clickSoundManager.play()
    }

    fun isConnected() = MajlisCore.isConnected()

    /**
     * Returns null instead of throwing when init has not run.
     */
    fun getApplicationOrNull() = if (isInitialized) application else null

    /**
     * True from one-time setup until the next disconnect.
     */
    fun isOnceInit() = isOnceInitialized.get()
}
