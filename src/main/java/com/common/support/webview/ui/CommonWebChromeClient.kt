/*
 * Relays WebView browser-chrome events to one optional WebCallback and drives an optional
 * ProgressBar from page-load progress. Each override first writes a debug entry through LogUtils.
 * In most cases it then calls the WebChromeClient implementation and forwards the same arguments
 * to the callback when the reporting WebView is a CommonWebView. Overrides that return a value use
 * the callback's answer and fall back to the platform default only while no callback is set.
 * setWebViewCallback and setProgressBar store state that later events read, so events arriving
 * before those calls only reach the platform defaults.
 */
package com.common.support.webview.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ProgressBar

import com.common.support.webview.config.WebCallback
import com.common.support.webview.utils.LogUtils

import ijiami_majlis.s.s.s

class CommonWebChromeClient : WebChromeClient() {
    private val logTag = ""

    /**
     * The single receiver of forwarded events; it stays null until setWebViewCallback runs, and
     * while it is null every forwarding call is skipped by the safe call.
     */
    private var callback: WebCallback? = null

    /**
     * Replaces any earlier callback, so only the last one set receives events.
     */
    fun setWebViewCallback(callback: WebCallback) {
        this.callback = callback
    }

    private var progressbar: ProgressBar? = null
    private var hasProgressBar = true

