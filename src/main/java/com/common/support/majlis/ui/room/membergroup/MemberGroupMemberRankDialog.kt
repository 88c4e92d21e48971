/*
 * Bottom dialog that ranks member groups across three swipeable pages, each a
 * MemberGroupRankFragment. Tab headers are custom RoomDialogTabView instances created by a
 * TabLayoutMediator, with titles read from a string array and selection styling switched by a tab
 * listener. initView must run before initEvent, and both run once the view exists, because they
 * touch the binding. The tip icon opens a rules dialog and the close icon dismisses this one.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankBinding
import com.common.support.majlis.ui.room.widget.RoomDialogTabView
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MemberGroupMemberRankDialog : BaseRoomScreenBottomDialogFragment<MajlisDialogMemberGroupMemberRankBinding>() {

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogMemberGroupMemberRankBinding =
        MajlisDialogMemberGroupMemberRankBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        binding.run {
            ivTip.rotationYRtlIf180Else0()
            // The pages are created in a fixed order: first argument 0 with the weekly interval,
            // then 1 with the weekly interval, then 1 with the last-week interval. Tab titles are
            // matched to pages by index, so this order must follow the string array.
            vp.bindAdapter(this@MemberGroupMemberRankDialog,
                {
                    MemberGroupRankFragment.newInstance(
                        0,
                        RankingTimeInterval.WEEK_RANK_TYPE,
                    )
                },
                {
                    MemberGroupRankFragment.newInstance(
                        1,
                        RankingTimeInterval.WEEK_RANK_TYPE,
                    )
                },
                {
                    MemberGroupRankFragment.newInstance(
                        1,
                        RankingTimeInterval.LAST_WEEK_RANK_TYPE,
                    )
                })


            // If the array holds fewer than three titles, tabTitles[position] throws for the later
            // pages.
            val tabTitles = resources.getStringArray(R.array.majlis_member_total_rank_tabs)
            // The safe casts turn tabs without a RoomDialogTabView custom view into no-ops instead
            // of crashes.
            layoutHeaderTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.customView as? RoomDialogTabView)?.setSelectedStyle(true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab?.customView as? RoomDialogTabView)?.setSelectedStyle(false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            // attach() builds one tab per adapter page, so the adapter must already be bound
            // above. Each tab gets a fresh RoomDialogTabView whose text is the title at the same
            // index.
            TabLayoutMediator(layoutHeaderTab, vp) { tab, position ->
                RoomDialogTabView(tab.view.context).let {
                    tab.customView = it
                    val text = tabTitles[position]
                    it.setText(text)
                }
            }.attach()
        }
    }

    private fun initEvent() {
        binding.run {
            ivTip.unifiedClick {
                // The rules dialog is shown through parentFragmentManager, the same manager that
                // holds this dialog, not the dialog's child manager.
                MemberGroupRulesDialog(0).show(parentFragmentManager)
            }
            ivTitleClose.unifiedClick {
                dismissAllowingStateLossSafely()
            }
        }
    }

}
