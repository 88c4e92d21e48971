/*
 * Declares routing calls: open a url in-app, open an app page by numeric id with extraData, or
 * open the system browser.
 */
package com.common.support.majlis.ui.web.interfaces

import android.webkit.JavascriptInterface

/**
 * <pre>
 *    desc   : 路由相关的 js 接口
 * </pre>
 */
interface JumpJavascriptInterface {
    @JavascriptInterface
    fun jumpToPage(url: String)

    @JavascriptInterface
    fun jumpToAppPage(id: Int, extraData: String)

    @JavascriptInterface
    fun openSystemBrowser(url: String)
}