    /**
     * Both values are stored together; passing false keeps the bar reference but stops
     * onProgressChanged from changing its visibility or progress.
     */
    fun setProgressBar(progressbar: ProgressBar, hasProgressBar: Boolean) {
        this.progressbar = progressbar
        this.hasProgressBar = hasProgressBar
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The debug entry is written before super and before the type check, so every progress
        // event is recorded whichever view sends it.
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + newProgress)
        super.onProgressChanged(view, newProgress)
        // Events from any other WebView type return here, so neither the progress bar nor the
        // callback sees them.
        if (view !is CommonWebView) return
        progressbar?.let {
            if (hasProgressBar) {
                // At 100 the bar is hidden; below that a GONE bar is shown again and given the
                // value, e.g. 30 makes it VISIBLE with progress 30, and a later 100 hides it until
                // the next load reports less. A bar set INVISIBLE stays INVISIBLE but still gets
                // its progress updated.
                if (newProgress == 100) {
                    it.visibility = View.GONE
                } else {
                    if (it.visibility == View.GONE)
                        it.visibility = View.VISIBLE
                    it.progress = newProgress
                }
            }
        }
        // The callback is told after the bar is updated, and it receives the progress even when
        // hasProgressBar is false or no bar was set.
        callback?.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + title)
        super.onReceivedTitle(view, title)
        // The platform default runs for every view, but only CommonWebView events reach the
        // callback.
        if (view !is CommonWebView) return
        callback?.onReceivedTitle(view, title)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + icon)
        super.onReceivedIcon(view, icon)
        if (view !is CommonWebView) return
        callback?.onReceivedIcon(view, icon)
    }

    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url +
                s.d(byteArrayOf(), "") + precomposed
        )
        super.onReceivedTouchIconUrl(view, url, precomposed)
        if (view !is CommonWebView) return
        callback?.onReceivedTouchIconUrl(view, url, precomposed)
    }

    @Deprecated("Deprecated in Java")
    override fun onShowCustomView(
        view: View?,
        requestedOrientation: Int,
        callback: CustomViewCallback?
    ) {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + requestedOrientation +
                s.d(byteArrayOf(), "") + callback
        )
        super.onShowCustomView(view, requestedOrientation, callback)
        // The checked value here is the custom View handed over for display, not the WebView, so
        // the callback is reached only if that View is itself a CommonWebView.
        if (view !is CommonWebView) return
        // The parameter named callback shadows the field, so this.callback is needed to reach the
        // WebCallback while the CustomViewCallback is passed along.
        this.callback?.onShowCustomView(view, requestedOrientation, callback)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + callback)
        super.onShowCustomView(view, callback)
        if (view !is CommonWebView) return
        this.callback?.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        LogUtils.d(logTag, s.d(byteArrayOf(), ""))
        super.onHideCustomView()
        // There is no type check here, so a hide can reach the callback even when the matching
        // show was filtered out.
        callback?.onHideCustomView()
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + isDialog +
                s.d(byteArrayOf(), "") + isUserGesture + s.d(byteArrayOf(), "") +
                LogUtils.getMessageStr(resultMsg)
        )
        // Views of other types get the platform answer without the callback being consulted.
        if (view !is CommonWebView) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }

        // With a callback set, its Boolean alone decides whether a new window is created; a
        // callback returning false is not overridden, because super is used only when the callback
        // is null.
        return callback?.onCreateWindow(
            view, isDialog, isUserGesture, resultMsg
        ) ?: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onRequestFocus(view: WebView?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view)
        super.onRequestFocus(view)
        if (view !is CommonWebView) return
        callback?.onRequestFocus(view)
    }

    override fun onCloseWindow(window: WebView?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + window)
        // Unlike the other handlers, super is called only after the type check, so a window of
        // another type skips the platform close handling as well as the callback.
        if (window !is CommonWebView) return
        super.onCloseWindow(window)
        callback?.onCloseWindow(window)
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url +
                s.d(byteArrayOf(), "") + message + s.d(byteArrayOf(), "") + result
        )
        if (view !is CommonWebView) {
            return super.onJsAlert(view, url, message, result)
        }

        // Returning true from the callback tells the WebView that the dialog is handled, and the
        // callback must then confirm or cancel the JsResult; the super fallback applies only when
        // no callback is set.
        return callback?.onJsAlert(view, url, message, result)
            ?: super.onJsAlert(view, url, message, result)
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url +
                s.d(byteArrayOf(), "") + message + s.d(byteArrayOf(), "") + result
        )
        if (view !is CommonWebView) {
            return super.onJsConfirm(view, url, message, result)
        }

        return callback?.onJsConfirm(view, url, message, result)
            ?: super.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url +
                s.d(byteArrayOf(), "") + message + s.d(byteArrayOf(), "") + defaultValue +
                s.d(byteArrayOf(), "") + result
        )
        if (view !is CommonWebView) {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        // As with onJsAlert, the callback's Boolean wins, and a prompt it handles must be
        // completed through the JsPromptResult.
        return callback?.onJsPrompt(view, url, message, defaultValue, result)
            ?: super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url +
                s.d(byteArrayOf(), "") + message + s.d(byteArrayOf(), "") + result
        )
        if (view !is CommonWebView) {
            return super.onJsBeforeUnload(view, url, message, result)
        }

        return callback?.onJsBeforeUnload(view, url, message, result)
            ?: super.onJsBeforeUnload(view, url, message, result)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + origin)
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        // No WebView is supplied, so geolocation prompts reach the callback without the
        // CommonWebView check; this.callback avoids the shadowing GeolocationPermissions.Callback
        // parameter.
        this.callback?.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onGeolocationPermissionsHidePrompt() {
        LogUtils.d(logTag, s.d(byteArrayOf(), ""))
        super.onGeolocationPermissionsHidePrompt()
        callback?.onGeolocationPermissionsHidePrompt()
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + getPermissionRequestStr(request))
        super.onPermissionRequest(request)
        // Permission requests are forwarded unfiltered, after super has run.
        callback?.onPermissionRequest(request)
    }

    /**
     * Builds the log text from the request's origin and resources; a null request maps to a fixed
     * fallback string instead of throwing.
     */
    private fun getPermissionRequestStr(request: PermissionRequest?): String {
        return request?.let { s.d(byteArrayOf(), "") + it.origin + s.d(byteArrayOf(), "") + it.resources }
            ?: s.d(byteArrayOf(), "")
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + getPermissionRequestStr(request))
        super.onPermissionRequestCanceled(request)
        callback?.onPermissionRequestCanceled(request)
    }

    @Deprecated("Deprecated in Java")
    override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + message + s.d(byteArrayOf(), "") + lineNumber +
                s.d(byteArrayOf(), "") + sourceID
        )
        super.onConsoleMessage(message, lineNumber, sourceID)
        callback?.onConsoleMessage(message, lineNumber, sourceID) ?: super.onConsoleMessage(
            message,
            lineNumber,
            sourceID
        )
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + (consoleMessage?.run {
                s.d(byteArrayOf(), "") + messageLevel() + s.d(byteArrayOf(), "") + message() +
                    s.d(byteArrayOf(), "") + sourceId() + s.d(byteArrayOf(), "") + lineNumber()
            } ?: s.d(byteArrayOf(), ""))
        )
        // No view is given, so there is no type check; whenever a callback exists, its Boolean
        // replaces the platform result.
        return callback?.onConsoleMessage(consoleMessage) ?: super.onConsoleMessage(consoleMessage)
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        LogUtils.d(logTag, s.d(byteArrayOf(), ""))
        // A null poster returned by the callback also falls back to super, because the elvis
        // operator treats a null result the same as a missing callback.
        return callback?.getDefaultVideoPoster() ?: super.getDefaultVideoPoster()
    }

    override fun getVideoLoadingProgressView(): View? {
        LogUtils.d(logTag, s.d(byteArrayOf(), ""))
        // Same rule as getDefaultVideoPoster: a null view from the callback leads to the platform
        // default.
        return callback?.getVideoLoadingProgressView() ?: super.getVideoLoadingProgressView()
    }

    override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + callback)
        super.getVisitedHistory(callback)
        // super runs before the callback, and both receive the same ValueCallback.
        this.callback?.getVisitedHistory(callback)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + filePathCallback + s.d(byteArrayOf(), "") + (fileChooserParams?.run {
                s.d(byteArrayOf(), "") + mode + s.d(byteArrayOf(), "") + acceptTypes +
                    s.d(byteArrayOf(), "") + isCaptureEnabled + s.d(byteArrayOf(), "") + title +
                    s.d(byteArrayOf(), "") + filenameHint
            } ?: s.d(byteArrayOf(), ""))
        )
        // File-chooser requests from other WebView types use the platform default.
        if (webView !is CommonWebView) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }

        // When the callback returns true it takes ownership of filePathCallback and must invoke
        // it, or later chooser requests may not be delivered.
        return callback?.onShowFileChooser(
            webView,
            filePathCallback,
            fileChooserParams
        ) ?: super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    @Deprecated("Deprecated in Java")
    override fun onJsTimeout(): Boolean {
        // The result is chosen first, preferring the callback over super, and then logged inside
        // apply, which returns the same Boolean unchanged.
        return (callback?.onJsTimeout() ?: super.onJsTimeout()).apply {
            LogUtils.d(logTag, s.d(byteArrayOf(), "") + this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onExceededDatabaseQuota(
        url: String?,
        databaseIdentifier: String?,
        quota: Long,
        estimatedDatabaseSize: Long,
        totalQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?
    ) {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + url + s.d(byteArrayOf(), "") + databaseIdentifier +
                s.d(byteArrayOf(), "") + quota + s.d(byteArrayOf(), "") + estimatedDatabaseSize +
                s.d(byteArrayOf(), "") + totalQuota + s.d(byteArrayOf(), "") + quotaUpdater
        )
        super.onExceededDatabaseQuota(
            url,
            databaseIdentifier,
            quota,
            estimatedDatabaseSize,
            totalQuota,
            quotaUpdater
        )
        // The callback gets the same quotaUpdater after super has run; because no view is
        // supplied, there is no CommonWebView check.
        callback?.onExceededDatabaseQuota(
            url,
            databaseIdentifier,
            quota,
            estimatedDatabaseSize,
            totalQuota,
            quotaUpdater
        )
    }
}
