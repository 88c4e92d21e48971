/*
 * Carries a snapshot of the current user to web-facing code, including the id, display id, token,
 * avatar, name, app version, sound setting, local-room flag and an optional avatar frame. Most
 * fields default to values read from MajlisConfig or MajlisCoreEngine, so callers normally supply
 * only timeStamp and avatarFrameInfo. As a Parcelable, it writes its fields in a fixed order.
 * Booleans become ints, and the nested frame is preceded by a presence flag. Creator reads
 * everything back in that same order.
 */
package com.common.support.majlis.ui.web.model

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine

import ijiami_majlis.s.s.s

/**
 * Default arguments are evaluated on every construction that omits them. Two instances built at
 * different moments can therefore differ, for example if the room state changes between them.
 */
data class JsUserInfoModel(
    val userId: Long = MajlisConfig.getUserId(),
    val showId: String = MajlisConfig.getShowId(),
    val token: String = MajlisConfig.getToken(),
    val avatar: String = MajlisConfig.getAvatarUrl(),
    val nickName: String = MajlisConfig.getUserName(),
    val timeStamp: Long,
    val appVersion: String = MajlisConfig.getAppVersion(),
    val isAllowClickSoundEffect: Boolean = MajlisConfig.isAllowClickSoundEffect(),
    val isInTheLocalRoom: Boolean = MajlisCoreEngine.isRoomExists(),
    val avatarFrameInfo: JsUserAvatarFrameModel?,
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsUserInfoModel) return false

        if (userId != other.userId) return false
        if (showId != other.showId) return false
        if (token != other.token) return false
        if (avatar != other.avatar) return false
        if (nickName != other.nickName) return false
        if (timeStamp != other.timeStamp) return false
        if (appVersion != other.appVersion) return false
        if (isAllowClickSoundEffect != other.isAllowClickSoundEffect) return false
        if (isInTheLocalRoom != other.isInTheLocalRoom) return false
        if (avatarFrameInfo != other.avatarFrameInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + showId.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + appVersion.hashCode()
        // Booleans contribute 1 or 0 to the hash, the same encoding used in the parcel.
        result = 31 * result + (if (isAllowClickSoundEffect) 1 else 0)
        result = 31 * result + (if (isInTheLocalRoom) 1 else 0)
        // A missing frame contributes 0, so equal models with no frame hash alike.
        result = 31 * result + (avatarFrameInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                userId + s.d(byteArrayOf(), "") +
                showId + s.d(byteArrayOf(), "") +
                token + s.d(byteArrayOf(), "") +
                avatar + s.d(byteArrayOf(), "") +
                nickName + s.d(byteArrayOf(), "") +
                timeStamp + s.d(byteArrayOf(), "") +
                appVersion + s.d(byteArrayOf(), "") +
                isAllowClickSoundEffect + s.d(byteArrayOf(), "") +
                isInTheLocalRoom + s.d(byteArrayOf(), "") +
                avatarFrameInfo +
                ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(showId)
        parcel.writeString(token)
        parcel.writeString(avatar)
        parcel.writeString(nickName)
        parcel.writeLong(timeStamp)
        parcel.writeString(appVersion)
        // Booleans go out as 1 or 0 ints. Creator treats any nonzero int as true.
        parcel.writeInt(if (isAllowClickSoundEffect) 1 else 0)
        parcel.writeInt(if (isInTheLocalRoom) 1 else 0)
        // The flag 0 marks an absent frame. The flag 1 is followed inline by the frame's own
        // fields, with no length prefix, so the reader must consume them in exactly the same
        // sequence.
        if (avatarFrameInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            avatarFrameInfo.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<JsUserInfoModel> {
        /**
         * Arguments are passed positionally, so the parcel supplies every value and none of the
         * MajlisConfig or MajlisCoreEngine defaults run. Their order must match writeToParcel
         * field for field.
         */
        override fun createFromParcel(parcel: Parcel) = JsUserInfoModel(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) {
                null
            } else {
                // This delegates to the frame's creator, which reads its five fields from the
                // current parcel position.
                JsUserAvatarFrameModel.CREATOR.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<JsUserInfoModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsUserInfoModel> = Creator()
    }
}
