package com.common.support.webview

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.webkit.WebView
import com.common.support.applifecycle.AppLifecycleManager
import com.common.support.applifecycle.DefaultAppLifecycleListener
import com.common.support.webview.entities.WebConfig
import com.common.support.webview.ui.BaseWebActivity
import com.common.support.webview.ui.CommonWebView
import com.common.support.webview.utils.LogUtils
import ijiami_majlis.s.s.s

object YLWebManager {
    private val logTag = ""
    private var mJavascriptInterfaceName = ""
    private var mUserAgentString = ""

    fun setDataDirectorySuffix(application: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (application.packageName != processName) WebView.setDataDirectorySuffix(
                processName
            )
        }
    }

    /**
     * Enables or disables debug logging.
     *
     * @param debuggable whether debug logging is enabled
     */
    fun setLogEnable(debuggable: Boolean) {
        LogUtils.initDebug(debuggable)
    }

    /**
     * Sets javascript interface name.
     *
     * @param name the name
     */
    fun setJavascriptInterfaceName(name: String) {
        this.mJavascriptInterfaceName = name
    }

    fun getJavascriptInterfaceName(): String {
        return mJavascriptInterfaceName
    }

    fun setUserAgent(userAgent: String) {
        this.mUserAgentString = userAgent
    }

    fun getUserAgent(): String {
        return mUserAgentString
    }

    /**
     * Sets preload.
     *
     * @param application the application
     */
    fun setPreload(application: Application) {
        registerActivityLifecycleCallbacks(application)
        YLWebViewManager.prepare(application, CommonWebView::class.java)
    }

    /**
     * Sets preload.
     *
     * @param <T>         the type parameter
     * @param application the application
     * @param clazz       the clazz
     */
    fun <T : CommonWebView> setPreload(application: Application, clazz: Class<T>) {
        registerActivityLifecycleCallbacks(application)
        YLWebViewManager.prepare(application, clazz)
    }

    /**
     * Registers activity life cycle callbacks.
     *
     * @param application the application
     */
    private fun registerActivityLifecycleCallbacks(application: Application) {
        AppLifecycleManager.init()
        AppLifecycleManager.addAppLifecycleListener(object :
            DefaultAppLifecycleListener() {
            override fun onDestroy() {
                super.onDestroy()
                LogUtils.d(logTag, s.d(byteArrayOf(),""))
                YLWebViewManager.destroy()
            }
        })
    }

    /**
     * Used to use the built-in WebActivity to start a browser.
     *
     * @param context The [Context] that starts the Web container.
     * @param clazz   ui activity which extends [BaseWebActivity].
     * @param url     The url to load.
     * @param <T>     the type parameter
     */
    fun <T : BaseWebActivity> openBrowser(context: Context, clazz: Class<T>, url: String) {
        openBrowser(context, clazz, WebConfig(url))
    }

    /**
     * Used to use the built-in WebActivity to start a browser.
     *
     * @param context   The [Context] that starts the Web container.
     * @param clazz     ui activity which extends [BaseWebActivity].
     * @param webConfig The WebConfig.
     * @param <T>       the type parameter
     */
    fun <T : BaseWebActivity> openBrowser(
        context: Context,
        clazz: Class<T>,
        webConfig: WebConfig
    ) {
        val intent = Intent(context, clazz)
        intent.putExtra(s.d(byteArrayOf(),""), webConfig as Parcelable)
        context.startActivity(intent)
    }
}
