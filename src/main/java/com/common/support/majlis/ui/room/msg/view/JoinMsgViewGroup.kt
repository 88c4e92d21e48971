/*
 * Shows one room chat message inviting the viewer to join the room's member group, in either a
 * joined or an unjoined state. showData picks the state from the model's isJoined flag. In the
 * unjoined state the join icon opens MemberGroupJoinDialog, and that dialog's success callback
 * sets the same model flag and redraws the joined state. The icon's clickability is switched off
 * while a dialog is open and restored on dismiss.
 */
package com.common.support.majlis.ui.room.msg.view

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.data.notification.JoinRoomMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.JoinRoomFromType
import com.common.support.majlis.core.type.TrackMemberGroupJoinEntranceType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgJoinBinding
import com.common.support.majlis.ui.room.membergroup.MemberGroupJoinDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupNonownerDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.DP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class JoinMsgViewGroup(private val activity: AppCompatActivity) :
    ConstraintLayout(activity) {

    private val binding: MajlisRecyclerItemRoomMsgJoinBinding =
        MajlisRecyclerItemRoomMsgJoinBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Padding is 10dp at the start edge and 64dp at the end edge, so it mirrors correctly in
        // right-to-left layouts.
        setPaddingRelative(10.DP, 0, 64.DP, 0)
    }

    /**
     * Because the join callback writes isJoined back into the model, rebinding the same model
     * after a successful join draws the joined state rather than the join button.
     */
    fun showData(roomEngine: RoomEngine, data: JoinRoomMsgModel) {
        if (data.isJoined) {
            showJoinedStatus(roomEngine)
        } else {
            showUnjoinedStatus(roomEngine, data)
        }
    }

    private fun showJoinedStatus(roomEngine: RoomEngine) {
        ImageUtil.setRoomAvatar(binding.ivRoomImage, roomEngine.roomInfo.imageUrl)
        binding.tvContent.text = activity.resources.getString(R.string.majlis_room_msg_joined)
        binding.ivJoin.gone()
        binding.ivJoined.visible()
    }

    private fun showUnjoinedStatus(roomEngine: RoomEngine, data: JoinRoomMsgModel) {
        ImageUtil.setRoomAvatar(binding.ivRoomImage, roomEngine.roomInfo.imageUrl)
        binding.tvContent.text = activity.resources.getString(R.string.majlis_room_msg_join)

        binding.ivJoin.apply {
            isClickable = true
            unifiedClick {
                // Disabled at once so repeated taps cannot stack a second dialog while this one is
                // showing.
                binding.ivJoin.isClickable = false

                MemberGroupJoinDialog(JoinRoomFromType.MESSAGE_JOIN_TIP, {
                    // Stored in the model so that later rebinds of this message keep the joined
                    // state.
                    data.isJoined = true
                    showJoinedStatus(roomEngine)
                    MemberGroupNonownerDialog().show(activity)
                }).apply {
                    setDismissListener {
                        // After a successful join isJoined is true, so the icon stays unclickable;
                        // after a cancel it becomes clickable again.
                        this@JoinMsgViewGroup.binding.ivJoin.isClickable = !data.isJoined
                    }
                }.show(activity)

                // Fires on every tap that opens the dialog, whether or not the user then joins.
                MajlisCoreEngine.trackEventEngine
                    .trackMemberGroupJoinVisitEvent(TrackMemberGroupJoinEntranceType.ROOM_MSG)
            }

            // Inside apply, so this shows ivJoin itself.
            visible()
            binding.ivJoined.gone()
        }
    }
}
