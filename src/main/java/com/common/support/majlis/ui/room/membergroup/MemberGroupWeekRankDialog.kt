/*
 * Shows a bottom dialog with two pages of member group rankings, one for the current week and one
 * for the previous week, in a ViewPager2 linked to a header TabLayout. onViewCreated builds the
 * pages and tabs first, then wires the clicks, using the binding from createContentView. Each
 * tab's title comes from a string array by page position, and a tab listener switches each custom
 * tab view's selected style.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupWeekRankBinding
import com.common.support.majlis.ui.room.widget.RoomDialogTabView
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MemberGroupWeekRankDialog : BaseRoomScreenBottomDialogFragment<MajlisDialogMemberGroupWeekRankBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        binding.ivTip.rotationYRtlIf180Else0()
        // The order of these factories sets the page positions: 0 is this week and 1 is last week.
        // The tab titles are matched to the pages by those positions.
        binding.vp.bindAdapter(
            this,
            {
                MemberGroupRankFragment.newInstance(
                    2,
                    RankingTimeInterval.WEEK_RANK_TYPE
                )
            },
            {
                MemberGroupRankFragment.newInstance(
                    2,
                    RankingTimeInterval.LAST_WEEK_RANK_TYPE
                )
            }
        )
        // The array needs at least two entries, one per page, or arrays[pos] throws
        // IndexOutOfBoundsException in the mediator callback.
        val arrays = resources.getStringArray(R.array.majlis_member_rank_tabs)
        // The listener is registered before attach(), so the first selection made while the
        // mediator fills in the tabs also gets the selected style.
        binding.layoutHeaderTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? RoomDialogTabView)?.setSelectedStyle(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? RoomDialogTabView)?.setSelectedStyle(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // The listener above casts customView back to RoomDialogTabView, so a different view type
        // here would silently skip the styling.
        TabLayoutMediator(binding.layoutHeaderTab, binding.vp) { tab, pos ->
            val tabView = RoomDialogTabView(tab.view.context).also {
                tab.customView = it
            }
            tabView.setText(arrays[pos])
        }.attach()
    }

    private fun initEvent() {
        binding.ivTip.unifiedClick {
            // Passes the same 2 as the rank pages and is shown through parentFragmentManager.
            val dialog = MemberGroupRulesDialog(2)
            dialog.show(parentFragmentManager)
        }

        binding.ivTitleClose.unifiedClick {
            dismissAllowingStateLossSafely()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogMemberGroupWeekRankBinding {
        return MajlisDialogMemberGroupWeekRankBinding.inflate(inflater, container, false)
    }

}
