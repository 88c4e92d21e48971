/*
 * Turns a pack-goods change notification from the long-link protobuf into a parcelable record of
 * which prop a user has in a room, whether it is worn, when it expires and its image URLs. Callers
 * read avatarFrameModel or bubbleModel to get a display model, and each is null unless the prop
 * type matches and the prop is worn. writeToParcel and Creator must keep the same field order,
 * because the parcel carries no field names.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.PropType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.utils.MajlisMemoryUtil

data class WearPropModel(
    val userId: Long,
    val propId: Long,
    val roomId: Long,
    val expireInMillis: Long,
    val propType: PropType,
    val isWear: Boolean,
    val isRenew: Boolean,
    val staticUrl: String,
    val dynamicUrl: String,
) : Parcelable {
    /**
     * expired is multiplied by 1000, so 30 becomes 30000 ms. A wearType of 0 means not worn, 2
     * means worn and renewed, and any other value means worn but not renewed. Null URLs become
     * empty strings, which keeps the later non-null parcel reads valid.
     */
    constructor(proto: LongLinkClientProto.NotifyPackGoodsChange) : this(
        userId = proto.userId,
        propId = proto.goodsId,
        roomId = proto.roomId,
        expireInMillis = 1000 * proto.expired,
        propType = TypeConstructor.createPropType(proto.goodsType),
        isWear = proto.wearType != 0,
        isRenew = proto.wearType == 2,
        staticUrl = proto.normalUrl ?: "",
        dynamicUrl = MajlisMemoryUtil.getAnimationUrl(proto.animationUrl ?: ""),
    )

    val avatarFrameModel: AvatarFrameModel?
        get() {
            if (propType != PropType.AVATAR_FRAME) return null
            if (!isWear) return null
            return AvatarFrameModel(
                id = propId,
                url = staticUrl,
                expireInMillis = expireInMillis,
                dynamicUrl = dynamicUrl,
            )
        }

    val bubbleModel: BubbleModel?
        get() {
            if (propType != PropType.BUBBLE) return null
            if (!isWear) return null
            return BubbleModel(
                id = propId,
                name = "",
                url = staticUrl,
                expireInMillis = expireInMillis,
            )
        }

    // region: Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeLong(propId)
        parcel.writeLong(roomId)
        parcel.writeLong(expireInMillis)
        // The enum is written by name and read back through PropType.valueOf, so a name with no
        // matching constant throws on read.
        parcel.writeString(propType.name)
        parcel.writeInt(if (isWear) 1 else 0)
        parcel.writeInt(if (isRenew) 1 else 0)
        parcel.writeString(staticUrl)
        parcel.writeString(dynamicUrl)
    }

    class Creator : Parcelable.Creator<WearPropModel> {
        override fun createFromParcel(parcel: Parcel): WearPropModel {
            return WearPropModel(
                userId = parcel.readLong(),
                propId = parcel.readLong(),
                roomId = parcel.readLong(),
                expireInMillis = parcel.readLong(),
                propType = PropType.valueOf(parcel.readString()!!),
                isWear = parcel.readInt() != 0,
                isRenew = parcel.readInt() != 0,
                staticUrl = parcel.readString()!!,
                dynamicUrl = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WearPropModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WearPropModel> = Creator()
    }

    // endregion
}
