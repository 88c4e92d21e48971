/*
 * Base screen for SDK pages plus a helper that shows the system-block dialog. Every activity first
 * gets its context wrapped with the SDK language. Opened outside an SDK page, it reports the case
 * and relaunches the host app's launch activity, and its onCreate returns straight after super.
 * Otherwise the final onCreate applies full screen and keep-screen-on, subscribes to notification
 * events and engine flows, and only then calls the subclass hook onCreateSafely inside a try. A
 * shared LoadingHelper is created lazily by showLoading and released in finish, and onDestroy runs
 * the subclass destroy hooks in a fixed order.
 */
package com.common.support.majlis.ui.base

import android.text.Spannable
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.DisconnectType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.web.MajlisWebActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.notification.SystemBlockUserModel
import com.common.support.majlis.core.data.notification.SystemForbidModel
import com.common.support.majlis.core.data.request.VipInfoUIModel
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.core.utils.stackTraceToStringSafely
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.account.UserLevelUpgradeDialog
import com.common.support.majlis.ui.loading.LoadingHelper
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.RoomMaximizeNotificationHandler
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.vip.widget.VipUpgradeDialog
import com.common.support.majlis.ui.widget.header.PageHeader
import com.common.support.utils.LocaleUtil
import com.common.support.utils.ScreenUtils
import com.common.support.utils.SystemBarUtil
import com.common.support.utils.color
import com.common.support.utils.dimenInt
import com.safedk.android.utils.Logger
import ijiami_majlis.s.s.s
import java.util.Locale

/**
 * Shows a tips dialog with the styled block text and dismiss interception turned on; the appeal
 * button opens the customer-service page from the H5 URL config, the OK callback is empty, and
 * dismissing the dialog disconnects the UI layer with SYSTEM_BLOCK.
 */
fun BaseActivity.showSystemBlockDialog(content: Spannable) {
    TipsDialog.Builder()
        .setSpannableContent(content)
        .setInterceptDismiss(true)
        .setOkAppealBtn(onOk = {}, onAppeal = {
            MainScope().launch {
                MajlisWebActivity.Builder(
                    this@showSystemBlockDialog,
                    MajlisCoreEngine.configEngine.getH5UrlConfig().customerUrl
                ).start()
            }
        }).setDismissListener {
            MajlisUIInternal.disconnect(DisconnectType.SYSTEM_BLOCK)
        }
        .buildAndShow(this)
}

