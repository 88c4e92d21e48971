/*
 * Shows a bottom dialog with two contribution pages in a pager, linked to a header tab row through
 * TabLayoutMediator. Each tab gets a RoomDialogTabView whose label is taken by position from a
 * string-array resource, and a tab-selected listener toggles that view's selected style. The tip
 * icon opens the rules dialog, and the close icon dismisses this one.
 */
package com.common.support.majlis.ui.room.contribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.DialogContributeBinding
import com.common.support.majlis.ui.room.widget.RoomDialogTabView
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ijiami_majlis.s.s.s

class ContributeDialog : BaseRoomScreenBottomDialogFragment<DialogContributeBinding>() {

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogContributeBinding {
        return DialogContributeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() = with(binding) {
        ivTip.rotationYRtlIf180Else0()
        // Both pages are built by the same factory call with identical arguments.
        vp.bindAdapter(
            fragment = this@ContributeDialog,
            { ContributeFragment.newInstance(s.d(byteArrayOf(), "")) },
            { ContributeFragment.newInstance(s.d(byteArrayOf(), "")) })

        // 自定义 TabLayout 的 CustomView
        val contributeHeaderTabTips =
            resources.getStringArray(R.array.majlis_contribute_header_tabs)
        // Registered before attach() so that the tab the mediator selects while populating the row
        // also receives its selected style.
        layoutHeaderTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                ((tab?.customView as? RoomDialogTabView))?.setSelectedStyle(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                ((tab?.customView as? RoomDialogTabView))?.setSelectedStyle(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        // The mediator calls this once per pager page; the string array needs at least as many
        // entries as there are pages (two here), or the lookup by position throws.
        TabLayoutMediator(layoutHeaderTab, vp) { tab, position ->
            val context = tab.view.context
            val roomDialogTabRankingView = RoomDialogTabView(context)
            tab.customView = roomDialogTabRankingView
            roomDialogTabRankingView.setText(contributeHeaderTabTips[position])
        }.attach()
    }

    private fun initEvent() = with(binding) {
        ivTitleClose.unifiedClick { dismiss() }
        ivTip.unifiedClick {
            // Shown through parentFragmentManager, so the rules dialog is added beside this dialog
            // rather than into its child fragment manager.
            ContributeRulesDialog().show(parentFragmentManager)
        }
    }

}
