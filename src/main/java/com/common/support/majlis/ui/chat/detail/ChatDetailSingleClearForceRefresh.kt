/*
 * Callback that clears the force-refresh-my-data mark, which is reached statically on
 * ChatMessageModelDiffCallback rather than on an adapter instance.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.ui.chat.adapter.diff.ChatMessageModelDiffCallback

/**
 * 清除“强制刷新我的数据”标记
 */
internal object ChatDetailSingleClearForceRefresh : Function0<Unit> {

    override fun invoke() {
        ChatMessageModelDiffCallback.clearForceRefreshMyData()
    }

}
