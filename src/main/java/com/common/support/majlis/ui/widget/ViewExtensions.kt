/*
 * Click helpers for views: a gated click that can play a sound, a listener that swallows clicks,
 * and one that removes the listener.
 */
package com.common.support.majlis.ui.widget

import android.view.View
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.utils.widget.clickWithTrigger

fun <T : View> T.unifiedClick(
    delay: Long = 500L,
    isGlobal: Boolean = true,
    // 不触发声音
    noSound: Boolean = false,
    checkDisconnect: Boolean = true,
    invalidClick: ((T) -> Unit)? = null,
    validClick: (T) -> Unit
) {
    this.clickWithTrigger(delay, isGlobal, invalidClick) {
        // Clicks outside an SDK page, or while disconnected when checkDisconnect is set, are
        // dropped with no sound and no call to validClick.
        if (MajlisCore.isInSDKPage.not()) return@clickWithTrigger
        if (checkDisconnect && MajlisCore.isConnected.not()) return@clickWithTrigger
        if (noSound.not()) {
            MajlisUIInternal.playClickSound()
        }
        validClick(it)
    }
}

fun <T : View> T.interceptClick() {
    // An empty listener consumes the click so that it does nothing.
    setOnClickListener { }
}

fun <T : View> T.clearClick() {
    setOnClickListener(null)
}
