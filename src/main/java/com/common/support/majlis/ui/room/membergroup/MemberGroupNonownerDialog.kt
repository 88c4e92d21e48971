/*
 * Shows a room member-group growth panel in a bottom dialog, for a viewer who is not the room's
 * owner. After the view is created, a single request fetches the task info, and a successful
 * non-null result fills in the level, growth, group name and task section. The close and rank
 * listeners are set in the same pass and do not wait for that result. Both engines are looked up
 * lazily, on first use rather than when the dialog is constructed.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.data.request.NonownerTaskInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupNonownerBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.visible

class MemberGroupNonownerDialog : BaseRoomScreenBottomDialogFragment<MajlisDialogMemberGroupNonownerBinding>() {

    /**
     * Looked up on first use; isInitialized reports whether the core engine has a room, which this
     * lookup relies on.
     */
    private val roomEngine: RoomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val memberGroupEngine: MemberGroupEngine by lazy { roomEngine.childMemberGroupEngine }


    /**
     * Returns whether the core engine currently holds a room, the state both lazy engines depend
     * on.
     */
    override fun isInitialized(): Boolean {
        return MajlisCoreEngine.isRoomExists()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners do not depend on the fetched data, so the title bar actions work before the
        // request returns.
        initRequest()
        initEvent()
    }

    private fun initRequest() {
        // A null result returns early, leaving the points group and task section with whatever
        // visibility the layout gives them.
        request(
            send = {
                memberGroupEngine.requestNonownerTaskInfo()
            },
            onSuccess = { taskInfo ->
                taskInfo ?: return@request
                initView(taskInfo)
            }
        )
    }

    private fun initView(taskInfo: NonownerTaskInfoModel) {
        val roomInfo = roomEngine.roomInfo
        binding.apply {
            groupClubPoints.visible()
            titlebar.setRoomName(roomInfo.name)
            tvGrowthCurrent.text = taskInfo.currentGrowth.toString()
            // At max level a fixed string is shown; otherwise the remaining amount fills the
            // template, e.g. remainGrowth 120 is inserted as "120". If the dialog is detached,
            // activity is null and the text becomes null.
            tvGrowthRemain.text = if (taskInfo.isMaxLevel) {
                activity?.getString(R.string.majlis_401326)
            } else {
                activity?.getString(R.string.majlis_401314, taskInfo.remainGrowth.toString())
            }
            tvGroupName.text = taskInfo.memberGroupName

            // One level value picks both the background and the icon, so the two always match.
            val growthLevel = taskInfo.level
            tvGrowthLevel.text = growthLevel.toString()
            vGrowthBg.setBackgroundResource(ImageUtil.getGrowthBg(growthLevel))
            ivGrowthLevel.setImageResource(ImageUtil.getGrowthIcon(growthLevel))

            // 任务
            includeTask.visible()
            includeTask.setData(taskInfo)
        }
    }

    private fun initEvent() {
        binding.apply {
            titlebar.onCloseListener = {
                dismissAllowingStateLossSafely()
            }
            titlebar.onTitleClickListener = {
                MemberGroupMemberRankDialog().show(parentFragmentManager)
            }
            titlebar.onRankWeekClickListener = {
                MemberGroupWeekRankDialog().show(parentFragmentManager)
            }
        }
    }

    /**
     * attachToRoot is false, so the inflated view is not added to the container here.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogMemberGroupNonownerBinding =
        MajlisDialogMemberGroupNonownerBinding.inflate(inflater, container, false)
}
