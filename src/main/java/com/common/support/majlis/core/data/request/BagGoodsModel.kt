/*
 * Holds one owned bag item (a chat bubble, room theme, avatar frame or profile decoration) as a
 * single Parcelable value. Each secondary constructor maps one protobuf pack item to a
 * StoreGoodsType and copies its fields, passing the animation URL through
 * MajlisMemoryUtil.getAnimationUrl. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order. createDefaultThemeModel builds a placeholder theme whose id is
 * DEFAULT_BACKGROUND_ID.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.utils.MajlisMemoryUtil

/**
 * imageSmall defaults to an empty string, so bubble and frame items, whose constructors never pass
 * it, carry "" there.
 */
data class BagGoodsModel(
    val goodsType: StoreGoodsType,
    val id: Long,
    val name: String,
    val image: String,
    val number: Long,
    val expired: Long,
    val useStatus: Boolean,
    val tag: Int,
    val royalTag: Long,
    val animationName: String,
    val animationUrl: String ,
    val imageSmall: String = ""
) : Parcelable {

    companion object {
        /**
         * Id given to the built-in default theme item.
         */
        const val DEFAULT_BACKGROUND_ID = 0L

        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<BagGoodsModel> = Creator()

        /**
         * 默认主题
         */
        fun createDefaultThemeModel(isUsing: Boolean, name: String): BagGoodsModel {
            // Every number is 0 and every string is empty, so only useStatus and name vary between
            // default themes.
            return BagGoodsModel(
                StoreGoodsType.THEME,
                DEFAULT_BACKGROUND_ID,
                name,
                "",
                0,
                0,
                isUsing,
                0,
                0,
                "",
                "",
                ""
            )
        }
    }

    class Creator : Parcelable.Creator<BagGoodsModel> {
        override fun createFromParcel(parcel: Parcel): BagGoodsModel {
            // Reads fields in exactly the order writeToParcel writes them. goodsType comes back
            // through valueOf, which throws IllegalArgumentException for an unknown name. A null
            // string fails the !! with NullPointerException.
            return BagGoodsModel(
                StoreGoodsType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<BagGoodsModel?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Bubble items pass no imageSmall, so it stays "".
     */
    constructor(bubblePackItem: HttpRoomProto.BubblePackItem) : this(
        StoreGoodsType.BUBBLE,
        bubblePackItem.bubbleId,
        bubblePackItem.name,
        bubblePackItem.image,
        bubblePackItem.number,
        bubblePackItem.expired,
        bubblePackItem.useStatus,
        bubblePackItem.tag,
        bubblePackItem.royalTag,
        bubblePackItem.animationName,
        MajlisMemoryUtil.getAnimationUrl(bubblePackItem.animationUrl)
    )

    /**
     * imageSmall gets the full image on low-memory devices and the proto's imageSmall otherwise.
     */
    constructor(backgroundPackItem: HttpRoomProto.BackgroundPackItem) : this(
        StoreGoodsType.THEME,
        backgroundPackItem.goodsId,
        backgroundPackItem.name,
        backgroundPackItem.image,
        backgroundPackItem.number,
        backgroundPackItem.expired,
        backgroundPackItem.useStatus,
        backgroundPackItem.tag,
        backgroundPackItem.royalTag,
        backgroundPackItem.animationName,
        MajlisMemoryUtil.getAnimationUrl(backgroundPackItem.animationUrl),
        if (MajlisMemoryUtil.isLowMemoryDevice) backgroundPackItem.image else backgroundPackItem.imageSmall,
    )

    /**
     * As with bubbles, no imageSmall is passed, so it stays "".
     */
    constructor(avatarFramePackItem: HttpRoomProto.AvatarFramePackItem) : this(
        StoreGoodsType.FRAME,
        avatarFramePackItem.avatarFrameId,
        avatarFramePackItem.name,
        avatarFramePackItem.image,
        avatarFramePackItem.number,
        avatarFramePackItem.expired,
        avatarFramePackItem.useStatus,
        avatarFramePackItem.tag,
        avatarFramePackItem.royalTag,
        avatarFramePackItem.animationName,
        MajlisMemoryUtil.getAnimationUrl(avatarFramePackItem.animationUrl)
    )

    /**
     * Unlike themes, profile items copy imageSmall as is, whatever the device memory.
     */
    constructor(profilePackItem: HttpRoomProto.ProfilePackItem) : this(
        StoreGoodsType.PROFILE,
        profilePackItem.goodsId,
        profilePackItem.name,
        profilePackItem.image,
        profilePackItem.number,
        profilePackItem.expired,
        profilePackItem.useStatus,
        profilePackItem.tag,
        profilePackItem.royalTag,
        profilePackItem.animationName,
        MajlisMemoryUtil.getAnimationUrl(profilePackItem.animationUrl),
        profilePackItem.imageSmall
    )

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by constant name, so reading it back depends on the same names
        // existing.
        parcel.writeString(goodsType.name)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeLong(number)
        parcel.writeLong(expired)
        // Parcel has no boolean write here, so useStatus is stored as 1 or 0.
        parcel.writeInt(if (useStatus) 1 else 0)
        parcel.writeInt(tag)
        parcel.writeLong(royalTag)
        parcel.writeString(animationName)
        parcel.writeString(animationUrl)
        parcel.writeString(imageSmall)
    }
}
