/*
 * Clickable span that adds SDK checks, an optional click sound and a single override point on top
 * of ClickableTriggerSpan.
 */
package com.common.support.majlis.ui.widget

import android.view.View
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.utils.widget.ClickableTriggerSpan

/**
 * SDK统一ClickableSpan
 *
 * @param delay 延迟Value
 * @param isGlobal 是否校验全局
 * @param checkDisconnect 是否校验disconnect
 * @param noSound 是否不播放点击音效
 */
abstract class UnifiedClickableSpan(
    delay: Long = 500L, isGlobal: Boolean = true,
    private val checkDisconnect: Boolean = true,
    private val noSound: Boolean = false
) : ClickableTriggerSpan(delay, isGlobal) {
    /**
     * A valid click reaches onSafelyClick only inside an SDK page and, when checkDisconnect is
     * set, only while connected. The click sound plays just before it unless noSound is set.
     */
    override fun onValidClick(widget: View) {
        if(!MajlisCore.isInSDKPage()){ return }
        if(checkDisconnect && !MajlisCore.isConnected()) { return }
        if (!noSound) {
            MajlisUIInternal.playClickSound()
        }
        onSafelyClick(widget)
    }

    /**
     * Invalid clicks are ignored unless a subclass overrides this.
     */
    override fun onInvalidClick(widget: View) {

    }

    open fun onSafelyClick(widget: View) {

    }
}
