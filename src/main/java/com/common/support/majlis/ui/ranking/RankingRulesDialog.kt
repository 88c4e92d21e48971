/*
 * A centered dialog that shows the ranking rules text for one ranking type, closable by tapping
 * outside or pressing back. Callers open it through show(activity, type), which stores the type
 * first so that createContentView can pick the matching rules string filled with the configured
 * time zone.
 */
package com.common.support.majlis.ui.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRankingRulesBinding

class RankingRulesDialog : BaseCenterDialogFragment<MajlisDialogRankingRulesBinding>() {

    private var type: RankingType? = null

    override fun getTitleRes(): Int {
        return R.string.majlis_ranking_tip_title
    }

    override fun onDialogConfig() {
        super.onDialogConfig()
        // The run block is skipped when no dialog exists yet, so these settings apply only once
        // the base class has created it.
        dialog?.run {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): MajlisDialogRankingRulesBinding {
        val binding = MajlisDialogRankingRulesBinding.inflate(inflater, parent, false)

        val timeZone = MajlisConfig.timeZone

        // Most rule strings take the time zone as three format arguments, while the room-member
        // text takes it once. A null type, or any type not listed here, leaves the rules text
        // empty.
        binding.tvRules.text = when (type) {
            RankingType.ROOM_MEMBER -> getString(R.string.majlis_ranking_tip_member_group, timeZone)
            RankingType.ROOM_GIFT -> getString(R.string.majlis_ranking_tip_room_gift, timeZone, timeZone, timeZone)
            RankingType.USER_SEND_GIFT -> getString(R.string.majlis_ranking_tip_gift_sent, timeZone, timeZone, timeZone)
            RankingType.USER_RECEIVE_GIFT -> getString(R.string.majlis_ranking_tip_gift_received, timeZone, timeZone, timeZone)
            RankingType.USER_RECHARGE -> getString(R.string.majlis_ranking_tip_user_recharge, timeZone, timeZone, timeZone)
            else -> ""
        }
        return binding
    }

    fun show(activity: FragmentActivity, type: RankingType) {
        // The type is set before the base show because createContentView reads this field. Showing
        // through the base method alone leaves it null, so the rules text is blank.
        this.type = type
        super.show(activity)
    }

}
