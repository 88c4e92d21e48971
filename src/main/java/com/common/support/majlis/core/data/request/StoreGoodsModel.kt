/*
 * Holds one store goods entry, built from a protobuf StoreListItem and passed between Android
 * components as a Parcelable. The secondary constructor copies the proto fields. It swaps the icon
 * on low-memory devices, converts showExpired with getTime and routes animationUrl through
 * MajlisMemoryUtil.getAnimationUrl. writeToParcel and createFromParcel must keep the same field
 * order and types, because Parcel reads values by position.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.utils.getTime
import com.common.support.utils.MajlisMemoryUtil

data class StoreGoodsModel(
    val id: Long,
    val label: String,
    val icon: String,
    val bgImg: String,
    val name: String,
    val period: Long,
    val price: Long,
    val goodsType: Int,
    val getType: Int,
    val coinType: Int,
    val showExpired: Long,
    val activityUrl: String,
    val jumpType: Int,
    val animationName: String,
    val animationUrl: String,
) : Parcelable {
    /**
     * On a low-memory device with goodsType 1, icon takes the proto's bgImg, so icon and bgImg end
     * up equal; in every other case icon is the proto's own icon.
     */
    constructor(proto: HttpRoomProto.StoreListItem) : this(
        id = proto.id,
        label = proto.label,
        icon = if (MajlisMemoryUtil.isLowMemoryDevice && proto.goodsType == 1) proto.bgImg else proto.icon,
        bgImg = proto.bgImg,
        name = proto.name,
        period = proto.period,
        price = proto.price,
        goodsType = proto.goodsType,
        getType = proto.getType,
        coinType = proto.coinType,
        showExpired = proto.showExpired.getTime(),
        activityUrl = proto.activityUrl,
        jumpType = proto.jumpType,
        animationName = proto.animationName,
        animationUrl= MajlisMemoryUtil.getAnimationUrl(proto.animationUrl),
    )

    /**
     * coinType 1 sets this flag and coinType 2 sets isDiamondCurrency; any other value leaves both
     * false.
     */
    val isGoldCurrency: Boolean
        get() = coinType == 1

    val isDiamondCurrency: Boolean
        get() = coinType == 2

    val isActivityGoods: Boolean
        get() = getType == 2

    companion object CREATOR : Parcelable.Creator<StoreGoodsModel> {
        /**
         * Reads the fifteen values in exactly the order writeToParcel writes them; each
         * readString()!! throws NullPointerException if that string came back null.
         */
        override fun createFromParcel(source: Parcel): StoreGoodsModel = StoreGoodsModel(
            id = source.readLong(),
            label = source.readString()!!,
            icon = source.readString()!!,
            bgImg = source.readString()!!,
            name = source.readString()!!,
            period = source.readLong(),
            price = source.readLong(),
            goodsType = source.readInt(),
            getType = source.readInt(),
            coinType = source.readInt(),
            showExpired = source.readLong(),
            activityUrl = source.readString()!!,
            jumpType = source.readInt(),
            animationName = source.readString()!!,
            animationUrl = source.readString()!!,
        )

        override fun newArray(size: Int): Array<StoreGoodsModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes fields in declaration order; adding, removing or reordering a field needs the same
     * change in createFromParcel, or every later value is read misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(label)
        dest.writeString(icon)
        dest.writeString(bgImg)
        dest.writeString(name)
        dest.writeLong(period)
        dest.writeLong(price)
        dest.writeInt(goodsType)
        dest.writeInt(getType)
        dest.writeInt(coinType)
        dest.writeLong(showExpired)
        dest.writeString(activityUrl)
        dest.writeInt(jumpType)
        dest.writeString(animationName)
        dest.writeString(animationUrl)
    }
}
