/*
 * Success callback for a translate request: given the result, it hands the message, model, holder,
 * adapter and mid to updateTranslateMessage.
 */
package com.common.support.majlis.ui.chat.adapter

import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.TranslateModel
import kotlinx.coroutines.launch

class RequestTranslateCallback(
    val adapter: SingleMessageAdapter,
    val message: ChatMessageModel,
    val helper: SingleMessageAdapter.SimpleViewHolderHelper,
    val mid: String
) : (TranslateModel) -> Unit {

    override fun invoke(model: TranslateModel) {
        // Launched on the activity's lifecycleScope, which runs on the main thread and is
        // cancelled when the activity is destroyed.
        adapter.activity.lifecycleScope.launch {
            updateTranslateMessage(message, model, helper, adapter, mid)
        }
    }
}
