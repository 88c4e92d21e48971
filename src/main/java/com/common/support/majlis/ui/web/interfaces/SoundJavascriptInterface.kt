package com.common.support.majlis.ui.web.interfaces

import android.webkit.JavascriptInterface

/**
 * <pre>
 *    desc   : 声音相关的 js 接口
 * </pre>
 */
interface SoundJavascriptInterface {
    @JavascriptInterface
    fun playClickSound()
}
