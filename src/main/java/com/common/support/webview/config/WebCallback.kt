package com.common.support.webview.config

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import com.common.support.webview.ui.CommonWebView

open class WebCallback(protected val context: Context) {
    open fun onCloseWindow(webView: CommonWebView) {
    }

    open fun onCreateWindow(
        webView: CommonWebView,
        dialog: Boolean,
        userGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        return false
    }

    open fun onReceivedTitle(webView: CommonWebView, title: String?) {
    }

    open fun onRequestFocus(webView: CommonWebView) {
    }

    open fun onReceivedIcon(
        webView: CommonWebView,
        icon: Bitmap?
    ) {
    }

    open fun onReceivedTouchIconUrl(webView: CommonWebView, url: String?, precomposed: Boolean) {
    }

    open fun onPageFinished(webView: CommonWebView, url: String?) {
    }

    open fun onPageStarted(webView: CommonWebView, url: String?, favicon: Bitmap?) {
    }

    open fun onWebViewMainFrameLoadFail(
        source: String,
        webView: CommonWebView,
        errorCode: Int,
        description: String
    ) {

    }

    open fun getDefaultVideoPoster(): Bitmap? {
        return null
    }

    open fun onUnhandledKeyEvent(webView: CommonWebView, event: KeyEvent?) {
    }

