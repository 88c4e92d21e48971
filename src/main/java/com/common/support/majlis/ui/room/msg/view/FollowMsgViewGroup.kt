/*
 * Shows a room chat message row that asks the viewer to follow the current room, with either a
 * follow button or a followed badge. showData picks the state from the model's isFollowed flag.
 * Tapping the follow button sends a follow request for the room. On success it sets the model's
 * flag and redraws through showFollowedStatus, so later showData calls on the same model show the
 * followed state.
 */
package com.common.support.majlis.ui.room.msg.view

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.notification.FollowRoomMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgFollowBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * The activity gives both the view context and the lifecycleScope that the follow request runs in.
 */
class FollowMsgViewGroup(
    internal val activity: AppCompatActivity
): ConstraintLayout(activity) {

    private val binding = MajlisRecyclerItemRoomMsgFollowBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        // Relative padding, so the 10dp start and 64dp end swap sides in right-to-left layouts.
        setPaddingRelative(10.getDP(), 0, 64.getDP(), 0)
    }

    fun showData(roomEngine: RoomEngine, data: FollowRoomMsgModel) {
        if (data.isFollowed) {
            showFollowedStatus(roomEngine)
        } else {
            showUnfollowedStatus(roomEngine, data)
        }
    }

    internal fun showFollowedStatus(roomEngine: RoomEngine) {
        ImageUtil.setRoomAvatar(binding.ivRoomImage, roomEngine.roomInfo.imageUrl)

        binding.tvContent.text = context.getString(R.string.majlis_room_msg_following)

        binding.ivFollow.gone()
        binding.ivFollowed.visible()
    }

    private fun showUnfollowedStatus(roomEngine: RoomEngine, data: FollowRoomMsgModel) {
        ImageUtil.setRoomAvatar(binding.ivRoomImage, roomEngine.roomInfo.imageUrl)

        binding.tvContent.text = context.getString(R.string.majlis_room_msg_follow)

        // 未关注，设置关注点击
        binding.ivFollow.isClickable = true
        binding.ivFollow.unifiedClick {
            MajlisCoreEngine.trackEventEngine.trackRoomFollowClickEvent(2)
            // Disabled before sending so repeated taps cannot start duplicate requests while one
            // is pending; it is re-enabled only in the failure handler.
            binding.ivFollow.isClickable = false
            Request<Unit>(activity.lifecycleScope)
                .onSuccess {
                    data.isFollowed = true
                    showFollowedStatus(roomEngine)
                    toastRes(R.string.majlis_room_follow_success)
                }
                .onFailureWithIntercept { code, message ->
                    binding.ivFollow.isClickable = true
                    false
                }
                .send {
                    // The follow call takes a list, so the single room id is wrapped in a
                    // one-element list.
                    roomEngine.childRoleEngine.followRoom(listOf(roomEngine.roomInfo.roomId))
                }
        }

        binding.ivFollow.visible()
        binding.ivFollowed.gone()
    }
}
