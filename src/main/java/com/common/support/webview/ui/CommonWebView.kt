/*
 * Provides a WebView that draws a horizontal ProgressBar as its child view, styled from XML
 * attributes, and installs its own view and chrome clients. The constructor runs in a fixed order:
 * read attributes, build the bar, create the clients (the chrome client gets the bar), then apply
 * settings. The settings choose cache mode from connectivity, toggle file and JavaScript access by
 * the URL's prefix, and append a suffix to the user agent while keeping the original. Navigation
 * overrides report step counts to an optional listener, and setOverScrollMode swallows certain
 * exceptions.
 */
package com.common.support.webview.ui

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import com.common.support.majlis.ui.R
import com.common.support.webview.YLWebManager
import com.common.support.webview.config.WebCallback
import com.common.support.webview.js.JavascriptInterfaceImpl
import com.common.support.webview.utils.LogUtils
import com.common.support.webview.utils.NetworkUtils
import ijiami_majlis.s.s.s

open class CommonWebView : WebView {
    private val mContext: Context
    private val attrs: AttributeSet?
    protected val logTag: String = javaClass.simpleName ?: ""

    //进度条是否显示
    private var pbShow = true

    //进度条高度
    private var pbHeight = 3F

    //进度条的drawable
    private var pbDrawable: Drawable
    /**
     * User agent as it was before the suffix was appended in initWebSettings.
     */
    private var mCachedUserAgentOrigin = ""

    private lateinit var progressbar: ProgressBar
    private lateinit var mWebViewClient: CommonWebViewClient
    private lateinit var mWebChromeClient: CommonWebChromeClient

    private var mWebViewCallback: WebCallback? = null
    /**
     * Receives 1 for forward, -1 for back, or the raw step count from goBackOrForward.
     */
    private var goBackOrForwardAction: ((forward: Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attributes,
        defStyleAttr,
        0
    )

    /**
     * Order matters: the bar needs the attribute values, and initWebClient reads the lateinit
     * progressbar, which would throw if it were not created first.
     */
    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attributes,
        defStyleAttr, defStyleRes
    ) {
        this.mContext = context
        this.attrs = attributes
        // Fallback drawable, replaced by the pbDrawable attribute when one is set.
        this.pbDrawable = ColorDrawable(ContextCompat.getColor(mContext, android.R.color.background_dark))

        initTypedArray()
        addProgressBar()
        initWebClient()
        initWebSettings()
    }


    private fun initTypedArray() {
        val typedArray = mContext.obtainStyledAttributes(
            attrs,
            R.styleable.CommonWebView
        )
        // Each lookup uses the current field as its default, so missing attributes keep the bar
        // shown and 3 pixels high.
        pbShow = typedArray.getBoolean(
            R.styleable.CommonWebView_pbShow,
            pbShow
        )
        // getDimension returns pixels; for example, 2dp at density 3 becomes 6.0.
        pbHeight =
            typedArray.getDimension(R.styleable.CommonWebView_pbHeight, pbHeight)
        pbDrawable = typedArray.getDrawable(R.styleable.CommonWebView_pbDrawable) ?: pbDrawable
        typedArray.recycle()
    }

