/*
 * Handles calls a web page makes into the app, each run inside the activity's lifecycleScope so
 * pending work is cancelled when the activity is destroyed. UI work such as finishing, keyboard
 * handling and the recharge dialog runs on Dispatchers.Main, while engine queries and JSON
 * building run on Dispatchers.IO. Replies go back through sendResult as a callback name plus a
 * string payload. Every launch adds a coroutineExceptionHandler, so an exception thrown inside a
 * launched block goes to that handler instead of crashing the scope.
 */
package com.common.support.majlis.ui.web.interfaces

import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.web.model.JsDeviceInfoModel
import com.common.support.majlis.ui.web.model.JsUserAvatarFrameModel
import com.common.support.majlis.ui.web.model.JsUserInfoModel
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.majlis.utilkit.gson.toJson
import com.common.support.utils.NetworkUtils
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.webview.config.WebControl

import ijiami_majlis.s.s.s

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class CommonJavascriptInterfaceImpl(activity: MajlisWebActivity, webControl: WebControl) : BaseJavascriptInterface(activity, webControl), CommonJavascriptInterface {
    /**
     * Runs on the calling thread with no coroutine hop, unlike every other method here.
     */
    override fun pageLoaded() {
        activity.setPageFinished()
    }

    override fun closeWeb() {
        logD(s.d(byteArrayOf(), ""))
        // finish() is launched on Main so the activity is closed from the UI thread, whatever
        // thread this call arrives on.
        activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            activity.finish()
        }
    }

    override fun getUserInfo() {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            // If reading the server time or the avatar frame throws, the exception is reported
            // with the JS type and the result becomes an empty string, so the page still receives
            // a reply.
            val resultStr = try {
                JsUserInfoModel(
                    timeStamp = MajlisCoreEngine.userEngine.childChatEngine.getCurrentServerTime(),
                    avatarFrameInfo = JsUserAvatarFrameModel(MajlisCoreEngine.userEngine.myBasicInfo?.avatarFrameInfo)
                ).toJson()
            } catch (e: Throwable) {
                MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(CustomExceptionType.JS, s.d(byteArrayOf(), ""), e.message ?: s.d(byteArrayOf(), ""))
                ""
            }
            logD(s.d(byteArrayOf(), "") + resultStr)
            sendResult(s.d(byteArrayOf(), ""), resultStr)
        }
    }

    /**
     * Sends nothing back to the page; it only starts queryMyInfo(true) on IO.
     */
    override fun updateUserInfo(instanceId: Int) {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            MajlisCoreEngine.userEngine.queryMyInfo(true)
        }
    }

    override fun getDeviceInfo() {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            // Uses the same fallback as getUserInfo: any failure is reported and the page gets an
            // empty result string.
            val resultStr = try {
                JsDeviceInfoModel(NetworkUtils.getIpAddress(), NetworkUtils.getISP()).toJson()

            } catch (e: Throwable) {
                MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(CustomExceptionType.JS, s.d(byteArrayOf(), ""), e.message ?: s.d(byteArrayOf(), ""))
                ""
            }
            logD(s.d(byteArrayOf(), "") + resultStr)
            sendResult(s.d(byteArrayOf(), ""), resultStr)
        }
    }

    override fun showKeyboard() {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            // Nothing here opens the keyboard. It only registers a listener, and every later
            // height change is forwarded to the page until hideKeyboard unregisters it.
            KeyboardUtils.registerSoftInputChangedListener(activity, object : KeyboardUtils.OnSoftInputChangedListener {
                override fun onSoftInputChanged(height: Int) {
                    activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
                        // The callback name depends on whether the keyboard is closed (height 0)
                        val callbackType = if (height == 0) s.d(byteArrayOf(), "") else s.d(byteArrayOf(), "")
                        // The payload is a JSON object with a single entry holding the reported
                        // height, for example a height of 0 when the keyboard closes.
                        sendResult(
                            callbackType,
                            mapOf(
                                s.d(byteArrayOf(), "") to height
                            ).toJson()
                        )
                    }
                }
            })
        }
    }

    override fun hideKeyboard() {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            KeyboardUtils.unregisterSoftInputChangedListener(activity)
            logD(s.d(byteArrayOf(), ""))
            // If the WebView is null, only the listener removal above takes effect and no keyboard
            // is hidden.
            webControl.webView?.let {
                KeyboardUtils.hideSystemKeyBoard(it)
            }
        }
    }

    override fun quickRecharge(instanceId: Int, price: Int) {
        logD(s.d(byteArrayOf(), "") + instanceId + s.d(byteArrayOf(), "") + price)
        activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            val walletEngine = MajlisCoreEngine.userEngine.childWalletEngine
            // The first value is the shortfall between the price and the current diamond balance.
            // For example, a price of 100 with a balance of 30 passes 70, along with the full
            // price of 100 as a Long.
            val dialog = QuickRechargeDialog(activity, price - walletEngine.diamondBalance, price.toLong())
            // Each time the dialog invokes this callback, one result is sent whose payload is a
            // fixed prefix followed by the callback argument's code.
            dialog.quickRechargeCallback = {
                activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
                    sendResult(s.d(byteArrayOf(), ""), s.d(byteArrayOf(), "") + it.code)
                }
            }
            dialog.show(activity)
        }
    }

    /**
     * Sends nothing back to the page; it only runs updateAllBalance on IO.
     */
    override fun updateBalance(instanceId: Int) {
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            MajlisCoreEngine.userEngine.childWalletEngine.updateAllBalance()
        }
    }

    override fun userActionEventReporting(data: String) {
        logD(s.d(byteArrayOf(), "") + data)
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            // If data is malformed, JSONObject throws, the exception goes to the coroutine's
            // handler and no event is tracked. The opt calls return empty or zero defaults for
            // missing keys, so a partial object still produces an event.
            val jsonObject = JSONObject(data)
            val eventName = jsonObject.optString(s.d(byteArrayOf(), ""))
            val page = jsonObject.optString(s.d(byteArrayOf(), ""))
            val tab = jsonObject.optString(s.d(byteArrayOf(), ""))
            val gameId = jsonObject.optLong(s.d(byteArrayOf(), ""))
            val pageId = jsonObject.optInt(s.d(byteArrayOf(), ""))
            val sourcePage = jsonObject.optString(s.d(byteArrayOf(), ""))
            jsonObject.optInt(s.d(byteArrayOf(), ""))
            MajlisCoreEngine.trackEventEngine.trackWebCommonEvent(gameId, pageId, sourcePage, eventName, tab, page)
        }
    }

    override fun getUserFrozenStatus() {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            val isFrozen = MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()
            // The frozen flag is appended as text to a fixed prefix rather than sent as JSON.
            val resultStr = s.d(byteArrayOf(), "") + isFrozen
            sendResult(s.d(byteArrayOf(), ""), resultStr)
        }
    }
}
