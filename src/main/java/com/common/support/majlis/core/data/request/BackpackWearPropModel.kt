/*
 * Holds the items a user currently wears, an optional avatar frame and an optional chat bubble,
 * built from a UserWearItem proto and carried as a Parcelable. Each optional part is parcelled
 * behind an int marker, so the reader knows whether the nested model follows.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.protobuf.HttpRoomProto

data class BackpackWearPropModel(
    val userId: Long,
    val avatarFrame: AvatarFrameModel?,
    val bubbleInfo: BubbleModel?
) : Parcelable {
    /**
     * Presence is checked with the proto has-methods, so an unset message gives null rather than a
     * model built from default values.
     */
    constructor(proto: HttpRoomProto.UserWearItem) : this(
        proto.userId,
        if (proto.hasUserAvatarFrame()) AvatarFrameModel(proto.userAvatarFrame) else null,
        if (proto.hasBubbleInfo()) BubbleModel(proto.bubbleInfo) else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        // A 0 marks the part as absent, while a 1 is followed by the nested model's own fields,
        // which the Creator reads back with that model's CREATOR.
        if (avatarFrame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            avatarFrame.writeToParcel(parcel, flags)
        }
        if (bubbleInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bubbleInfo.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<BackpackWearPropModel> {
        override fun createFromParcel(parcel: Parcel) = BackpackWearPropModel(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else AvatarFrameModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else BubbleModel.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<BackpackWearPropModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackpackWearPropModel> = Creator()
    }
}
