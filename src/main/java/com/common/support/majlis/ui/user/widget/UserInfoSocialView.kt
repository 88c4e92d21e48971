/*
 * Fills the room card on a user profile with either the user's room or an empty placeholder.
 * initData picks the path: deleted users and users with no room data get an empty state, others
 * get the room's level, avatar, name and online count. The empty state depends on isSelf: your own
 * profile offers to create a room, another user's profile shows a no-room message. isSelf is
 * stored by initData and read later by the click handlers, so initData must run before the card is
 * used.
 */
package com.common.support.majlis.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemRoomBinding
import com.common.support.majlis.ui.databinding.MajlisUserinfoSocialBinding
import com.common.support.majlis.ui.user.UserInfoViewModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import com.common.support.utils.ToastUtils
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class UserInfoSocialView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so its views become children of this
     * ConstraintLayout; the returned root is then bound.
     */
    private val binding: MajlisUserinfoSocialBinding = MajlisUserinfoSocialBinding.bind(
        inflate(context, R.layout.majlis_userinfo_social, this)
    )

    /**
     * The click lambdas read this field when tapped, not when bound, so they see the value from
     * the latest initData call.
     */
    private var isSelf = false
    fun initData(viewModel: UserInfoViewModel, isSelf: Boolean) {
        this.isSelf = isSelf
        val roomBinding = binding.includeRoom

        // A deleted user always gets the empty state, even if roomData is present. A null
        // totalModel or userInfo falls through to the else branch.
        when (viewModel.totalModel?.userInfo?.deletedType) {
            UserDeletedType.DELETED -> {
                dealWithEmptyView(roomBinding, viewModel)
            }

            else -> {
                val roomData = viewModel.roomData
                if (roomData == null) {
                    dealWithEmptyView(roomBinding, viewModel)
                } else {
                    initRoomData(roomBinding, viewModel, roomData)
                }
            }
        }

    }

    private fun dealWithEmptyView(
        roomBinding: MajlisUserinfoItemRoomBinding,
        viewModel: UserInfoViewModel
    ) {
        if (isSelf) {
            initMyRoomEmptyView(roomBinding, viewModel)
        } else {
            initOtherRoomEmptyView(roomBinding, viewModel)
        }
    }

    private fun initRoomData(
        roomBinding: MajlisUserinfoItemRoomBinding,
        viewModel: UserInfoViewModel,
        roomData: HallRoomModel
    ) {
        // The deleted check runs again at tap time, using whatever state the view model holds at
        // that moment.
        roomBinding.root.unifiedClick {
            (context as FragmentActivity?)?.apply {
                if (viewModel.totalModel?.userInfo?.deletedType == UserDeletedType.DELETED) {
                    ToastUtils.safeShowToast(string(R.string.majlis_user_not_exist))
                } else {
                    JumpUtil.openUserRoomPage(this, roomData.roomId)
                    // The enter-room event is tracked only when opening another user's room, not
                    // your own.
                    if (!isSelf) {
                        MajlisCoreEngine.trackEventEngine.trackRoomEvent(
                            TrackClickEventType.USER_INFO_CLICK_ENTER_ROOM_OTHER,
                            roomData.roomId
                        )
                    }
                }
            }
        }
        // The badge text and its background both come from the level. For example, level 3 shows
        // "3" on the icon that ImageUtil returns for 3.
        roomBinding.tvRoomLevel.visible()
        roomBinding.tvRoomLevel.text = "${roomData.level}"
        roomBinding.tvRoomLevel.setBackgroundResource(
            ImageUtil.getRoomLevelIconRes(roomData.level)
        )

        ImageUtil.setRoomAvatar(roomBinding.ivImage, roomData.imageUrl)
        roomBinding.tvRoomTip.text = roomData.name

        // The online count and arrow are shown explicitly because the empty-state paths hide them.
        // initMyRoomEmptyView hides the count and initOtherRoomEmptyView hides the arrow, and the
        // same binding is reused when initData is called again.
        roomBinding.tvOnlineCount.visible()
        roomBinding.tvOnlineCount.text = "${roomData.onlineCount}"
        roomBinding.ivArrow.visible()
    }

    private fun initMyRoomEmptyView(
        roomBinding: MajlisUserinfoItemRoomBinding,
        viewModel: UserInfoViewModel
    ) {
        // On your own profile, tapping the empty card goes to your room flow instead of a specific
        // room id.
        roomBinding.root.unifiedClick {
            (context as FragmentActivity?)?.run {
                JumpUtil.openMyRoom(this)
            }
        }
        roomBinding.ivImage.setImageResource(R.drawable.majlis_ic_userinfo_room_add)
        roomBinding.tvRoomTip.text =
            context.getString(R.string.majlis_userinfo_social_create_my_room)
        roomBinding.tvOnlineCount.gone()
        roomBinding.ivArrow.visible()
    }

    private fun initOtherRoomEmptyView(
        roomBinding: MajlisUserinfoItemRoomBinding,
        viewModel: UserInfoViewModel
    ) {
        // On another user's profile, the earlier unifiedClick handler is replaced by
        // interceptClick, and the arrow is hidden.
        roomBinding.root.interceptClick()
        roomBinding.ivImage.setImageResource(R.drawable.majlis_ic_userinfo_room_default)
        roomBinding.tvRoomTip.text = context.getString(R.string.majlis_userinfo_social_no_room)
        roomBinding.ivArrow.gone()
    }
}
