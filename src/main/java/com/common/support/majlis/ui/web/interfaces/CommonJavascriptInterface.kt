/*
 * Declares the general calls a page can make into the app: user, device and frozen-status queries,
 * keyboard control, closing the page, load and event reporting, and recharge or balance updates.
 */
package com.common.support.majlis.ui.web.interfaces

import android.webkit.JavascriptInterface

/**
 * <pre>
 *    desc   : 公共的 js 接口和 app 通信
 * </pre>
 */
interface CommonJavascriptInterface {
    /**
     * Every method returns Unit, so the calling script receives undefined as the direct result.
     */
    @JavascriptInterface
    fun getUserInfo()

    @JavascriptInterface
    fun updateUserInfo(instanceId: Int)

    @JavascriptInterface
    fun getDeviceInfo()

    @JavascriptInterface
    fun hideKeyboard()

    @JavascriptInterface
    fun showKeyboard()

    @JavascriptInterface
    fun getUserFrozenStatus()

    @JavascriptInterface
    fun closeWeb()

    @JavascriptInterface
    fun pageLoaded()

    @JavascriptInterface
    fun userActionEventReporting(data: String)

    @JavascriptInterface
    fun quickRecharge(instanceId: Int, price: Int)

    @JavascriptInterface
    fun updateBalance(instanceId: Int)
}