/**
 * Base Activity
 *对一些通用的操作进行统一封装，避免到处调用，例如：Loading
 *
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Set only by onCreate when it turns on keep-screen-on, so onDestroy clears the flag only if
     * this activity added it.
     */
    private var needKeepWakeUp = false

    /**
     * Simple class name of the concrete subclass, used as the tag for logs and exception reports.
     */
    val logTag = javaClass.simpleName ?: ""

    /**
     * When true, onCreate removes the window background after onCreateSafely; a subclass can set
     * it false inside onCreateSafely to keep its theme background.
     */
    protected var isSetWindow = true

    /**
     * Shared by both showLoading overloads and created on first use; finish destroys it and nulls
     * it, so a later showLoading builds a new one.
     */
    private var loadingHelper: LoadingHelper? = null

    /**
     * Kept as a Lazy so onDestroySafely can ask isInitialized() and destroy the handler only if
     * something actually created it.
     */
    private val roomNotificationHandlerDelegate = lazy {
        RoomMaximizeNotificationHandler(this)
    }

    internal val roomNotificationHandler by roomNotificationHandlerDelegate

    /**
     * Wraps the base context with the SDK language. If the activity is created while
     * MajlisCore.isInSDKPage is false, it reports an ACTIVITY exception, finishes itself and, when
     * the package has a launch intent, starts that intent with CLEAR_TOP from newBase; with no
     * launch intent nothing more happens here.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleUtil.updateLanguage(newBase))

        if (!MajlisCore.isInSDKPage) {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                CustomExceptionType.ACTIVITY,
                s.d(byteArrayOf(), ""),
                logTag
            )
            val packageManager = this.packageManager
            val intent =
                packageManager.getLaunchIntentForPackage(this.packageName)
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Calls the framework finish directly, bypassing this class's finish override; no
                // loading helper can exist this early anyway.
                super.finish()
                if (newBase == null) {
                    return
                }
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                    newBase,
                    intent
                )
                return
            }
        }
    }

    /**
     * 系统调用，初始化语言，并在SDK页面内完成通用初始化
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        // Re-applies the language to the application and this activity before super.onCreate, so
        // views inflated in onCreateSafely use it; skipped until the UI layer is initialized.
        if (MajlisCore.isInSDKPage && MajlisUIInternal.isInitialized) {
            LocaleUtil.updateLanguage(MajlisUIInternal.application)
            LocaleUtil.updateLanguage(this)
        }

        if(!MajlisCore.isInSDKPage){
            //旨在阻断任何系统的回调导致的进入业务代码。
            super.onCreate(savedInstanceState)
            // Returns right after the mandatory super.onCreate call (the framework throws if it is
            // skipped), so no observers, full-screen setup or onCreateSafely run outside the SDK
            // flow.
            return
        }
        super.onCreate(savedInstanceState)


        JumpUtil.resetCanClickExit()

        // Keeps the screen on while a room exists and is shown full size rather than minimized;
        // initObserver uses the same condition to start the room notification handler.
        if (MajlisCoreEngine.isRoomExists && !MajlisUIInternal.isMinimizeShowing()) {
            needKeepWakeUp = true
            keepWakeUp()
        }

        // Setup and the subclass hook run in this try; any exception is printed, reported as an
        // ACTIVITY exception with its stack trace, and ends in finish() instead of a crash.
        try {
            SystemBarUtil.fullScreenForActivity(window)
            // Re-applies full screen whenever system UI visibility changes, so bars brought back
            // by the system are hidden again.
            window.decorView.setOnSystemUiVisibilityChangeListener {
                SystemBarUtil.fullScreenForActivity(window)
            }
            // initObserver runs before onCreateSafely; a throw in either one skips the remaining
            // steps of this block.
            initObserver()
            onCreateSafely(savedInstanceState)
            if (isSetWindow) {
                // Runs after onCreateSafely so a subclass can still turn isSetWindow off there.
                window.setBackgroundDrawable(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                CustomExceptionType.ACTIVITY,
                s.d(byteArrayOf(), ""),
                e.stackTraceToStringSafely()
            )
            finish()
        }
    }

    /**
     * Subclass hook for onCreate work, reached only on SDK pages after locale, keep-screen-on and
     * observer setup, and wrapped so a throw finishes the activity.
     */
    open fun onCreateSafely(savedInstanceState: Bundle?) {

    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    /**
     * Re-applies the language after configuration changes such as rotation or a system locale
     * change, under the same conditions as onCreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (MajlisCore.isInSDKPage && MajlisUIInternal.isInitialized) {
            LocaleUtil.updateLanguage(MajlisUIInternal.application)
            LocaleUtil.updateLanguage(this)
        }
    }

    /**
     * Returns the framework resources, but when their first locale's language differs from
     * LocaleUtil.getLanguage() it first rewrites their configuration in place: that locale, its
     * layout direction, and fontScale fixed at 1.0 so the system font size is ignored. Example: a
     * device in English with SDK language "ar" gets an Arabic locale and right-to-left layout.
     * Failures are only printed and the resources are returned as they are.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config: Configuration = res.configuration
        try {
            val language = LocaleUtil.getLanguage()
            if (config.locales[0].language != language) {
                LocaleUtil.updateLanguage(application)
                val locale = Locale(language)
                config.setLocale(locale)
                config.setLayoutDirection(locale)
                config.fontScale = 1.0f
                // updateConfiguration changes these resources in place; flushLayoutCache then
                // drops layouts cached under the previous configuration.
                res.updateConfiguration(config, res.displayMetrics)
                res.flushLayoutCache();
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return res
    }


    /**
     * 默认点击返回关闭页面
     */
    fun initDefaultTitle(@StringRes titleId: Int) {
        initDefaultTitle(titleId) {
            finish()
        }
    }


    /**
     * @param titleId title文本
     * @param defaultCallback 返回按钮的回调
     */
    fun initDefaultTitle(@StringRes titleId: Int, defaultCallback: () -> Unit) {
        // Does nothing when the current layout has no majlis_page_header view, so it must be
        // called after setContentView.
        findViewById<PageHeader>(R.id.majlis_page_header)?.run {
            setTitle(titleId)
            showDefault {
                defaultCallback()
            }
        }
    }


    /**
     * Registers all subscriptions for this activity. Events reach every SDK activity at once, so
     * the handlers that show a dialog or page, apart from the system-block one, first check that
     * this activity is MajlisUIInternal.stackTopBaseActivity, leaving only the top page to react.
     */
    private fun initObserver() {
        //sdk内的所有Activity都会走这里的逻辑 注意坑
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.FINISH_ALL_ACTIVITY, 0)) {
            finish()
        }
        //sdk内除了MainTabActivity以外的Activity走的逻辑
        if (this !is MainTabActivity) {
            observe(NotificationPublisher.subscribe<Any>(NotificationEvent.FINISH_ALL_ACTIVITY_EXCEPT_MAINTAB, 0)) {
                finish()
            }
        }

        //仅MainTabActivity走的逻辑
        if (this is MainTabActivity) {
            // Only MainTabActivity subscribes to FINISH_ALL_ROOM_ACTIVITY, with isStick = true. A
            // SystemBlockUserModel payload is not shown at once: a lifecycle observer is added to
            // the last live BaseActivity and shows the block dialog there on resume, immediately
            // if it is already resumed since a new observer is brought up to the current state,
            // and again on later resumes; other payloads are ignored.
            observe(NotificationPublisher.subscribe<Any>(NotificationEvent.FINISH_ALL_ROOM_ACTIVITY, isStick = true)) {
                (it as? SystemBlockUserModel)?.run {
                    val lastLiveBaseActivity = MajlisUIInternal.lastLiveBaseActivity
                        ?: return@run
                    logD(logTag)
                    {
                        "$lastLiveBaseActivity ${lastLiveBaseActivity.isFinishing} ${lastLiveBaseActivity.isDestroyed}"
                    }
                    lastLiveBaseActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onResume(owner: LifecycleOwner) {
                            super.onResume(owner)
                            handleSystemBlock(lastLiveBaseActivity, this@run)
                        }

                    })
                }
            }
        }

        // The system engine is created from this activity's lifecycle; forbid notices appear only
        // on the top page and not while the room is minimized.
        val systemEngine = MajlisCoreEngine.createSystemEngine(lifecycle)
        observe(systemEngine.systemForbidFlow()) {
            if (MajlisUIInternal.stackTopBaseActivity == this && !MajlisUIInternal.isMinimizeShowing()) {
                handleSystemForbid(it)
            }
        }

        // Level-upgrade dialogs appear only on the top page.
        observe(systemEngine.userLevelUpgradeModelFlow()) {
            if (MajlisUIInternal.stackTopBaseActivity != this) {
                return@observe
            }

            UserLevelUpgradeDialog.show(this, it)
        }
        val vipEngine = MajlisCoreEngine.userEngine.childVipEngine
        // VIP changes are ignored unless this is the top page, VipMainActivity is not on top and
        // the event is for the logged-in user; VIP info is then queried and the upgrade dialog is
        // shown on the last live BaseActivity, which may differ from this one.
        observe(vipEngine.userVipChangeFlow()) {
            if (MajlisUIInternal.stackTopBaseActivity != this
                || MajlisUIInternal.stackTopBaseActivity is VipMainActivity
            ) {
                return@observe
            }
            if (it.userId != MajlisConfig.userId) {
                return@observe
            }
            val response = vipEngine.queryVipInfo()
            if (response.isSuccess && response.data != null) {
                MajlisUIInternal.lastLiveBaseActivity?.showVipUpgradeDialog(response.data!!)
            }
        }

        // Only the top page reacts, so one event opens one first-recharge page; it uses the
        // majlis_00000000 background color and records a QUICK_RECHARGE_FIRST_CHARGE track event.
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.SHOW_FIRST_RECHARGE_DIALOG, 0)) {
            if (MajlisUIInternal.stackTopBaseActivity != this) {
                return@observe
            }

            MajlisWebActivity.Builder(
                this,
                MajlisCoreEngine.configEngine.getH5UrlConfigDirectly().firstRechargeRewardUrl
            )
                .setBgColor(R.color.majlis_00000000)
                .start()
            MajlisCoreEngine.trackEventEngine.trackEvent(
                TrackVisitEventType.QUICK_RECHARGE_FIRST_CHARGE
            )

        }
        // First access here creates the lazy handler, which onDestroySafely later detects and
        // destroys.
        if (MajlisCoreEngine.isRoomExists && !MajlisUIInternal.isMinimizeShowing()) {
            roomNotificationHandler.start()
        }

    }

    /**
     * Runs on its receiver, not necessarily this activity. Only when isShowUpgradeDialog is set,
     * the current VIP level and the effective time formatted with DDMMYYYYPattern are passed to
     * VipUpgradeDialog as arguments under keys returned by s.d.
     */
    private fun BaseActivity.showVipUpgradeDialog(bean: VipInfoUIModel) {
        if (bean.model.isShowUpgradeDialog) {
            val dialog = VipUpgradeDialog()
            val bundle = Bundle()
            bundle.putLong(s.d(byteArrayOf(), ""), bean.model.levelInfo.vipCurrentLevel)
            bundle.putString(
                s.d(byteArrayOf(), ""), VipUtils.getFormatTime(
                    bean.model.levelInfo.effective,
                    MajlisDateUtils.DDMMYYYYPattern
                )
            )
            dialog.arguments = bundle
            dialog.show(this)
        }
    }

    /**
     * Builds the message from the first reason only. It must contain the majlis_common_placeholder
     * text, which is replaced by expireAt converted from UTC to local time, and that time is
     * colored with majlis_FC36; an empty list or a missing placeholder shows nothing. Example:
     * text "Until T" with a 5-character time T colors indices 6 to 11, using the first occurrence
     * of the time string. Strings and color come from this activity, but the dialog is shown on
     * the given one.
     */
    private fun handleSystemBlock(
        activity: BaseActivity,
        data: SystemBlockUserModel
    ) {
        if (data.reasonList.isEmpty()) {
            return
        }
        val firstBlockReason =
            data.reasonList[0]
        val reason = firstBlockReason.reason
        val expireAt = MajlisDateUtils.utcToLocal(data.expireAt)
        val key = getString(R.string.majlis_common_placeholder)
        if (!reason.contains(key)) {
            return
        }
        val textContent = reason.replace(key, expireAt)
        val spannableString = SpannableString(textContent)
        spannableString.setSpan(
            ForegroundColorSpan(color(R.color.majlis_FC36)),
            textContent.indexOf(expireAt), textContent.indexOf(expireAt) + expireAt.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        activity.showSystemBlockDialog(spannableString)
    }

    /**
     * Same first-reason and placeholder rule as handleSystemBlock, but as plain uncolored text
     * shown on this activity with an empty OK callback.
     */
    private fun handleSystemForbid(data: SystemForbidModel) {
        if (data.reasonList.isEmpty()) {
            return
        }
        val firstBlockReason =
            data.reasonList[0]
        val reason = firstBlockReason.reason
        val expireAt = MajlisDateUtils.utcToLocal(data.expireAt)
        val key = getString(R.string.majlis_common_placeholder)
        if (!reason.contains(key)) {
            return
        }
        val textContent = reason.replace(key, expireAt)
        TipsDialog.Builder()
            .setContent(textContent)
            .setOkBtn {

            }
            .buildAndShow(this)

    }

    /**
     * Releases the loading helper together with the activity; a later showLoading would create a
     * new one.
     */
    override fun finish() {
        super.finish()
        loadingHelper?.destroy()
        loadingHelper = null
    }

    /**
     * Final so the order is fixed: clear keep-screen-on if onCreate set it, run
     * onBeforeDestroySafely inside a try that reports failures as CHAT exceptions, call the
     * framework onDestroy, then onDestroySafely, which has no try around it.
     */
    final override fun onDestroy() {
        if (needKeepWakeUp) {
            stopWakeUp()
        }
        beforeDestroy()
        super.onDestroy()
        onDestroySafely()
    }

    /**
     * 只由try catch包裹的函数，调用结构为 onDestroy -> beforeDestroy
     * 第一行为try
     */
    private fun beforeDestroy() {
        try {
            onBeforeDestroySafely()
        } catch (e: Exception) {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                CustomExceptionType.CHAT,
                logTag + s.d(byteArrayOf(), ""),
                e.message ?: ""
            )
        }
    }

    /**
     * Hook for cleanup that must run before super.onDestroy; its exceptions are caught and
     * reported, not rethrown.
     */
    open fun onBeforeDestroySafely() {

    }

    /**
     * Overrides must call super so the room notification handler is destroyed.
     */
    open fun onDestroySafely() {
        if (roomNotificationHandlerDelegate.isInitialized()) {
            roomNotificationHandler.destroy()
        }
    }

    /**
     * onDestroy clears this flag automatically only when onCreate set needKeepWakeUp; other
     * callers pair it with stopWakeUp themselves.
     */
    protected fun keepWakeUp() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    protected fun stopWakeUp() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    /**
     * Full-window loading through the shared helper; by default no text, no background and not
     * cancelable.
     */
    fun showLoading(loadingText: String = "", showLoadingBg: Boolean = false, cancelable: Boolean = false) {
        if (loadingHelper == null) {
            loadingHelper = LoadingHelper(this)
        }
        loadingHelper?.showLoading(loadingText, showLoadingBg , cancelable)
    }

    /**
     *
     * 展示布局中的加载，通过topMargin控制局部加载位置
     */
    fun showLoading(viewGroup: ViewGroup, loadingText: String = "", topMargin: Int = 0, cancelable: Boolean = false) {
        if (loadingHelper == null) {
            loadingHelper = LoadingHelper(this)
        }
        loadingHelper?.showLoading(viewGroup, loadingText, topMargin, cancelable)
    }

    /**
     * 展示布局中的加载，布局在headerLayout下方
     */
    fun showLoadingUnderHsionBar(viewGroup: ViewGroup, loadingText: String = "", cancelable: Boolean = false) {
        // The offset is the page header height plus the status bar height, because the window is
        // full screen and content starts under the status bar.
        showLoading(
            viewGroup,
            loadingText,
            dimenInt(R.dimen.majlis_page_header_total_height) + ScreenUtils.getStatusBarHeight(),
            cancelable
        )
    }

    /**
     * No-op if loading was never shown or finish already released the helper.
     */
    fun dismissLoading() {
        loadingHelper?.dismissLoading()
    }

    fun dismissLoading(viewGroup: ViewGroup) {
        loadingHelper?.dismissLoading(viewGroup)
    }

    /**
     * 仅在房间连接断开时处理重连
     */
    fun checkNetworkInRoom() {
        // Does nothing without a room engine; reconnection is requested only in the DISCONNECTED
        // state, and other states are left alone.
        val roomEngine = MajlisCoreEngine.roomEngine ?: return
        if (MajlisCore.roomConnectionState == ConnectionStateType.DISCONNECTED) {
            roomNotificationHandler.handleReconnection(roomEngine)
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
