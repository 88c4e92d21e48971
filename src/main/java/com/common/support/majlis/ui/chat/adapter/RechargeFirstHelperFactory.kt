/*
 * Supplies a RechargeFirstRewardViewHolderHelper as a no-argument function. Each call constructs a
 * fresh helper as an inner instance of the adapter.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View

internal class RechargeFirstHelperFactory(
    private val adapter: ActivitiesSystemMessageAdapter,
    private val view: View,
    private val holder: ActivitiesSystemMessageAdapter.ViewHolder
) : () -> ActivitiesSystemMessageAdapter.RechargeFirstRewardViewHolderHelper {
    override fun invoke(): ActivitiesSystemMessageAdapter.RechargeFirstRewardViewHolderHelper {
        // The helper gets the item view and the holder's flMessageContent container it renders
        // into.
        return adapter.RechargeFirstRewardViewHolderHelper(view, holder.flMessageContent)
    }
}
