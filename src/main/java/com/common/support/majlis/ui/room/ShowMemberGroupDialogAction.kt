/*
 * Shows a new non-owner member group dialog through the activity's support fragment manager on
 * each call.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.room.membergroup.MemberGroupNonownerDialog

/**
 * 展示非房主的成员组弹窗
 */
internal class ShowMemberGroupDialogAction(
    private val activity: RoomActivity,
) : () -> Unit {
    override fun invoke() {
        MemberGroupNonownerDialog().show(activity.supportFragmentManager)
    }
}
