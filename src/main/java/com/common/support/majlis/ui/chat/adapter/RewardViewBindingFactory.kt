/*
 * Supplies a fresh system-reward message binding as a no-argument function. Each call inflates a
 * new layout using the helper view's context.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater
import com.common.support.majlis.ui.databinding.MajlisChatMessageReceiveSystemRewardBinding

internal class RewardViewBindingFactory(
    private val helper: ActivitiesSystemMessageAdapter.RewardViewHolderHelper
) : () -> MajlisChatMessageReceiveSystemRewardBinding {
    override fun invoke(): MajlisChatMessageReceiveSystemRewardBinding {
        // With a null parent and attach set to false, the root is returned detached. The caller
        // must add it to a container itself.
        return MajlisChatMessageReceiveSystemRewardBinding.inflate(
            LayoutInflater.from(helper.view.context), null, false
        )
    }
}
