/*
 * Hosts a CommonWebView, obtained from YLWebControl, inside an activity and forwards lifecycle and
 * back navigation to that control. onCreate reads a WebConfig from the intent, may attach the web
 * view to a container supplied by a subclass, then configures it, installs the callback and
 * JavaScript interfaces, runs the subclass hook and loads the configured URL. Any exception during
 * creation is logged and the activity finishes. Subclasses customise it through the open factory
 * methods and the abstract initWebView.
 */
package com.common.support.webview.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.common.support.webview.YLWebControl
import com.common.support.webview.config.WebCallback
import com.common.support.webview.entities.WebConfig
import com.common.support.webview.js.JavascriptInterfaceImpl
import com.common.support.webview.utils.LogUtils
import ijiami_majlis.s.s.s

abstract class BaseWebActivity : AppCompatActivity() {

    protected val logTag: String = javaClass.simpleName ?: ""
    /**
     * Created on first access, which in practice is the first getWebView call inside onCreate.
     */
    protected val mWebControl by lazy {
        YLWebControl()
    }

    private var mWebConfig: WebConfig? = null

    companion object {
        /**
         * Intent extra key under which initIntent looks up the parcelable WebConfig.
         */
        @JvmField
        val EXTRA_WEB_CONFIG = s.d(byteArrayOf(), "")
    }

    //region Override Methods: Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            initIntent()
            // With a container the web view is added to it before configuration; with null it is
            // configured but not placed in any parent here.
            getPreloadWebViewContainer()?.addView(getWebView())
            initWebView()
        } catch (e: Exception) {
            // Failures from parsing the intent, getWebView or setup end up here, so a missing web
            // view closes the activity.
            LogUtils.e(logTag, e = e)
            finish()
        }
    }

    private fun initIntent() {
        mWebConfig = intent.getParcelableExtra<WebConfig?>(EXTRA_WEB_CONFIG)
    }

    private fun initWebView() {
        getWebView().apply {
            mWebControl.setupWebView(this)
            createWebViewCallback()?.let {
                this.setWebViewCallback(it)
            }
            // A non-null list wins, even an empty one, in which case createJavascriptInterface is
            // never consulted.
            val javaScripts = createJavascriptInterfaceList()
            if (javaScripts != null) {
                javaScripts.forEach {
                    this.addJavascriptInterface(it)
                }
            } else {
                createJavascriptInterface()?.let {
                    this.addJavascriptInterface(it)
                }
            }

            // Runs after control setup and interface registration but before loadUrl, so the
            // subclass can still change what the first load sees.
            initWebView(this)
            loadUrl()
        }
    }

    private fun loadUrl() {
        val url = mWebConfig?.url
        // A missing config or a null or blank URL leaves the web view unloaded.
        if (!url.isNullOrBlank()) {
            getWebView().loadUrl(url)
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            mWebControl.onResume()
        } catch (e: Exception) {
            LogUtils.e(logTag, e = e)
        }
    }

    override fun onPause() {
        super.onPause()
        mWebControl.onPause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onBackPressed() {
        // The default activity back behaviour is passed as a lambda, so whether the activity
        // closes depends on whether the control invokes it.
        mWebControl.onBack {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The control is torn down before the activity's own destruction.
        mWebControl.onDestroy()
        super.onDestroy()
    }

    //endregion

    /**
     * 获取web view
     */
    open fun getWebView(): CommonWebView {
        // A null result throws; during onCreate this is caught and the activity finishes.
        return mWebControl.obtain(this)
            ?: throw IllegalStateException(s.d(byteArrayOf(), ""))
    }


    /**
     * create the list of the javascript interface
     */
    open fun createJavascriptInterfaceList(): List<JavascriptInterfaceImpl>? = null

    /**
     * create the javascript interface
     */
    open fun createJavascriptInterface(): JavascriptInterfaceImpl? = null


    open fun createWebViewCallback(): WebCallback? = null


    /**
     * 需要将webview的容器给返回
     */
    open fun getPreloadWebViewContainer(): ViewGroup? = null

    abstract fun initWebView(webView: CommonWebView)
}
