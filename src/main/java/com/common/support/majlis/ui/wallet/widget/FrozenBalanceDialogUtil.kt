/*
 * Shows frozen-balance dialogs for a FragmentActivity: a fixed tip dialog, or a detail dialog
 * filled from a frozen-balance detail request. showDetailDialog opens its dialog only after
 * requestDetail succeeds.
 */
package com.common.support.majlis.ui.wallet.widget

import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.request.FrozenBalanceDetailModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.request.Request

object FrozenBalanceDialogUtil {

    fun showTipDialog(activity: FragmentActivity, onDismissListener: (() -> Unit)? = null) {
        TipsDialog.Builder()
            .setContentRes(R.string.majlis_user_punish_tip)
            .setOkBtn {

            }
            .setDismissListener {
                onDismissListener?.invoke()
            }
            .buildAndShow(activity)
    }

    fun showDetailDialog(activity: FragmentActivity, onDismissListener: (() -> Unit)? = null) {
        // No onFailure is passed, so a failed request shows nothing and never invokes
        // onDismissListener.
        requestDetail(activity) {
            FrozenBalanceDetailDialog.show(activity, it, onDismissListener)
        }
    }

    fun requestDetail(
        fragmentActivity: FragmentActivity?,
        onFailure: ((code: Int, errorMsg: String) -> Unit)? = null,
        onSuccess: (frozenBalanceDetailModel: FrozenBalanceDetailModel) -> Unit,
    ) {
        // A null activity returns without sending the request or calling either callback.
        fragmentActivity ?: return

        Request<FrozenBalanceDetailModel>(fragmentActivity)
            .onSuccess {
                // Success is dropped once the activity is destroyed or finishing, so no dialog is
                // opened on it; failures skip this check.
                if (!fragmentActivity.isDestroyed && !fragmentActivity.isFinishing) {
                    onSuccess.invoke(it)
                }
            }
            .onFailure { code, errorMsg ->
                onFailure?.invoke(code, errorMsg)
            }
            .send {
                MajlisCoreEngine.userEngine.childWalletEngine.requestFrozenBalanceDetail()
            }
    }
}
