/*
 * Shows a centered dialog with a fixed title and two ranking views, daily and weekly, each set up
 * once when the view is created.
 */
package com.common.support.majlis.ui.room.contribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogContributionRulesBinding

/**
 *Create a leaderboard rules pop-up window
 */
class ContributeRulesDialog : BaseCenterDialogFragment<MajlisDialogContributionRulesBinding>() {

    override fun getTitleRes(): Int
        = R.string.majlis_contribute_rules

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogContributionRulesBinding {
        return MajlisDialogContributionRulesBinding.inflate(inflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both views get the same two float values; only the first two integer arguments differ,
        // swapped between the daily and weekly views.
        contentBinding.dailyMl.addContributeRankingView(1, 0,1.6923077f,1.7222222f)
        contentBinding.weeklyMl.addContributeRankingView(0, 1,1.6923077f,1.7222222f)
    }
}
