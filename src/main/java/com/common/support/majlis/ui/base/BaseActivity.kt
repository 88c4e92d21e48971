package com.common.support.majlis.ui.base

import android.text.Spannable
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.DisconnectType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.web.MajlisWebActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun BaseActivity.showSystemBlockDialog(content: Spannable) {
    TipsDialog.Builder()
        .setSpannableContent(content)
        .setInterceptDismiss(true)
        .setOkAppealBtn(okClick = {}, appealClick = {
            MainScope().launch {
                MajlisWebActivity.Builder(
                    this@showSystemBlockDialog,
                    MajlisCoreEngine.configEngine.getH5UrlConfig().customerUrl
                ).start()
            }
        }).setDismissListener {
            MajlisUIInternal.disconnect(DisconnectType.SYSTEM_BLOCK)
        }
        .buildAndShow(this)
}
