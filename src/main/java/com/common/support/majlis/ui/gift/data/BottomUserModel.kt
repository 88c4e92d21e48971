/*
 * Represents one recipient choice in the room's gift picker. It is built from a room user, user
 * bean or friend, or as a group entry for everyone on mic, everyone in the room, or the current
 * user. Negative sentinel IDs mark the two group entries. Those entries draw a bundled image,
 * while ordinary users load their avatar URL. The class is Parcelable so a selection can travel
 * inside SendGiftParamModel.
 */
package com.common.support.majlis.ui.gift.data

import android.os.Parcelable
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.utils.string
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.parcelize.Parcelize

/**
 * 房间底部送物弹窗选人列表Model
 */
@Parcelize
data class BottomUserModel(
    val userId: Long,
    val nickname: String,
    val avatarUrl: String,
    val avatarRes: Int = 0,
) : Parcelable {
    /**
     * These secondary constructors leave avatarRes at 0, so only the group factories supply a
     * drawable.
     */
    constructor(model: RoomUserTinyModel) : this(model.id, model.nickname, model.avatarUrl)
    constructor(model: RoomUserBean) : this(model.id, model.nickname, model.avatarUrl)
    constructor(model: FriendModel) : this(model.id, model.name, model.headerUrl)

    val isAllOnMic: Boolean
        get() = userId == ALL_ON_MIC_ID
    val isAllInRoom: Boolean
        get() = userId == ALL_IN_ROOM_ID
    /**
     * This is compared against MajlisConfig.userId on every read, so it tracks whichever user is
     * currently configured.
     */
    val isMe: Boolean
        get() = userId == MajlisConfig.userId
    val isAll: Boolean
        get() = userId == ALL_IN_ROOM_ID || userId == ALL_ON_MIC_ID

    fun showAvatar(imageView: ShapeableImageView) {
        // The group check here matches isAll. For the all-on-mic entry, the first mic user's URL
        // is stored but never shown by this method.
        if (isAllOnMic || isAllInRoom) {
            ImageUtil.setUserAvatar(imageView, avatarRes)
        } else {
            ImageUtil.setUserAvatar(imageView, avatarUrl)
        }
    }

    companion object {
        /**
         * 全麦上人员UserId
         */
        const val ALL_ON_MIC_ID = -100L
        /**
         * This ID is private, so outside code must use isAllInRoom or isAll instead of comparing
         * IDs; ALL_ON_MIC_ID stays public.
         */
        private const val ALL_IN_ROOM_ID = -101L

        /**
         * 创建 全麦上人员角色数据
         */
        fun createAllOnMicModel(): BottomUserModel {
            return BottomUserModel(
                ALL_ON_MIC_ID,
                string(R.string.majlis_all_on_mic),
                getTopMicAvatarUrl(),
                R.drawable.majlis_ic_room_bottom_user_all_on_mic
            )
        }

        /**
         * 创建 全房间人员角色数据
         */
        fun createAllInRoomModel(): BottomUserModel {
            return BottomUserModel(
                ALL_IN_ROOM_ID,
                string(R.string.majlis_all_in_room),
                "",
                R.drawable.majlis_ic_room_bottom_user_all_in_room
            )
        }

        /**
         * 创建 自己用户数据
         */
        fun createMyModel(): BottomUserModel {
            return BottomUserModel(
                MajlisConfig.userId,
                MajlisConfig.userName,
                MajlisConfig.avatarUrl
            )
        }

        private fun getTopMicAvatarUrl(): String {
            // Every step is null-safe, so a missing room engine, mic engine, list, or an empty
            // list all yield an empty string.
            return MajlisCoreEngine.roomEngine?.childMicEngine?.onMicUserList?.getOrNull(0)?.avatarUrl ?: ""
        }
    }
}
