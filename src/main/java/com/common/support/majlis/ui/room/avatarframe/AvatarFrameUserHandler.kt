/*
 * Drives the recipient picker in the avatar-frame sending view. setUser chooses a default
 * recipient, and onSelectUser stores it as selectedUser, draws its avatar and nickname into the
 * binding, and reports it through onUserSelect. init shows the arrow and makes the user background
 * clickable only when the room engine reports a non-empty on-mic list. A tap then opens
 * AvatarFrameUserDialog with the choices. setUser must run before any tap or read of selectedUser,
 * because both lateinit fields are first assigned there.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.view.View
import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.databinding.MajlisIncludeDialogDisplayUserBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.unifiedClick

import ijiami_majlis.s.s.s

/**
 * 赠送头像框涉及的用户逻辑
 */
class AvatarFrameUserHandler(
    private val activity: FragmentActivity,
    private val binding: MajlisIncludeDialogDisplayUserBinding,
    private val onUserSelect: ((BottomUserModel) -> Unit)? = null
) {
    private val logTag = ""
    private lateinit var defaultUser: BottomUserModel
    lateinit var selectedUser: BottomUserModel
        private set

    init {
        binding.ivAvatar.visibility = View.VISIBLE
        val micUserList: List<RoomUserBean>? =
            MajlisCoreEngine.roomEngine?.childMicEngine?.onMicUserList
        // A null or empty mic list hides the arrow and leaves the background without a click
        // handler, and this is decided once at construction.
        val canChangeUser = !micUserList.isNullOrEmpty()
        binding.ivUserArrow.visibility = if (canChangeUser) View.VISIBLE else View.GONE
        if (canChangeUser) {
            binding.viewUserBg.unifiedClick {
                changeUser()
            }
        }
    }

    fun setUser(user: BottomUserModel?) {
        // A null user, or one flagged isAllInRoom, is replaced by a fallback, so that entry never
        // becomes the default.
        val newUser = if (user == null || user.isAllInRoom) {
            createUserWhenNull()
        } else {
            user
        }
        this.defaultUser = newUser
        onSelectUser(newUser)
    }

    /**
     * Outside a room this returns the current user's own model; inside a room it returns the first
     * of topOnlineUsers, or the own model when that list is null or empty.
     */
    private fun createUserWhenNull(): BottomUserModel {
        if (!MajlisCoreEngine.isRoomExists) {
            return BottomUserModel.createMyModel()
        } else {
            val topOnlineUsers: List<RoomUserBean>? =
                MajlisCoreEngine.roomEngine?.childOnlineEngine?.topOnlineUsers
            val topOne = topOnlineUsers?.getOrNull(0)
            return if (topOne != null) {
                BottomUserModel(topOne)
            } else {
                BottomUserModel.createMyModel()
            }
        }
    }

    private fun onSelectUser(userInfo: BottomUserModel) {
        logD(logTag) { s.d(byteArrayOf(), "") + userInfo.nickname }
        this.selectedUser = userInfo
        userInfo.showAvatar(binding.ivAvatar)
        binding.tvUser.text = userInfo.nickname
        onUserSelect?.invoke(userInfo)
    }

    private fun changeUser() {
        logD(logTag) { s.d(byteArrayOf(), "") }
        val roomEngine = MajlisCoreEngine.roomEngine ?: run {
            logD(logTag) { s.d(byteArrayOf(), "") }
            return
        }
        val micUserList: List<RoomUserBean> = roomEngine.childMicEngine.onMicUserList

        val userList = ArrayList<BottomUserModel>()
        // With, say, two users on mic the dialog lists [all-on-mic entry, defaultUser]; with none
        // it lists only defaultUser.
        if (micUserList.isNotEmpty()) {
            userList.add(BottomUserModel.createAllOnMicModel())
        }
        userList.add(defaultUser)

        // A pick from the dialog changes selectedUser through onSelectUser, while defaultUser
        // keeps the value from setUser.
        AvatarFrameUserDialog(activity, userList, {
            onSelectUser(it)
        }).show(activity)
    }
}