    private fun addProgressBar() {
        progressbar = ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal)
        // The height is truncated, so 4.5 pixels becomes 4.
        progressbar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pbHeight.toInt())
        progressbar.progressDrawable = pbDrawable
        addView(progressbar)
    }

    /**
     * 获取带进度条
     */
    fun getProgressBar(): ProgressBar {
        return progressbar
    }

    fun setProgressBarLayoutParams(params: ViewGroup.LayoutParams) {
        progressbar.layoutParams = params
    }

    fun setProgressBarHeight(@Px height: Int) {
        // Mutates the existing params in place, so requestLayout is needed for the change to take
        // effect.
        progressbar.layoutParams.height = height
        progressbar.requestLayout()
    }

    fun setProgressBarDrawable(@DrawableRes resId: Int) {
        // A failed resource lookup is logged and leaves the current drawable unchanged.
        var drawable: Drawable? = null
        try {
            drawable = ContextCompat.getDrawable(context, resId)
        } catch (e: Exception) {
            LogUtils.e(logTag, e = e)
        }
        if (drawable != null) {
            progressbar.progressDrawable = drawable
        }
    }

    fun setProgressBarDrawable(drawable: Drawable) {
        progressbar.progressDrawable = drawable
    }

    /**
     * 进度条是否显示
     */
    fun setProgressbarVisible(visible: Boolean) {
        // pbShow records whether the bar is currently a child, so it is added or removed only on a
        // real change and never added twice.
        if (visible) {
            if (!pbShow) {
                addView(progressbar)
            }
        } else {
            if (pbShow) {
                removeView(progressbar)
            }
        }
        mWebChromeClient.setProgressBar(progressbar, visible)
        pbShow = visible
    }

    private fun initWebClient() {

        mWebViewClient = CommonWebViewClient()
        setWebViewClient(mWebViewClient)

        mWebChromeClient = CommonWebChromeClient()
        with(mWebChromeClient) {
            // The chrome client gets the bar and its initial visibility.
            setProgressBar(progressbar, pbShow)
        }
        setWebChromeClient(mWebChromeClient)

    }


    private fun initWebSettings() {
        //加载网页设置
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode =true

            domStorageEnabled = true

            //缓存处理
            if (NetworkUtils.isConnected(mContext)) {
                cacheMode = WebSettings.LOAD_DEFAULT
            } else {
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }

            // getUrl is read during construction; a null URL makes this comparison false and takes
            // the else branch.
            if (url?.startsWith(s.d(byteArrayOf(), "")) == true) {
                // With the prefix, file access is opened and JavaScript disabled; otherwise file
                // access is closed and JavaScript enabled.
                allowFileAccess = true
                allowFileAccessFromFileURLs = true
                allowUniversalAccessFromFileURLs = true
                //禁用js
                javaScriptEnabled = false
            } else {
                allowFileAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                javaScriptEnabled = true
            }

            savePassword = false

            // Saved before the append so getUserAgentOrigin returns the unmodified value.
            mCachedUserAgentOrigin = userAgentString
            userAgentString += YLWebManager.getUserAgent()
        }
    }

    fun getUserAgentOrigin(): String {
        return mCachedUserAgentOrigin
    }

    fun addJavascriptInterface(jsInterface: JavascriptInterfaceImpl) {
        // Each interface is registered under the single name from YLWebManager, so several
        // interfaces share one JavaScript name.
        addJavascriptInterface(jsInterface, YLWebManager.getJavascriptInterfaceName())
    }

    fun setWebViewCallback(callback: WebCallback?) {
        // A null callback leaves the clients' existing callbacks in place, yet the field below
        // becomes null.
        callback?.let {
            mWebViewClient.setWebViewCallback(it)
            mWebChromeClient.setWebViewCallback(it)
        }
        this.mWebViewCallback = callback
    }

    fun setBackOrForwardAction(action: ((forward: Int) -> Unit)?) {
        this.goBackOrForwardAction = action
    }

    override fun goForward() {
        super.goForward()
        // canGoForward is checked after super.goForward has run.
        if (canGoForward()) {
            goBackOrForwardAction?.invoke(1)
        }
    }

    override fun goBack() {
        super.goBack()
        if (canGoBack()) {
            goBackOrForwardAction?.invoke(-1)
        }
    }

    override fun goBackOrForward(steps: Int) {
        super.goBackOrForward(steps)
        // The listener is called without any history check, so, for example, -2 is reported even
        // when fewer entries exist.
        goBackOrForwardAction?.invoke(steps)
    }

    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Exception) {
            val stackTraceString = Log.getStackTraceString(e)

            // Each branch compares the stack trace with a marker; matching exceptions are logged
            // and swallowed, and any others are rethrown.
            if (stackTraceString.contains(s.d(byteArrayOf(), "") + PackageManager.NameNotFoundException())) {
                LogUtils.e(logTag, e = e)
            } else if (stackTraceString.contains(s.d(byteArrayOf(), ""))) {
                LogUtils.e(logTag, e = e)
            } else if (stackTraceString.contains(s.d(byteArrayOf(), ""))) {
                LogUtils.e(logTag, e = e)
            } else {
                throw e
            }
        }
    }

}
