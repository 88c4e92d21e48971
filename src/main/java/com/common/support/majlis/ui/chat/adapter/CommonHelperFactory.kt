/*
 * Supplies a CommonViewHolderHelper as a no-argument function. Each call builds a new helper
 * inside the given adapter from the item view.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View

internal class CommonHelperFactory(
    private val adapter: ActivitiesSystemMessageAdapter,
    private val view: View,
    private val holder: ActivitiesSystemMessageAdapter.ViewHolder
) : () -> ActivitiesSystemMessageAdapter.CommonViewHolderHelper {
    override fun invoke(): ActivitiesSystemMessageAdapter.CommonViewHolderHelper {
        // The helper receives the holder's flMessageContent container along with the view.
        return adapter.CommonViewHolderHelper(view, holder.flMessageContent)
    }
}
