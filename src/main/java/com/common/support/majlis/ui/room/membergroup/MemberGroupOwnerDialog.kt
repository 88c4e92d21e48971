/*
 * Bottom sheet for a room owner that shows the room's avatar, name, member count, member group
 * name and the owner's task data. Once the view exists, it asks the member group engine for the
 * owner task info. It fills the room-info and task sections only when that request returns a
 * non-null model. Click handlers are wired straight away. Title bar buttons and the two room-info
 * rows open further dialogs, and the rename dialog writes the new name back into the group-name
 * text view.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.data.request.OwnerTaskInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupOwnerBinding
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.room.utils.RoomUniversalBusinessUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.visible

class MemberGroupOwnerDialog : BaseRoomScreenBottomDialogFragment<MajlisDialogMemberGroupOwnerBinding>() {

    /**
     * Lazy, so the engine is looked up on first access rather than at construction; the two
     * engines below are taken from it on their own first use.
     */
    private val roomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val memberEngine by lazy { roomEngine.childMemberEngine }
    private val memberGroupEngine by lazy { roomEngine.childMemberGroupEngine }

    /**
     * Readiness here depends only on whether the core engine currently holds a room.
     */
    override fun isInitialized(): Boolean {
        return MajlisCoreEngine.isRoomExists()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogMemberGroupOwnerBinding {
        return MajlisDialogMemberGroupOwnerBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRequest()
        initEvent()
    }

    private fun initRequest() {
        request({
            memberGroupEngine.requestOwnerTaskInfo()
        }, {
            // A null model skips initView, so the room-info root and task section are not made
            // visible by this code.
            val model = it ?: return@request
            initView(model)
        })
    }

    private fun initView(taskInfo: OwnerTaskInfoModel) {
        val roomInfo = roomEngine.roomInfo
        binding.includeRoominfo.run {
            root.visible()
            ImageUtil.setRoomAvatar(ivImage, roomInfo.imageUrl)
            // With no attached activity the text falls back to an empty string before
            // formatBidiText is applied.
            tvName.text = activity?.getString(R.string.majlis_401301, roomInfo.name).orEmpty().formatBidiText()
            // The member count is read once here and is not refreshed while the dialog stays open.
            tvCount.text = activity?.getString(
                R.string.majlis_401306,
                memberEngine.memberCount.toString()
            )
            ivCountArrow.run {
                visible()
                rotationYRtlIf180Else0()
            }
            llGroupName.visible()
            space.visible()
            tvGroupName.text = taskInfo.memberGroupName
        }
        binding.includeTask.apply {
            visible()
            setData(taskInfo)
        }
    }

    private fun initEvent() {
        binding.titlebar.run {
            onCloseListener = {
                this@MemberGroupOwnerDialog.dismissAllowingStateLossSafely()
            }
            onRankWeekClickListener = {
                val memberGroupRankDialog = MemberGroupWeekRankDialog()
                memberGroupRankDialog.show(requireActivity())
            }
        }
        binding.includeRoominfo.run {
            llGroupName.unifiedClick {
                // The rename dialog opens only from the callback given to checkRoomSettingModified
                // for the MEMBER_GROUP_NAME setting.
                RoomUniversalBusinessUtils.checkRoomSettingModified(
                    roomEngine,
                    requireActivity(),
                    RoomSettingIsModifiableType.MEMBER_GROUP_NAME
                ) {
                    activity?.let {
                        // The dialog is seeded with the name currently shown, and its callback
                        // updates only this text view, not the taskInfo model.
                        MemberGroupUpdateGroupNameDialog(tvGroupName.text.toString()) { name ->
                            this@MemberGroupOwnerDialog.binding.includeRoominfo
                                .tvGroupName.text = name
                        }.show(it.supportFragmentManager)
                    }
                }
            }
            llCount.unifiedClick {
                val dialog = MemberGroupMemberRankDialog()
                // This dialog is shown on parentFragmentManager, while the week rank dialog is
                // shown with the activity.
                dialog.show(parentFragmentManager)
            }
        }
    }
}
