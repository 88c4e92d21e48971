/*
 * Builds the reward item binding for an adapter's (parent, viewType) create hook by inflating
 * against parent without attaching. viewType is unused, so every view type gets this same layout.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRewardBinding

internal class RewardBindingInflater(private val helper: ActivitiesSystemMessageAdapter.RewardViewHolderHelper) :
    (ViewGroup, Int) -> MajlisRecyclerItemChatMessageRewardBinding {
    override fun invoke(parent: ViewGroup, viewType: Int) =
        MajlisRecyclerItemChatMessageRewardBinding.inflate(
            LayoutInflater.from(helper.view.context),
            parent,
            false
        )

}
