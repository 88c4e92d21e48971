/*
 * Base for bridge objects exposed to page script. It holds the hosting activity and the
 * WebControl, logs under one shared tag, and pushes results back into the page.
 */
package com.common.support.majlis.ui.web.interfaces

import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.webview.config.WebControl

import ijiami_majlis.s.s.s

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseJavascriptInterface(
    protected val activity: MajlisWebActivity,
    protected val webControl: WebControl
){

    /**
     * Switches to the main thread because WebView calls must happen there, then loads a URL built
     * from the method name and content; it does nothing if webView is null.
     */
    protected suspend fun sendResult(method:String, content:String) =
        withContext(Dispatchers.Main){
            logD(logTag) { s.d(byteArrayOf(), "") + method + s.d(byteArrayOf(), "") + content  }
            webControl.webView?.loadUrl(s.d(byteArrayOf(), "") + method + "" + content + "")
        }

    protected fun logD(msg:String) {
        logD(logTag) { msg }
    }
    protected fun logE(throwable: Throwable) {
        logE(logTag, throwable)
    }

    companion object {
        internal val logTag = this::class.java.simpleName ?: ""
    }
}
