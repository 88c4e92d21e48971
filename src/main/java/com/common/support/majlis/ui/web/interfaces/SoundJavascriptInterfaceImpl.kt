/*
 * Plays the click sound when a page asks, logging the call first and then calling
 * MajlisUIInternal.playClickSound with no arguments.
 */
package com.common.support.majlis.ui.web.interfaces

import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.webview.config.WebControl

import ijiami_majlis.s.s.s

/**
 * <pre>
 *    desc   : 声音相关的 js 接口
 * </pre>
 */
class SoundJavascriptInterfaceImpl(activity: MajlisWebActivity, webControl: WebControl) :
    BaseJavascriptInterface(activity, webControl), SoundJavascriptInterface {
    override fun playClickSound() {
        logD(s.d(byteArrayOf(), ""))
        MajlisUIInternal.playClickSound()
    }
}
