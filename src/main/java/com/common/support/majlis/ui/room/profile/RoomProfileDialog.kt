/*
 * Shows a room as a bottom dialog with two pager tabs, one built by createProfile and one by
 * createMember, plus a report button and a close button. Everything is wired in onViewCreated from
 * the current room engine, and nothing is set up if there is no engine. Tab headers get a custom
 * view whose selected style follows the tab listener. Room owners also observe room info changes,
 * so the dialog closes itself when the background changes.
 */
package com.common.support.majlis.ui.room.profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomProfileBinding
import com.common.support.majlis.ui.room.member.MemberFragment
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.report.ReportModel
import com.common.support.majlis.ui.room.widget.RoomDialogTabView
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class RoomProfileDialog : BaseRoomScreenBottomDialogFragment<MajlisDialogRoomProfileBinding>() {

    /**
     * Scoped to the host activity, so the instance outlives this dialog, and the report click
     * reads whatever room info it already holds.
     */
    private val vm: RoomProfileViewModel by activityViewModels {
        RoomProfileViewModel.factory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a room engine the view stays empty: no pager adapter, tabs or click handlers are
        // bound.
        val roomEngine = MajlisCoreEngine.roomEngine ?: return
        initView(roomEngine)
        initObserve(roomEngine)
    }

    private fun initObserve(roomEngine: RoomEngine) {
        // Only the owner subscribes; for others a background change leaves the dialog open.
        if (roomEngine.childRoleEngine.isRoomOwner()) {
            observe(roomEngine.roomInfoChangeFlow()) { changeModel ->
                if (changeModel.changeType.contains(RoomInfoChangeType.BACKGROUND)) {
                    dismissAllowingStateLossSafely()
                }
            }
        }
    }

    private fun initView(roomEngine: RoomEngine) {
        binding.apply {
            vpRoom.bindAdapter(this@RoomProfileDialog, { createProfile() }, { createMember() })
            val roomHeaderTabs = resources.getStringArray(R.array.majlis_room_profile_header_tabs)
            // Swaps the selected style on the custom tab views created by the mediator below; tabs
            // without a RoomDialogTabView are skipped by the safe cast.
            layoutHeaderTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.customView as? RoomDialogTabView)?.setSelectedStyle(true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab?.customView as? RoomDialogTabView)?.setSelectedStyle(false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
            // Titles are taken from the string array by pager position, so the array needs an
            // entry for every page or indexing throws.
            TabLayoutMediator(layoutHeaderTab, vpRoom) { tab, position ->
                tab.customView = RoomDialogTabView(tab.view.context).apply {
                    setText(roomHeaderTabs[position])
                }
            }.attach()

            // Owners cannot report their own room, so the button is hidden for them.
            ivReport.isVisible = !roomEngine.childRoleEngine.isRoomOwner()
            ivReport.unifiedClick {
                // Nothing to report until the room profile has loaded
                val roomInfoModel = vm.roomInfo.value ?: return@unifiedClick
                // The club name comes from the engine's room info, while the other fields come
                // from the view model's loaded model.
                ReportDialog.show(
                    activity = requireActivity(),
                    reportType = ReportType.ROOM,
                    reportData = ReportModel(
                        id = roomInfoModel.roomId,
                        image = roomInfoModel.imageUrl,
                        name = roomInfoModel.name,
                        announcement = roomInfoModel.announcement,
                        clubName = roomEngine.roomInfo.memberGroupName
                    ),
                )
            }

            ivClose.unifiedClick {
                dismissAllowingStateLossSafely()
            }
        }
    }

    private fun createProfile(): Fragment {
        return RoomProfileFragment().apply {
            // Lets the profile page close the whole dialog, not just itself.
            setDismissListener {
                dismissAllowingStateLossSafely()
            }
        }
    }

    private fun createMember(): Fragment {
        return MemberFragment()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss so the keyboard is hidden while the binding's root view is
        // still available.
        KeyBoardUtil.hideKeyBoardInActivityForce(activity, binding.root)
        super.onDismiss(dialog)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogRoomProfileBinding {
        // The inflated view is not attached to the container here.
        return MajlisDialogRoomProfileBinding.inflate(inflater, container, false)
    }

}
