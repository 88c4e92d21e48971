/*
 * Declares wallet calls a page can make: pass state refresh, goods list fetch, and paying for
 * goods by Long ids plus thirdId.
 */
package com.common.support.majlis.ui.web.interfaces

import android.webkit.JavascriptInterface

/**
 * <pre>
 *    desc   : 用户钱包相关的 js 接口类
 * </pre>
 */
interface WalletJavascriptInterface {
    @JavascriptInterface
    fun updatePassPortState()

    /**
     * 获取商品列表
     */
    @JavascriptInterface
    fun getGoods()

    @JavascriptInterface
    fun goodsPay(instanceId: Long, id: Long, thirdId: String)
}
