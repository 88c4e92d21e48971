/*
 * Shows a failed translation: collapses the translate area, then reports by toast or a network
 * dialog.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.ui.R
import com.common.support.utils.NetworkUtils
import com.common.support.utils.toastRes
import kotlinx.coroutines.delay

suspend fun showTranslateFailure(helper: SingleMessageAdapter.SimpleViewHolderHelper) {
    // Suspends 200 ms before collapsing.
    delay(200L)
    // 使用翻译动画切换翻译
    helper.smoothToggleTranslate(false)
    // Connected means the translation itself failed, otherwise the network tip is shown.
    if (NetworkUtils.isConnected()) {
        toastRes(R.string.majlis_13000071)
    } else {
        helper.showNetWorkTipDialog()
    }
}
