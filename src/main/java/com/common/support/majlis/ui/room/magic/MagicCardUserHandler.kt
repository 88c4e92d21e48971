package com.common.support.majlis.ui.room.magic

import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.databinding.MajlisIncludeDialogDisplayUserBinding
import com.common.support.majlis.ui.gift.CommonBottomUserDialog
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.visible

/**
 * 魔法卡弹窗中的目标用户：默认为打开弹窗时选中的麦上用户，点击可在房间用户（含"全麦"）中重选
 * @param onUserSelect 目标用户变化
 * @param micUserProvider 打开弹窗时选中的麦上用户
 */
internal class MagicCardUserHandler(
    private val activity: FragmentActivity,
    private val binding: MajlisIncludeDialogDisplayUserBinding,
    private val onUserSelect: (BottomUserModel?) -> Unit,
    private val micUserProvider: () -> BottomUserModel?,
) {
    lateinit var selectedUser: BottomUserModel
        private set

    init {
        binding.ivUserArrow.visible()
        binding.viewUserBg.unifiedClick { changeUser() }
    }

    fun setUser(user: BottomUserModel?) {
        val target = user ?: micUserProvider() ?: defaultOnMicUser() ?: BottomUserModel.createMyModel()
        selectedUser = target
        binding.ivAvatar.visible()
        target.showAvatar(binding.ivAvatar)
        binding.tvUser.text = target.nickname
        onUserSelect(target)
    }

    private fun defaultOnMicUser(): BottomUserModel? {
        val roomEngine = MajlisCoreEngine.roomEngine ?: return null
        return roomEngine.childMicEngine.onMicUserList
            .firstOrNull { it.id != MajlisConfig.userId }
            ?.let { BottomUserModel(it) }
    }

    private fun changeUser() {
        val roomEngine = MajlisCoreEngine.roomEngine ?: return
        val builder = CommonBottomUserDialog.Builder(activity, roomEngine.childOnlineEngine)
        if (roomEngine.childMicEngine.onMicUserList.any { it.id != MajlisConfig.userId }) {
            builder.addExtraUser(BottomUserModel.createAllOnMicModel())
        }
        builder.defaultUser(selectedUser.userId)
        builder.buildAndShow({ setUser(it) }, {})
    }
}
