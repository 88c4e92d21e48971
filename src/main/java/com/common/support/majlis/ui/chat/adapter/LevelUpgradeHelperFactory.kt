/*
 * Supplies a LevelUpgradeViewHolderHelper as a no-argument function. Each call constructs a new
 * helper instance bound to the given adapter.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View

internal class LevelUpgradeHelperFactory(
    private val adapter: ActivitiesSystemMessageAdapter,
    private val view: View,
    private val holder: ActivitiesSystemMessageAdapter.ViewHolder
) : () -> ActivitiesSystemMessageAdapter.LevelUpgradeViewHolderHelper {
    override fun invoke(): ActivitiesSystemMessageAdapter.LevelUpgradeViewHolderHelper {
        // The helper is built from the item view and the holder's flMessageContent container.
        return adapter.LevelUpgradeViewHolderHelper(view, holder.flMessageContent)
    }
}
