/*
 * Creates the reward-row binding for an adapter's (parent, viewType) create hook, using the
 * context of the helper's view.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRechargeFirstRewardBinding

internal class RechargeFirstRewardBindingInflater(private val helper: ActivitiesSystemMessageAdapter.RechargeFirstRewardViewHolderHelper) :
    (ViewGroup, Int) -> MajlisRecyclerItemChatMessageRechargeFirstRewardBinding {
    /**
     * Inflating against parent without attaching gives the row the parent's layout params while
     * leaving attachment to the RecyclerView. viewType is ignored.
     */
    override fun invoke(parent: ViewGroup, viewType: Int) =
        MajlisRecyclerItemChatMessageRechargeFirstRewardBinding.inflate(
            LayoutInflater.from(helper.view.context),
            parent,
            false
        )
}
