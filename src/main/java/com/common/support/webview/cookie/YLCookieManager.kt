/*
 * Wraps the process-wide android.webkit.CookieManager as a singleton, fetching getInstance() on
 * each call and delegating to it. The AndFlush variants call flush() right after their write or
 * removal so the change is pushed to persistent storage. The two set variants also switch global
 * cookie acceptance on first.
 */
package com.common.support.webview.cookie

import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView

object YLCookieManager {
    fun setAcceptCookie(accept: Boolean) {
        CookieManager.getInstance().setAcceptCookie(accept)
    }

    fun acceptCookie(): Boolean {
        return CookieManager.getInstance().acceptCookie()
    }

    /**
     * Third-party acceptance is set per WebView, unlike the global switch in setAcceptCookie.
     */
    fun setAcceptThirdPartyCookies(webView: WebView, accept: Boolean) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept)
    }

    fun acceptThirdPartyCookies(webView: WebView): Boolean {
        return CookieManager.getInstance().acceptThirdPartyCookies(webView)
    }

    fun setCookie(url: String, cookie: String, callback: ValueCallback<Boolean?>? = null) {
        CookieManager.getInstance().setCookie(url, cookie, callback)
    }

    fun setCookieAndFlush(url: String, cookie: String, callback: ValueCallback<Boolean?>? = null) {
        // Enables acceptance before writing, so the cookie is not refused when acceptance had been
        // turned off.
        setAcceptCookie(true)
        setCookie(url, cookie, callback)
        flush()
    }

    /**
     * The same callback goes to every setCookie call, so it can run once per cookie; an empty list
     * sets nothing and never invokes it.
     */
    fun setCookies(url: String, cookies: List<String>, callback: ValueCallback<Boolean?>? = null) {
        // The instance is fetched once here, not once per cookie as in setCookie.
        val instance = CookieManager.getInstance()
        for (cookie in cookies) {
            instance.setCookie(url, cookie, callback)
        }
    }

    fun setCookiesAndFlush(url: String, cookies: List<String>, callback: ValueCallback<Boolean?>? = null) {
        setAcceptCookie(true)
        setCookies(url, cookies, callback)
        flush()
    }

    /**
     * Returns the cookies that CookieManager would send for this url, or null when it has none.
     */
    fun getCookie(url: String): String? {
        return CookieManager.getInstance().getCookie(url)
    }

    fun removeSessionCookies(callback: ValueCallback<Boolean?>? = null) {
        CookieManager.getInstance().removeSessionCookies(callback)
    }

    fun removeSessionCookiesAndFlush(callback: ValueCallback<Boolean?>? = null) {
        removeSessionCookies(callback)
        flush()
    }

    fun removeAllCookies(callback: ValueCallback<Boolean?>? =null) {
        CookieManager.getInstance().removeAllCookies(callback)
    }

    fun removeAllCookiesAndFlush(callback: ValueCallback<Boolean?>? =null) {
        removeAllCookies(callback)
        flush()
    }

    fun hasCookies() {
        CookieManager.getInstance().hasCookies()
    }

    fun flush() {
        CookieManager.getInstance().flush()
    }
}
