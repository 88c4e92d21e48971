/*
 * Declares the feedback-center calls a page can make: getting the smart token, clearing red dots
 * by type, loading the user's feedback, picking and uploading images or files, and sending
 * feedback with content and one image-url string.
 */
package com.common.support.majlis.ui.web.interfaces

import android.webkit.JavascriptInterface

/**
 * <pre>
 *    desc   : 反馈中心相关的 js 接口
 * </pre>
 */
interface FeedbackJavascriptInterface {
    /**
     * 获取智齿 sdk 访问的 token
     */
    @JavascriptInterface
    fun getSmartToken(instanceId: Int)

    /**
     * 清除智齿红点
     */
    @JavascriptInterface
    fun clearSmartRedDot(instanceId: Int, type: Int)

    /**
     * 获取用户的反馈
     */
    @JavascriptInterface
    fun requestMyFeedback(instanceId: Int)

    /**
     * Takes only instanceId, so the page passes no image choice or upload settings.
     */
    @JavascriptInterface
    fun selectAndUploadImages(instanceId: Int)

    /**
     * 发送反馈
     */
    @JavascriptInterface
    fun sendFeedback(instanceId: Int, type: Int, content: String, imageUrls: String)

    /**
     * @see sendFeedback
     */
    @JavascriptInterface
    fun selectAndUploadFiles(instanceId: Int)
}