    /**
     * Report a JavaScript console message to the host application.
     * The lineNumber indicates the lineNumber of source file
     * and the sourceID indicates the sourceFile.
     * The default implementation does nothing. This should be overridden by the application.
     *
     * @param message  报警出现的警告信息
     * @param lineNumber 发出提示的行号
     * @param sourceID  发出提示的文件
     */
    open fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
    }

    /**
     * @param consoleMessage 一系列关于该消息的提示
     */
    open fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return false
    }

    open fun getVideoLoadingProgressView(): View? {
        return null
    }

    open fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
    }

    open fun onProgressChanged(webView: CommonWebView, newProgress: Int) {
    }


    open fun onScaleChanged(webView: CommonWebView, oldScale: Float, newScale: Float) {
    }

    open fun onPageCommitVisible(webView: CommonWebView, url: String?) {
    }

    open fun onFormResubmission(webView: CommonWebView, dontResend: Message?, resend: Message?) {
    }

    open fun onTooManyRedirects(view: CommonWebView, cancelMsg: Message?, continueMsg: Message?) {
    }


    /**
     * @see onShowCustomView
     */
    open fun onShowCustomView(
        webView: CommonWebView,
        requestedOrientation: Int,
        callback: WebChromeClient.CustomViewCallback?
    ) {
    }

    open fun onShowCustomView(
        webView: CommonWebView,
        callback: WebChromeClient.CustomViewCallback?
    ) {
    }

    /**
     * Tell the client to hide the custom view.
     */
    open fun onHideCustomView() {
    }

    /**
     * 上传文件
     */
    open fun onShowFileChooser(
        webView: CommonWebView,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return false
    }

    /**
     * Tell the client that a JavaScript execution timeout has occured. And the
     * client may decide whether or not to interrupt the execution. If the
     * client returns true, the JavaScript execution will be interrupted. If the
     * client returns false, a new JavaScript execution timeout is scheduled.
     *
     * @return boolean Whether the JavaScript execution should be interrupted.
     */
    fun onJsTimeout(): Boolean {
        return false
    }


    /**
     *
     * Notify the client that the amount of space needed for the current Application Cache has
     * exceeded the maximum allowable size. The callback should be invoked with the new maximum
     * size.
     *
     * @param requiredStorage The amount of storage required by the new entry, in bytes.
     *
     * @param quota The amount of space currently remaining until the current maximum Application
     *              Cache size is reached, in bytes.
     *
     * @param quotaUpdater An instance of a WebStorage.QuotaUpdater
     *                     which should be used to set the new maximum Application Cache size.
     */
    fun onReachedMaxAppCacheSize(
        requiredStorage: Long,
        quota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?
    ) {
    }


    /**
     * Notify the client that the amount of space needed for the current web database has exceeded
     * either unspecified limits or the current web database quota limit.
     *
     * @param url The URL of the security origin that caused web database quota to be exceeded.
     *
     * @param databaseIdentifier The identifier of the web database.
     *
     * @param quota The current maximum size of the database, in bytes.
     *
     * @param estimatedDatabaseSize An estimated upper bound on the size required by the database.
     *
     * @param totalQuota The total size being used by the current application, in bytes.
     *
     * @param quotaUpdater An instance of a QuotaUpdater, which should be used to set the new
     *                     web database size, if required.
     */
    fun onExceededDatabaseQuota(
        url: String?,
        databaseIdentifier: String?,
        quota: Long,
        estimatedDatabaseSize: Long,
        totalQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?
    ) {
    }

    /**
     * 地理定位权限回调
     */
    open fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
    }

    open fun onGeolocationPermissionsHidePrompt() {
    }

    /**
     * 申请网页权限
     */
    open fun onPermissionRequest(request: PermissionRequest?) {
    }

    /**
     * 申请网页权限取消
     */
    open fun onPermissionRequestCanceled(request: PermissionRequest?) {
    }

    /**
     * Tell the client that the Safe Browsing hit the given resource.
     */
    open fun onSafeBrowsingHit(
        webView: CommonWebView, request: WebResourceRequest?, threatType: Int,
        callback: SafeBrowsingResponse?
    ) {
    }

    /**
     * Notify the host application that the WebView will load the resource specified by the given
     * url.
     *
     * @param url  获取的页面发送请求的url
     */
    open fun onLoadResource(webView: CommonWebView, url: String?) {
    }

    /**
     * @param webView – The WebView that initiated the callback.
     * @param url – The URL to be visited.
     * @param reload – True when reloading an existing history item.
     */
    open fun doUpdateVisitedHistory(webView: CommonWebView, url: String?, reload: Boolean) {
    }

    /**
     * @param webView 出现问题的webview对象
     * @param handler 通知wevView忽略这个错误
     * @param error  具体出现了什么错误
     * ---
     * Notify the host application that an SSL error occurred while loading a resource. The host
     * application must call either {@link SslErrorHandler#cancel()} or {@link
     * SslErrorHandler#proceed()}. Note that the decision may be retained for use in response to
     * future SSL errors.
     */
    open fun onReceivedSslError(
        webView: CommonWebView,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
    }

    /**
     * ---
     * Notify the host application to handle a SSL client certificate request (display the request
     * to the user and ask whether to proceed with a client certificate or not). The host
     * application has four possible responses: continue the request with a certificate and
     * key, continue the request without a certificate, cancel the request or ignore the request.
     * @param webView The WebView that is initiating the callback.
     * @param request An instance of a ClientCertRequest.
     */
    open fun onReceivedClientCertRequest(
        webView: CommonWebView,
        request: ClientCertRequest?
    ) {
    }

    /**
     * ---
     * Notify the host application to handle an authentication request with a specific {@link
     * HttpAuthHandler}.
     *
     * @param webView       The WebView that is initiating the callback.
     * @param handler       The HttpAuthHandler that gets a user's response.
     * @param host          The host requiring authentication.
     * @param realm         The realm for which authentication is required.
     */
    open fun onReceivedHttpAuthRequest(
        webView: CommonWebView,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
    }

    open fun onReceivedError(
        webView: CommonWebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
    }

    /**
     * 资源请求错误
     */
    open fun onReceivedError(
        webView: CommonWebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }

    open fun onReceivedHttpError(
        webView: CommonWebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
    }

    open fun onRenderProcessGone(
        webView: CommonWebView,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        return false
    }

    /**
     * ---
     * Notify the host application that a request to automatically log in the user has been
     * processed.
     * @param webView       The WebView requesting the login.
     * @param realm         The account realm used to look up accounts.
     * @param account       An optional account. If not null, the account should be
     *                      checked against accounts on the device. If it is a valid
     *                      account, it is used to log in the user.
     * @param args          Authenticator specific arguments used to log in the user.
     */
    open fun onReceivedLoginRequest(
        webView: CommonWebView,
        realm: String?,
        account: String?,
        args: String?
    ) {
    }

    /**
     * ---
     * Indicates if the WebView should ignore the key event. This method is called for every key
     * event.
     */
    open fun shouldOverrideKeyEvent(webView: CommonWebView, event: KeyEvent?): Boolean {
        return false
    }

    open fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        return false
    }

    /**
     * ---
     * Give the host application a chance to take over the control when a new url is about to
     * be loaded in the current WebView. If {@code true} is returned, the current WebView will
     * not load the url and the host application is expected to handle the url. If {@code false}
     * is returned, the current WebView will load the url as usual.
     * Notes:
     * <ul>
     * <li>This method is not called for requests using the POST "method".</li>
     * <li>This method is also not called for the initial load of a WebView (i.e. via
     * {@link android.webkit.WebView#loadUrl}, {@link android.webkit.WebView#loadData} or
     * {@link android.webkit.WebView#loadDataWithBaseURL}), even if the said initial load
     * ultimately results in a redirect.</li>
     * </ul>
     * @param webView The WebView that is initiating the callback.
     * @param request An object containing the details of the request.
     */
    open fun shouldOverrideUrlLoading(
        webView: CommonWebView,
        request: WebResourceRequest?
    ): Boolean {
        return false
    }

    /**
     * Notify the host application of a resource request and allow the application to return the
     * data.  If the return value is {@code null}, the WebView will continue to load the resource
     * as usual.  Otherwise, the return response and data will be used.  NOTE: This method is
     * called on a thread other than the UI thread so clients should exercise caution
     * when accessing private data or the view system.
     * @param webView The {@link android.webkit.WebView} that is requesting the resource.
     * @param url The raw url of the resource.
     * @return A {@link android.webkit.WebResourceResponse} containing the response information or
     *         {@code null} if the WebView should load the resource itself.
     */
    open fun shouldInterceptRequest(
        webView: CommonWebView,
        url: String?
    ): WebResourceResponse? {
        return null
    }

    open fun shouldInterceptRequest(
        webView: CommonWebView,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return null
    }

    open fun onJsBeforeUnload(
        webView: CommonWebView,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return false
    }

    /**
     * @param url     当前js执行的url
     * @param message 所调的js内容.
     * @param result  js执行返回的值
     */
    open fun onJsAlert(
        webView: CommonWebView,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return false
    }

    /**
     * @param url       当前js执行的url
     * @param message   所调的js内容.
     * @param defaultValue       提示用户的提示信息
     * @param result js执行返回的值
     */
    open fun onJsPrompt(
        webView: CommonWebView,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        return false
    }

    /**
     * @param url     当前js执行的url
     * @param message 所调的js内容.
     * @param result  js执行返回的值
     */
    open fun onJsConfirm(
        webView: CommonWebView,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return false
    }
}
