/*
 * Failure callback for a translate request that ignores the code and message and shows the failure
 * state.
 */
package com.common.support.majlis.ui.chat.adapter

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RequestTranslateFailureCallback(val adapter: SingleMessageAdapter, val helper: SingleMessageAdapter.SimpleViewHolderHelper) :
        (Int, String) -> Boolean {

    override fun invoke(code: Int, msg: String): Boolean {
        adapter.activity.lifecycleScope.launch {
            showTranslateFailure(helper)
        }
        // Returns true for every failure, whatever the code or text.
        return true
    }

}
