/*
 * Supplies a RewardViewHolderHelper as a no-argument function. Each call builds a new helper
 * inside the given adapter.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View

internal class RewardHelperFactory(
    private val adapter: ActivitiesSystemMessageAdapter,
    private val view: View,
    private val holder: ActivitiesSystemMessageAdapter.ViewHolder
) : () -> ActivitiesSystemMessageAdapter.RewardViewHolderHelper {
    override fun invoke(): ActivitiesSystemMessageAdapter.RewardViewHolderHelper {
        // The helper receives the holder's flMessageContent container alongside the item view.
        return adapter.RewardViewHolderHelper(view, holder.flMessageContent)
    }
}
