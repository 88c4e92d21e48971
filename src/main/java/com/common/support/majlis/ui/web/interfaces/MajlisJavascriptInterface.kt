/*
 * Acts as the single object handed to the WebView, combining the page-facing interfaces and
 * forwarding each call to one of six helper objects. All six helpers are built when this object is
 * constructed and share the same activity and webControl. Each override passes its arguments
 * unchanged to one helper and adds no logic of its own. JavaScript calls arrive on a WebView
 * background thread, not the main thread, and nothing here switches threads, so any main-thread
 * work has to be arranged inside the helpers. Adding a page call means declaring it in an
 * interface, implementing it in a helper, and adding an annotated forwarding override here.
 */
package com.common.support.majlis.ui.web.interfaces

import android.webkit.JavascriptInterface

import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.webview.config.WebControl
import com.common.support.webview.js.JavascriptInterfaceImpl

/**
 * <pre>
 *    desc   : impl js 接口
 * </pre>
 */
class MajlisJavascriptInterface(
    internal val activity: MajlisWebActivity,
    private val webControl: WebControl
) : JavascriptInterfaceImpl(webControl),
    CommonJavascriptInterface,
    FeedbackJavascriptInterface,
    ActivitiesJavascriptInterface,
    JumpJavascriptInterface,
    SoundJavascriptInterface,
    WalletJavascriptInterface {

    /**
     * Created eagerly, one per area; a helper whose constructor fails makes this whole bridge fail
     * to construct.
     */
    private val commonInterface = CommonJavascriptInterfaceImpl(activity, webControl)
    /**
     * smartJSInterface holds the feedback helper, and systemInterface below holds the jump helper.
     */
    private val smartJSInterface = FeedbackJavascriptInterfaceImpl(activity, webControl)
    private val activitiesInterface = ActivitiesJavascriptInterfaceImpl(activity, webControl)
    private val systemInterface = JumpJavascriptInterfaceImpl(activity, webControl)
    private val soundInterface = SoundJavascriptInterfaceImpl(activity, webControl)
    private val walletInterface = WalletJavascriptInterfaceImpl(activity, webControl)

    /**
     * The annotation is repeated on each override because Android looks for it on the exposed
     * object's own methods; an override without it is not callable from JavaScript.
     */
    @JavascriptInterface
    override fun getGoods() {
        walletInterface.getGoods()
    }

    /** 通行证状态更新 */
    @JavascriptInterface
    override fun updatePassPortState() {
        walletInterface.updatePassPortState()
    }

    /**
     * Unlike the Int instanceId used by the other calls, this one takes Long ids.
     */
    @JavascriptInterface
    override fun goodsPay(instanceId: Long, id: Long, thirdId: String) {
        walletInterface.goodsPay(instanceId, id, thirdId)
    }

    @JavascriptInterface
    override fun getUserInfo() {
        commonInterface.getUserInfo()
    }

    @JavascriptInterface
    override fun updateUserInfo(instanceId: Int) {
        commonInterface.updateUserInfo(instanceId)
    }

    @JavascriptInterface
    override fun getDeviceInfo() {
        commonInterface.getDeviceInfo()
    }

    @JavascriptInterface
    override fun hideKeyboard() {
        commonInterface.hideKeyboard()
    }

    @JavascriptInterface
    override fun showKeyboard() {
        commonInterface.showKeyboard()
    }

    @JavascriptInterface
    override fun getUserFrozenStatus() {
        commonInterface.getUserFrozenStatus()
    }

    @JavascriptInterface
    override fun requestWeeklyGiftStarRankInfo(userId: Long, giftId: Long, instanceId: Int) {
        activitiesInterface.requestWeeklyGiftStarRankInfo(userId, giftId, instanceId)
    }

    @JavascriptInterface
    override fun getSmartToken(instanceId: Int) {
        smartJSInterface.getSmartToken(instanceId)
    }

    @JavascriptInterface
    override fun clearSmartRedDot(instanceId: Int, type: Int) {
        smartJSInterface.clearSmartRedDot(instanceId, type)
    }

    @JavascriptInterface
    override fun requestMyFeedback(instanceId: Int) {
        smartJSInterface.requestMyFeedback(instanceId)
    }

    @JavascriptInterface
    override fun selectAndUploadImages(instanceId: Int) {
        smartJSInterface.selectAndUploadImages(instanceId)
    }

    @JavascriptInterface
    override fun sendFeedback(instanceId: Int, type: Int, content: String, imageUrls: String) {
        smartJSInterface.sendFeedback(instanceId, type, content, imageUrls)
    }

    @JavascriptInterface
    override fun selectAndUploadFiles(instanceId: Int) {
        smartJSInterface.selectAndUploadFiles(instanceId)
    }

    @JavascriptInterface
    override fun closeWeb() {
        commonInterface.closeWeb()
    }

    @JavascriptInterface
    override fun pageLoaded() {
        commonInterface.pageLoaded()
    }

    @JavascriptInterface
    override fun userActionEventReporting(data: String) {
        commonInterface.userActionEventReporting(data)
    }

    @JavascriptInterface
    override fun quickRecharge(instanceId: Int, price: Int) {
        commonInterface.quickRecharge(instanceId, price)
    }

    @JavascriptInterface
    override fun updateBalance(instanceId: Int) {
        commonInterface.updateBalance(instanceId)
    }

    @JavascriptInterface
    override fun jumpToPage(url: String) {
        systemInterface.jumpToPage(url)
    }

    @JavascriptInterface
    override fun jumpToAppPage(id: Int, extraData: String) {
        systemInterface.jumpToAppPage(id, extraData)
    }

    @JavascriptInterface
    override fun openSystemBrowser(url: String) {
        systemInterface.openSystemBrowser(url)
    }

    /**
     * Forwards to the sound helper, which logs and then plays the click sound.
     */
    @JavascriptInterface
    override fun playClickSound() {
        soundInterface.playClickSound()
    }

}
