/*
 * Inflates the outer first-recharge reward system message binding with the helper's view context.
 * There is no parent, so the root is detached and the caller must place it.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater

import com.common.support.majlis.ui.databinding.MajlisChatMessageReceiveSystemRechargeFirstRewardBinding

internal class RechargeFirstRewardViewBindingInflater(private val helper: ActivitiesSystemMessageAdapter.RechargeFirstRewardViewHolderHelper) :
    () -> MajlisChatMessageReceiveSystemRechargeFirstRewardBinding {
    override fun invoke() =
        MajlisChatMessageReceiveSystemRechargeFirstRewardBinding.inflate(
            LayoutInflater.from(helper.view.context),
            null,
            false
        )

}
