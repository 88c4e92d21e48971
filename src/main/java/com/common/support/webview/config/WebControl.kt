/*
 * Defines the contract for an object that owns a CommonWebView and relays host lifecycle, back
 * navigation and browser hand-off to it. Only webView and setupWebView lack a default. Every other
 * member defaults to doing nothing or to returning null, false or an empty string, so implementers
 * override only what they support.
 */
package com.common.support.webview.config

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.common.support.webview.ui.CommonWebView

interface WebControl {
    val webView: CommonWebView?
    val context: Context?
        get() = null

    val activity: Activity?
        get() = null

    fun observeLifecycle(lifecycle: Lifecycle) {}


    fun obtain(context: Context): CommonWebView? {
        return null
    }

    fun setupWebView(webView: CommonWebView)

    fun onDestroy() {}

    fun onPause() {}

    fun onResume() {}

    fun onBack(goBackFailureCallback: (() -> Unit)? = null) {}
    fun preloaded(): Boolean {
        return false
    }

    /**
     * The default setter discards the value, so reads keep returning an empty string until both
     * accessors are overridden.
     */
    var userAgent: String
        get() = ""
        set(userAgent) {}

    fun downByBrowser(url: String, errorCallback: ((exception: java.lang.Exception) -> Unit)? = null) {}

    fun openSystemBrowser(url: String, errorCallback: ((exception: java.lang.Exception) -> Unit)?) {}

}
