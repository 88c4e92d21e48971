package com.common.support.webview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.common.support.webview.config.WebControl
import com.common.support.webview.ui.CommonWebView
import com.common.support.webview.utils.LogUtils
import ijiami_majlis.s.s.s

class YLWebControl : WebControl {
    private lateinit var mContext: Context
    private var mWebView: CommonWebView? = null
    private val logTag = ""

    /**
     * Sets up the web view.
     *
     * @param webView the web view
     */
    override fun setupWebView(webView: CommonWebView) {
        this.mWebView = webView
        this.mContext = webView.context
    }

    /**
     * Gets the [CommonWebView]
     *
     * @return the web view
     */
    override val webView: CommonWebView? get() {
        return mWebView
    }

    /**
     * Gets the [Context]
     *
     * @return the context
     */
    override val context: Context? get() {
        return mWebView?.context
    }

    /**
     * Gets the ui [Activity]
     *
     * @return the activity
     */
    override val activity: Activity? get() {
        // Iterate over the wrapped contexts until you find Activity context
        var context = mWebView?.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    /**
     * Sets the user agent.
     */
    override var userAgent: String
        set(userAgent) {
        mWebView?.settings?.userAgentString = userAgent
    }

    /**
     * Gets the user agent.
     */
    get() {
        return mWebView?.settings?.userAgentString ?: ""
    }

    /**
     * Observe the life cycle of the webview.
     *
     * @param lifecycle
     */
    override fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                this@YLWebControl.onResume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                this@YLWebControl.onPause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                this@YLWebControl.onDestroy()
            }
        })
    }

    /**
     * On resume.
     */
    override fun onResume() {
        mWebView?.apply {
            onResume()
            resumeTimers()
        }

    }

    /**
     * On pause.
     */
    override fun onPause() {
        mWebView?.apply {
            onPause()
            pauseTimers()
        }
    }

    /**
     * On back. Goes back in the web view history, or calls [goBackFailureCallback] if that is not possible.
     */
    override fun onBack(goBackFailureCallback: (() -> Unit)?) {
        if (mWebView != null && YLWebViewManager.canGoBack(mWebView!!)) {
            mWebView!!.goBack()
        } else {
            if (goBackFailureCallback != null) {
                goBackFailureCallback()
            }
        }
    }

    /**
     * On destroy.
     */
    override fun onDestroy() {
        YLWebViewManager.recycle(mWebView)
        if (!YLWebViewManager.preloaded()) {
            mWebView = null
        }
    }

    override fun preloaded(): Boolean {
        return YLWebViewManager.preloaded()
    }

    override fun obtain(context: Context): CommonWebView? {
        return YLWebViewManager.obtain(context)
    }

    /**
     * Down by browser.
     *
     * @param url   the url
     * @param errorCallback The error callback. The exception is not null when an exception occurs,
     * and vice versa.
     */
    override fun downByBrowser(url: String, errorCallback: ((Exception) -> Unit)?) {
        try {
            val intent = Intent(s.d(byteArrayOf(),""))
            intent.data = Uri.parse(url)
            intent.addCategory(s.d(byteArrayOf(),""))
            if (mContext !is Activity) {
                // Only the non activity context need to open a new task
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            mContext.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e(logTag, null, e)
            errorCallback?.invoke(e)
        }
    }

    /**
     * Open system browser.
     *
     * @param url   the url
     * @param errorCallback The error callback. The exception is not null when an exception occurs,
     * and vice versa.
     */
    override fun openSystemBrowser(url: String, errorCallback: ((Exception) -> Unit)?) {
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(s.d(byteArrayOf(),""))
            // forbid explicit call
            intent.component = null
            // forbid Intent with selector Intent
            intent.selector = null
            if (activity != null) {
                activity!!.startActivityIfNeeded(intent, -1)
            } else {
                errorCallback?.invoke(Exception(s.d(byteArrayOf(),"")))
            }
        } catch (e: Exception) {
            LogUtils.e(logTag, null, e)
            errorCallback?.invoke(e)
        }
    }
}
