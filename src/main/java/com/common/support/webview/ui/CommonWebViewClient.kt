/*
 * Routes WebView client events to one WebCallback, but only for views that are CommonWebView
 * instances; any other WebView gets the plain WebViewClient behaviour. Each override logs the view
 * and the event arguments through LogUtils.d before doing anything else, using three private
 * helpers to turn requests, errors and responses into text. Void events call super first and then
 * forward. Events that return a value let the callback decide and fall back to the WebViewClient
 * default. The non-deprecated resource-error, HTTP-error and SSL-error handlers also report a load
 * failure through onWebViewMainFrameLoadFail before the matching detailed callback. Nothing is
 * forwarded until setWebViewCallback has been called.
 */
package com.common.support.webview.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.common.support.webview.config.WebCallback
import com.common.support.webview.utils.LogUtils

import ijiami_majlis.s.s.s

import kotlin.ReplaceWith

class CommonWebViewClient : WebViewClient() {
    private val TAG = ""
    /**
     * Set only through setWebViewCallback. While it is null, every forwarding call below is
     * skipped and the overrides that return a value use the super result.
     */
    private var callback: WebCallback? = null

    /**
     * Replaces any earlier callback, because the client holds one listener at a time; a second
     * call drops the first.
     */
    fun setWebViewCallback(callback: WebCallback) {
        this.callback = callback
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url)
        // Views that are not CommonWebView get the default behaviour and are never shown to the
        // callback. Returning true tells WebView that the app handled the URL, and the load is
        // cancelled.
        if (view !is CommonWebView) return super.shouldOverrideUrlLoading(view, url)
        // The elvis operator falls back to super whenever the call yields null, which includes the
        // case where no callback has been set.
        return callback?.shouldOverrideUrlLoading(view, url) ?: super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + getWebResourceRequestString(request))
        // Routes the same way as the String overload, so a change to one overload usually belongs
        // in the other too.
        if (view !is CommonWebView) return super.shouldOverrideUrlLoading(view, request)
        return callback?.shouldOverrideUrlLoading(view, request) ?: super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url + s.d(byteArrayOf(), "") + favicon)
        // In every void override here, super runs before the callback, so the default handling has
        // already happened when the callback sees the event.
        super.onPageStarted(view, url, favicon)
        if (view !is CommonWebView) return
        callback?.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url + "")
        super.onPageFinished(view, url)
        if (view !is CommonWebView) return
        callback?.onPageFinished(view, url)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url + "")
        super.onLoadResource(view, url)
        if (view !is CommonWebView) return
        callback?.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url + "")
        super.onPageCommitVisible(view, url)
        if (view !is CommonWebView) return
        callback?.onPageCommitVisible(view, url)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url)
        // A null result lets WebView fetch the resource itself. The super default is null, so with
        // no callback nothing is intercepted. WebView calls this method off the UI thread, so the
        // callback is invoked there too.
        if (view !is CommonWebView) return super.shouldInterceptRequest(view, url)
        return callback?.shouldInterceptRequest(view, url) ?: super.shouldInterceptRequest(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView?, request: WebResourceRequest?
    ): WebResourceResponse? {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + getWebResourceRequestString(request))
        if (view !is CommonWebView) return super.shouldInterceptRequest(view, request)
        return callback?.shouldInterceptRequest(view, request) ?: super.shouldInterceptRequest(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + errorCode + s.d(byteArrayOf(), "") + description + s.d(byteArrayOf(), "") + failingUrl)
        // This deprecated overload only logs and defers to super; nothing reaches the callback
        // from here.
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + getWebResourceRequestString(request) + s.d(byteArrayOf(), "") + getWebResourceErrorString(error))
        super.onReceivedError(view, request, error)
        if (view !is CommonWebView) return

        // A missing error gives code 0, and error?.description.toString() turns a null description
        // into the text "null". So a null error reports (0, "null").
        val errorCode = error?.errorCode ?: 0
        // Only main-frame failures raise onWebViewMainFrameLoadFail; a failing image or script
        // (isForMainFrame false) or a null request skips it. onReceivedError below is forwarded in
        // every case, so a main-frame error produces two callback calls, in this order.
        if (request?.isForMainFrame == true) {
            callback?.onWebViewMainFrameLoadFail(
                s.d(byteArrayOf(), ""), view, errorCode, error?.description.toString()
            )
        }

        callback?.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
    ) {

        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + getWebResourceRequestString(request) + s.d(byteArrayOf(), "") + getWebResourceResponse(errorResponse))
        super.onReceivedHttpError(view, request, errorResponse)
        if (view !is CommonWebView) return
        // For example, a main-frame 404 with the reason phrase Not Found reports (404, "Not
        // Found"). A null response reports code 0 and the text "null".
        val statusCode = errorResponse?.statusCode ?: 0
        if (request?.isForMainFrame == true) {
            callback?.onWebViewMainFrameLoadFail(
                s.d(byteArrayOf(), ""), view, statusCode, errorResponse?.reasonPhrase.toString()
            )
        }
        callback?.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + LogUtils.getMessageStr(dontResend) + s.d(byteArrayOf(), "") + LogUtils.getMessageStr(resend))
        // super sends the dontResend message before the callback runs, so the form has already
        // been declined when the callback is told.
        super.onFormResubmission(view, dontResend, resend)
        if (view !is CommonWebView) return
        callback?.onFormResubmission(view, dontResend, resend)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url + s.d(byteArrayOf(), "") + isReload)
        super.doUpdateVisitedHistory(view, url, isReload)
        if (view !is CommonWebView) return
        callback?.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onReceivedSslError(
        view: WebView?, handler: SslErrorHandler?, error: SslError?
    ) {
        val errorStr = error?.let {
            // Built before logging so the log line holds the URL, the primary error and the
            // certificate. A null error falls back to a single s.d result.
            s.d(byteArrayOf(), "") + it.url + s.d(byteArrayOf(), "") + it.primaryError + s.d(byteArrayOf(), "") + it.certificate + ""
        } ?: s.d(byteArrayOf(), "")
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + errorStr)
        // The default WebViewClient handling cancels the load, and it runs before the callback
        // receives the handler.
        super.onReceivedSslError(view, handler, error)
        if (view !is CommonWebView) return
        // Unlike the other error paths, there is no main-frame check here, so every SSL error is
        // reported as a load failure. The code is primaryError (for example
        // SslError.SSL_UNTRUSTED); a null error gives code 0 and the text "null".
        callback?.onWebViewMainFrameLoadFail(s.d(byteArrayOf(), ""), view, error?.primaryError ?: 0, error.toString())
        callback?.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        val requestStr = request?.let {
            // keyTypes and principals are arrays, so the log shows their default object string
            // rather than their elements.
            s.d(byteArrayOf(), "") + it.host + s.d(byteArrayOf(), "") + it.port + s.d(byteArrayOf(), "") + it.keyTypes + s.d(byteArrayOf(), "") + it.principals + ""
        } ?: s.d(byteArrayOf(), "")
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + requestStr)
        // The default handling cancels the certificate request before the callback sees it.
        super.onReceivedClientCertRequest(view, request)
        if (view !is CommonWebView) return
        callback?.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?
    ) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + handler + s.d(byteArrayOf(), "") + host + s.d(byteArrayOf(), "") + realm + "")
        // The default handling cancels the authentication request before the callback receives the
        // handler.
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
        if (view !is CommonWebView) return
        callback?.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + event?.toString())
        if (view !is CommonWebView) return super.shouldOverrideKeyEvent(view, event)
        // Returning true keeps the key from WebView. super returns false, so with no callback
        // WebView handles every key.
        return callback?.shouldOverrideKeyEvent(view, event) ?: super.shouldOverrideKeyEvent(view, event)
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + event?.toString())
        super.onUnhandledKeyEvent(view, event)
        if (view !is CommonWebView) return
        callback?.onUnhandledKeyEvent(view, event)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + oldScale + s.d(byteArrayOf(), "") + newScale)
        super.onScaleChanged(view, oldScale, newScale)
        if (view !is CommonWebView) return
        callback?.onScaleChanged(view, oldScale, newScale)
    }

    override fun onReceivedLoginRequest(
        view: WebView?, realm: String?, account: String?, args: String?
    ) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + realm + s.d(byteArrayOf(), "") + account + s.d(byteArrayOf(), "") + args)
        super.onReceivedLoginRequest(view, realm, account, args)
        if (view !is CommonWebView) return
        callback?.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        val detailStr = if (detail != null) {
            // didCrash and rendererPriorityAtExit are called only from API 26 (O) onward. Older
            // SDKs log the detail object's string form instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                s.d(byteArrayOf(), "") + detail.didCrash() + s.d(byteArrayOf(), "") + detail.rendererPriorityAtExit() + ""
            } else {
                s.d(byteArrayOf(), "") + detail + ""
            }
        } else {
            s.d(byteArrayOf(), "")
        }
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + detailStr)
        // The returned Boolean tells the framework whether the app dealt with the lost renderer.
        // Without a callback, the super result decides.
        if (view !is CommonWebView) return super.onRenderProcessGone(view, detail)
        return callback?.onRenderProcessGone(view, detail) ?: super.onRenderProcessGone(view, detail)
    }

    override fun onSafeBrowsingHit(
        view: WebView?, request: WebResourceRequest?, threatType: Int, callback: SafeBrowsingResponse?
    ) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + getWebResourceRequestString(request) + s.d(byteArrayOf(), "") + threatType + s.d(byteArrayOf(), "") + callback)
        super.onSafeBrowsingHit(view, request, threatType, callback)
        if (view !is CommonWebView) return
        // The parameter named callback shadows the field, so this.callback is needed to reach the
        // WebCallback. The SafeBrowsingResponse is passed on as the last argument.
        this.callback?.onSafeBrowsingHit(view, request, threatType, callback)
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("super.onTooManyRedirects(view, cancelMsg, continueMsg)", "android.webkit.WebViewClient")
    )
    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        LogUtils.d(TAG, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + LogUtils.getMessageStr(cancelMsg) + s.d(byteArrayOf(), "") + LogUtils.getMessageStr(continueMsg))
        // The default handling sends cancelMsg, so the redirect chain is already stopped when the
        // callback is told.
        super.onTooManyRedirects(view, cancelMsg, continueMsg)
        if (view !is CommonWebView) return
        this.callback?.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    /**
     * Flattens a request for logging in a fixed order: URL, main-frame flag, redirect flag,
     * gesture flag, method and headers. Every field after the URL is prefixed by an s.d result. A
     * null request returns a single s.d result instead.
     */
    private fun getWebResourceRequestString(request: WebResourceRequest?): String {
        if (request == null) return s.d(byteArrayOf(), "")
        var requestStr = s.d(byteArrayOf(), "")
        requestStr += request.url
        requestStr += s.d(byteArrayOf(), "") + request.isForMainFrame
        requestStr += s.d(byteArrayOf(), "") + request.isRedirect
        requestStr += s.d(byteArrayOf(), "") + request.hasGesture()
        requestStr += s.d(byteArrayOf(), "") + request.method
        requestStr += s.d(byteArrayOf(), "") + request.requestHeaders + ""
        return requestStr

    }

    /**
     * Produces the error code followed by the description. A null error yields a single s.d
     * result.
     */
    private fun getWebResourceErrorString(error: WebResourceError?): String {
        if (error == null) return s.d(byteArrayOf(), "")
        var requestStr = s.d(byteArrayOf(), "")
        requestStr += error.errorCode
        requestStr += s.d(byteArrayOf(), "") + error.description + s.d(byteArrayOf(), "")
        return requestStr
    }

    /**
     * Appends the MIME type, encoding, status, reason phrase, headers and data. data is an
     * InputStream, so only its object string is logged, not its bytes, and the stream is left
     * unread.
     */
    private fun getWebResourceResponse(errorResponse: WebResourceResponse?): String {
        if (errorResponse == null) return s.d(byteArrayOf(), "")
        var responseStr = s.d(byteArrayOf(), "")
        responseStr += errorResponse.mimeType
        responseStr += s.d(byteArrayOf(), "") + errorResponse.encoding
        responseStr += s.d(byteArrayOf(), "") + errorResponse.statusCode
        responseStr += s.d(byteArrayOf(), "") + errorResponse.reasonPhrase
        responseStr += s.d(byteArrayOf(), "") + errorResponse.responseHeaders
        responseStr += s.d(byteArrayOf(), "") + errorResponse.data + ""
        return responseStr
    }

}
