/*
 * Hosts one web page in a full-screen WebView, started through Builder, which checks connectivity,
 * takes flags from its setters or from the URL's query, can append a timestamp and packs
 * everything into intent extras. onCreateSafely reads those extras back, styles the background and
 * title bar, and connects the WebView to mWebControl, a page callback and a JavaScript interface.
 * It then shows a loading overlay and starts a one-second timer before loading the URL. Page
 * callbacks remove the overlay, while a main-frame load failure or 20 timer ticks without
 * setPageFinished switch to a fail view; back presses and teardown go through mWebControl.
 */
package com.common.support.majlis.ui.web

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebSettings
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.customexception.CustomExceptionEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActWebBinding
import com.common.support.majlis.ui.global.MajlisUIGlobalWebData
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.logIOnline
import com.common.support.majlis.ui.web.interfaces.MajlisJavascriptInterface
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.NetworkUtils
import com.common.support.utils.ScreenUtils
import com.common.support.utils.color
import com.common.support.utils.toastRes
import com.common.support.utils.UrlUtils
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.visible
import com.common.support.webview.YLWebControl
import com.common.support.webview.config.WebCallback
import com.common.support.webview.js.JavascriptInterfaceImpl
import com.common.support.webview.ui.CommonWebView
import ijiami_majlis.s.s.s
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicLong

class MajlisWebActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra keys shared by Builder.start, which writes them, and initIntent, which
         * reads them back, so both sides must use these same constants.
         */
        private val WEB_CONFIG = s.d(byteArrayOf(), "")
        private val WEB_BACKGROUND_COLOR = s.d(byteArrayOf(), "")
        private val WEB_SHOW_TITLE_BAR = s.d(byteArrayOf(), "")
        private val WEB_HIDE_CLOSE_BTN = s.d(byteArrayOf(), "")
        private val logTag = ""

        @Deprecated(
            "This field has been deprecated from 1.5.8", ReplaceWith(
                "MajlisWebActivity.Builder"
            )
        )
        /**
         * Kept for existing callers: it forwards every argument to Builder with the same defaults
         * and returns Builder.start's result, so it is false when offline and nothing is launched.
         */
        fun start(
            context: Context,
            url: String,
            showTitleBar: Boolean = false,
            hideCloseBtn: Boolean = false,
            @ColorRes backgroundColor: Int = R.color.majlis_web_bg,
            appendTimestamp: Boolean = true,
        ) =
            Builder(context, url)
                .setShowTitleBar(showTitleBar)
                .setHideCloseBtn(hideCloseBtn)
                .setBgColor(backgroundColor)
                .setAppendTimestamp(appendTimestamp)
                .start()

    }

    /**
     * Collects launch options with chainable setters (each returns this Builder through apply) and
     * turns them into an intent in start.
     */
    class Builder(
        private val context: Context,
        private val url: String
    ) {
        private var showTitleBar = false
        private var hideCloseBtn = false
        private var bgColor: Int = R.color.majlis_web_bg
        private var appendTimestamp = true

        fun setShowTitleBar(showTitleBar: Boolean) = apply { this.showTitleBar = showTitleBar }
        fun setHideCloseBtn(hideCloseBtn: Boolean) = apply { this.hideCloseBtn = hideCloseBtn }
        fun setBgColor(@ColorRes bgColor: Int) = apply { this.bgColor = bgColor }
        fun setAppendTimestamp(appendTimestamp: Boolean) = apply { this.appendTimestamp = appendTimestamp }

        /**
         * Returns false after showing the reconnect toast if there is no network, and true once
         * startActivity has been called.
         */
        fun start(): Boolean {
            if (!NetworkUtils.isConnected()) {
                R.string.majlis_reconnect_tip.toastRes()
                return false
            }

            // The URL query can only switch a flag on: an explicit true from the setter is kept,
            // and toBoolean yields true only for the text true in any letter case, so any other
            // value leaves the flag false.
            if (!showTitleBar) {
                showTitleBar = UrlUtils.queryParamValue(url, s.d(byteArrayOf(), "")).toBoolean()
            }

            if (!hideCloseBtn) {
                hideCloseBtn = UrlUtils.queryParamValue(url, s.d(byteArrayOf(), "")).toBoolean()
            }

            // With appendTimestamp on, the URL passed to the activity is the one returned by
            // MajlisUIGlobalWebData.appendChatActivityTimestamp rather than the caller's original
            // URL.
            val startUrl = if (appendTimestamp) {
                MajlisUIGlobalWebData.appendChatActivityTimestamp(url)
            } else {
                url
            }

            val intent = Intent(context, MajlisWebActivity::class.java)
                .putExtra(
                    WEB_CONFIG,
                    startUrl
                )
                .putExtra(
                    WEB_BACKGROUND_COLOR,
                    bgColor
                )
                .putExtra(
                    WEB_SHOW_TITLE_BAR,
                    showTitleBar
                )
                .putExtra(
                    WEB_HIDE_CLOSE_BTN,
                    hideCloseBtn
                )
            context.startActivity(intent)
            return true
        }
    }

    private var mWebUrl: String = ""
    /**
     * -1 marks an unset background; it is used only when the intent lacks the extra, because
     * Builder always writes its bgColor resource id.
     */
    private var mWebBackgroundColor: Int = -1
    private var showTitleBar = false
    private var hideCloseBtn = false
    private val customExceptionEngine: CustomExceptionEngine by lazy { MajlisCoreEngine.customExceptionEngine }
    /**
     * Counts timer ticks. It is atomic because the TimerTask increments it on the timer's own
     * thread.
     */
    private val duration = AtomicLong(0)
    private var timer: Timer? = null
    private val mWebControl by lazy { YLWebControl() }
    private val binding by ViewBindingLazy(MajlisActWebBinding::class, this)
    /**
     * Set by setPageFinished and not read anywhere in this class.
     */
    private var pageFinished = false

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        // Assigned before super.onCreateSafely so that the value is already in place while that
        // call runs.
        isSetWindow = false
        super.onCreateSafely(savedInstanceState)
        try {
            // The layout must be set first because every later step reaches views through binding,
            // and initIntent must run before the background and title bar steps that read its
            // fields. Any exception in this sequence is logged and closes the activity rather than
            // leaving a half-built screen.
            setContentView(binding.root)
            initIntent()
            initWebViewBackground()
            initTitleBar()
            initWebView()
            // The overlay and the timeout timer both start before loadUrl, so a page that never
            // finishes still reaches the fail view.
            showLoading(binding.clLoading, cancelable = true)
            startTimer()
            loadUrl()
        } catch (e: Exception) {
            logE(logTag, e)
            finish()
        }
    }

    private fun initIntent() {
        intent.getStringExtra(WEB_CONFIG)?.let {
            mWebUrl = it
        }

        mWebBackgroundColor = intent.getIntExtra(
            WEB_BACKGROUND_COLOR,
            -1
        )
        showTitleBar = intent.getBooleanExtra(
            WEB_SHOW_TITLE_BAR,
            false
        )
        hideCloseBtn = intent.getBooleanExtra(
            WEB_HIDE_CLOSE_BTN,
            false
        )
    }

    private fun initTitleBar() {
        binding.majlisPageHeader.run {
            if (showTitleBar) {
                visible()
            } else {
                gone()
            }
            // The header's back action goes through onBackPressed, so it follows the same
            // mWebControl back handling as the hardware back key.
            showDefault { onBackPressed() }
        }
        binding.ivClose.run {
            when {
                hideCloseBtn.not() -> {
                    visible()
                }
                else -> {
                    gone()
                }
            }
            // The close button finishes the activity directly, whatever history the page has.
            unifiedClick {
                finish()
            }
        }
    }

    private fun initWebViewBackground() {
        when {
            // The value is treated as a color resource id, matching Builder's @ColorRes field, and
            // is resolved through color(). Any error is only printed, and the default background
            // stays in place.
            mWebBackgroundColor != -1 -> {
                try {
                    getWebView().setBackgroundColor(mWebBackgroundColor.color())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                binding.root.setBackgroundResource(R.drawable.majlis_ic_bg_default)
            }
        }
    }

    private fun createWebViewCallback(): WebCallback {
        return object : WebCallback(this) {
            override fun onProgressChanged(
                webView: CommonWebView,
                newProgress: Int
            ) {
                logD(this@MajlisWebActivity.logTag) { s.d(byteArrayOf(), "") + newProgress }
                // The overlay is dismissed both at 100% progress and in onPageFinished; either
                // event alone is enough.
                if (newProgress == 100) {
                    dismissLoading(binding.clLoading)
                }
            }

            override fun onPageFinished(
                webView: CommonWebView,
                url: String?
            ) {
                dismissLoading(binding.clLoading)
            }

            override fun onReceivedTitle(
                webView: CommonWebView,
                title: String?
            ) {
                binding.majlisPageHeader.run {
                    // A null title becomes an empty header title.
                    setTitle(title.orEmpty())
                }
            }

            override fun onWebViewMainFrameLoadFail(
                source: String,
                webView: CommonWebView,
                errorCode: Int,
                description: String
            ) {
                dismissLoading(binding.clLoading)
                showFailView()
                // The report is one string built from source, errorCode and description joined in
                // that order.
                customExceptionEngine.reportWebErrorToBugly(
                    "" + source + s.d(byteArrayOf(), "") + errorCode + s.d(byteArrayOf(), "") +description
                )
            }

            override fun onRenderProcessGone(
                webView: CommonWebView,
                detail: RenderProcessGoneDetail?
            ): Boolean {
                // Only on Android 10 (API 29), and only when the render process actually crashed,
                // the activity logs, finishes itself and returns true to mark the event handled.
                // Every other case falls back to the base WebCallback behavior.
                when {
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.Q &&
                            detail?.didCrash() == true -> {
                        logIOnline(this@MajlisWebActivity.logTag) {
                            s.d(byteArrayOf(), "")
                        }
                        finish()
                        return true
                    }

                    else -> {
                        return super.onRenderProcessGone(
                            webView,
                            detail
                        )
                    }
                }
            }
        }
    }

    private fun createJavascriptInterface(): JavascriptInterfaceImpl {
        return MajlisJavascriptInterface(
            this,
            mWebControl
        )
    }

    private fun initWebView(webView: CommonWebView) {
        webView.run {
            setProgressbarVisible(false)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            settings.apply {
                setSupportZoom(false)
                // A fixed text zoom of 100 keeps page text at its designed size regardless of the
                // system font scale.
                textZoom = 100
                cacheMode = WebSettings.LOAD_DEFAULT
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // Downloads are not handled in the WebView; only the URL is passed to
            // mWebControl.downByBrowser.
            setDownloadListener { url, _, _, _, _ ->
                mWebControl.downByBrowser(url)
            }
        }
    }

    private fun getWebView(): CommonWebView {
        return binding.webView
    }

    /**
     * Connects the shared mWebControl to this WebView first, then attaches the page callback and
     * the JavaScript interface, which also receives mWebControl, and finally applies the view
     * settings.
     */
    private fun initWebView() {
        val webView = getWebView()
        mWebControl.setupWebView(webView)
        webView.setWebViewCallback(createWebViewCallback())
        webView.addJavascriptInterface(createJavascriptInterface())
        initWebView(webView)
    }

    private fun loadUrl() {
        // A blank URL loads nothing, yet the overlay and timer are already running, so the fail
        // view appears once the timer runs out.
        if (mWebUrl.isNotBlank()) {
            getWebView().loadUrl(mWebUrl)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        logD(logTag) { s.d(byteArrayOf(), "") }
    }

    override fun onResume() {
        // Exceptions from the base onResume are logged instead of crashing the activity; onStart
        // below uses the same guard.
        try {
            super.onResume()
            logD(logTag) { s.d(byteArrayOf(), "") }
        } catch (e: Exception) {
            logE(logTag, e)
        }
    }

    override fun onStart() {
        try {
            super.onStart()
            logD(logTag) { s.d(byteArrayOf(), "") }
        } catch (e: Exception) {
            logE(logTag, e)
        }
    }

    override fun onPause() {
        super.onPause()
        logD(logTag) { s.d(byteArrayOf(), "") }
    }

    /**
     * The back key is always consumed here and routed to onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onBackPressed() {
        // The default back action is given to mWebControl as a callback, so mWebControl decides
        // whether the activity's own back handling runs.
        mWebControl.onBack {
            super.onBackPressed()
        }
    }

    /**
     * Cancelling the timer here stops the background task from posting view changes after the
     * activity has been torn down.
     */
    override fun onBeforeDestroySafely() {
        KeyboardUtils.unregisterSoftInputChangedListener(this)
        mWebControl.onDestroy()
        cancelTimer()
    }

    private fun startTimer() {
        logD(logTag) { s.d(byteArrayOf(), "") }
        // A non-daemon timer with no initial delay and a 1000 ms period, so the first tick fires
        // right away and each later tick adds one to duration.
        timer =
            Timer(s.d(byteArrayOf(), ""), false)
                .apply {
                    scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            duration.incrementAndGet()
                            logD(logTag) { s.d(byteArrayOf(), "") + duration.get() }
                            // Give up on the page after 20 seconds without finishing
                            if (duration.get() >= 20) {
                                // The timer cancels itself from its own thread, which stops
                                // further ticks. The view changes are then posted with
                                // runOnUiThread because views must not be touched from the timer
                                // thread.
                                cancelTimer()

                                runOnUiThread {
                                    binding.webView.stopLoading()
                                    showFailView()
                                }
                            }
                        }
                    }, 0, 1000 /*ms*/)
                }
    }

    private fun cancelTimer() {
        logD(logTag) { s.d(byteArrayOf(), "") }
        // Cancel and purge are wrapped in runCatching so calls from the timer thread,
        // setPageFinished or destroy never throw, even when no timer exists.
        runCatching {
            timer?.cancel()
            timer?.purge()
        }
    }

    private fun showFailView() {
        binding.run {
            // Both a load failure and the timeout can call this method, so the early return keeps
            // the fail view from being set up twice.
            if (groupFail.isVisible()) {
                return
            }
            majlisPageHeader.gone()
            webView.gone()
            groupFail.visible()
            ivFailClose.unifiedClick {
                finish()
            }
            (ivFailClose.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                ScreenUtils.getStatusBarHeight()
        }
    }

    /**
     * Public entry point that stops the timeout timer, so the fail view can then appear only
     * through a main-frame load failure.
     */
    fun setPageFinished() {
        pageFinished = true
        cancelTimer()
    }
}
