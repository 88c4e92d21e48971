/*
 * Handles the recipient row of a gift dialog: it shows the chosen user's avatar and nickname and
 * reports each change through onUserSelect. setUser picks the recipient directly, or falls back to
 * the first online user who is not the current user. Tapping the row outside CHAT opens
 * CommonBottomUserDialog, and its result goes back through onSelectUser. isRequesting is set while
 * that dialog is open, so further taps do nothing until either dialog callback clears it.
 */
package com.common.support.majlis.ui.gift

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.databinding.MajlisIncludeDialogDisplayUserBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.unifiedClick
import ijiami_majlis.s.s.s
import java.util.concurrent.atomic.AtomicBoolean

internal class SendGiftUserHandler(
    private val activity: FragmentActivity,
    private val binding: MajlisIncludeDialogDisplayUserBinding,
    private val scene: TrackCommonScene,
    private val onUserSelect: ((user: BottomUserModel?) -> Unit)? = null
) {
    private val logTag = ""
    /**
     * Cleared by onSelectUser and by the second callback passed to buildAndShow.
     */
    private val isRequesting = AtomicBoolean(false)

    var selectedUser: BottomUserModel? = null
        private set

    init {
        // The arrow shows only in the ROOM scene.
        binding.ivUserArrow.visibility = if (scene == TrackCommonScene.ROOM) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.viewUserBg.unifiedClick {
            // In CHAT the recipient is fixed, so tapping does nothing.
            if (scene != TrackCommonScene.CHAT) {
                this.changeUser()
            }
        }
    }

    fun setUser(selectedUser: BottomUserModel? = null) {
        // Choosing nobody or yourself falls back to the online list. Example: topOnlineUsers
        // [self, A, B] gives A, and with no room the result is null.
        val user = if (selectedUser == null || selectedUser.userId == MajlisConfig.userId) {
            getDefaultUserFromOnline()
        } else {
            selectedUser
        }
        onSelectUser(user)
    }

    private fun getDefaultUserFromOnline(): BottomUserModel? {
        return if (MajlisCoreEngine.isRoomExists) {
            MajlisCoreEngine.requireRoomEngine().childOnlineEngine.topOnlineUsers
                .filterNot { it.id == MajlisConfig.userId }
                .getOrNull(0)
                ?.let { BottomUserModel(it) }
        } else {
            null
        }
    }

    /**
     * Every selection path ends here: it stores the user, releases the tap guard, redraws the row,
     * then notifies.
     */
    private fun onSelectUser(userInfo: BottomUserModel?) {
        logD(logTag) { s.d(byteArrayOf(), "") + userInfo }
        this.selectedUser = userInfo
        this.isRequesting.set(false)
        if (userInfo == null) {
            binding.ivAvatar.setImageResource(0)
            // INVISIBLE keeps the avatar's space, so the row does not shift when a user is chosen
            // again.
            binding.ivAvatar.visibility = View.INVISIBLE
            binding.tvUser.text = s.d(byteArrayOf(), "")
        } else {
            binding.ivAvatar.visibility = View.VISIBLE
            userInfo.showAvatar(binding.ivAvatar)
            binding.tvUser.text = userInfo.nickname
        }
        logD(logTag) { s.d(byteArrayOf(), "") + onUserSelect.toString() }
        this.onUserSelect?.invoke(userInfo)
    }

    private fun changeUser() {
        logD(logTag) { s.d(byteArrayOf(), "") }

        // With no room there is no online list for the dialog, so the tap is ignored.
        if (!MajlisCoreEngine.isRoomExists) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            return
        }

        if (isRequesting.get()) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            return
        }

        val builder = CommonBottomUserDialog.Builder(
            activity,
            MajlisCoreEngine.requireRoomEngine().childOnlineEngine
        )
        if (scene == TrackCommonScene.ROOM) {
            if (MajlisCoreEngine.isRoomExists) {
                // Offer "all on mic" only when someone other than the current user is on mic
                val hasOtherOnMicUser = MajlisCoreEngine.requireRoomEngine()
                    .childMicEngine
                    .onMicUserList
                    .any { it.id != MajlisConfig.userId }
                // Example: an on-mic list of [self] adds no "all on mic" entry, while [self, A]
                // adds it ahead of "all in room".
                if (hasOtherOnMicUser) {
                    builder.addExtraUser(BottomUserModel.createAllOnMicModel())
                }
            }
            builder.addExtraUser(BottomUserModel.createAllInRoomModel())
        }
        // The dialog opens with the current recipient, if any, already chosen.
        builder.defaultUser(this.selectedUser?.userId)
        // Set before the dialog is shown, so a quick second tap is caught by the check above.
        isRequesting.set(true)
        builder.buildAndShow({ onSelectUser(it) }, { isRequesting.set(false) })
    }
}
