/*
 * Holds one sellable goods record built from a HttpApiCommonProto.Goods and passes it between
 * components as a Parcelable. writeToParcel and Creator.createFromParcel rely on one fixed field
 * order. Booleans travel as 1/0 ints and payType travels as its enum name. Changing the order on
 * one side without the other makes every later field read the wrong bytes.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_majlis.s.s.s

data class TradeGoodsModel(
  val id: Long,
  val appId: Int,
  val thirdId: String,
  val name:String,
  val amount: Int,
  val price: Float,
  /**
   * 显示的对外面值
   */
  internal var showPrice: String,
  val onSale: Boolean,
  val payType: PayType,
  val fSort: Int,
  val createdAt: Long,
  val updatedAt: Long,
  val icon: String,
  val isRecommend: Boolean,
  val fType: Int
):Parcelable{

  /**
   * showPrice is the only mutable field and is a constructor property, so it takes part in equals
   * and hashCode. Changing it in place changes how the object compares, and a copy made earlier
   * keeps the old value.
   */
  fun setShowPrice(price: String) {
    showPrice = price
  }

  /**
   * This is the public accessor for the internal property, so code outside the module can read the
   * display price.
   */
  fun getShowPrice(): String {
    return showPrice
  }

  override fun writeToParcel(parcel: Parcel, flag: Int) {
    parcel.writeLong(id)
    parcel.writeInt(appId)
    parcel.writeString(thirdId)
    parcel.writeString(name)
    parcel.writeInt(amount)
    parcel.writeFloat(price)
    // The value is written as a string, and the read side applies !! to it, so it must not be null
    // when parcelled.
    parcel.writeString(showPrice)
    // true is written as 1 and false as 0, and the reader treats any non-zero int as true.
    parcel.writeInt(
      if (onSale)
        1
      else
        0
    )
    // The enum is stored by name, so renaming a PayType constant makes valueOf throw
    // IllegalArgumentException when an older parcel is read.
    parcel.writeString(payType.name)
    parcel.writeInt(fSort)
    parcel.writeLong(createdAt)
    parcel.writeLong(updatedAt)
    parcel.writeString(icon)
    parcel.writeInt(
      if (isRecommend)
        1
      else
        0
    )
    parcel.writeInt(fType)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    val buffer: StringBuilder = StringBuilder().append(
      s.d(
        byteArrayOf(),
        ""
      )
    )
    buffer.append(id).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(appId).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(thirdId).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(name).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(amount).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(price).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(showPrice).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(onSale).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(payType).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(fSort).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(createdAt).append(
      s.d(
        byteArrayOf(),
        ""
      )
    )
    buffer.append(
      updatedAt
    ).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(
      icon
    ).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(
      isRecommend
    ).append(
      s.d(
        byteArrayOf(),
        ""
      )
    ).append(
      fType
    ).append(
      ')'
    )
    return buffer.toString()
  }

  class Creator : Parcelable.Creator<TradeGoodsModel> {
    /**
     * Kotlin evaluates named arguments in the order they are written, so this list doubles as the
     * read order. Moving one argument shifts every later value into the wrong field.
     */
    override fun createFromParcel(parcel: Parcel): TradeGoodsModel {
      return TradeGoodsModel(
        id = parcel.readLong(),
        appId = parcel.readInt(),
        thirdId = parcel.readString()!!,
        name = parcel.readString()!!,
        amount = parcel.readInt(),
        price = parcel.readFloat(),
        showPrice = parcel.readString()!!,
        onSale = parcel.readInt() != 0,
        payType = PayType.valueOf(parcel.readString()!!),
        fSort = parcel.readInt(),
        createdAt = parcel.readLong(),
        updatedAt = parcel.readLong(),
        icon = parcel.readString()!!,
        isRecommend = parcel.readInt() != 0,
        fType = parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<TradeGoodsModel?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * showPrice starts empty here and is filled later through setShowPrice, and isRecommend comes
   * from proto.rec.
   */
  constructor(proto: HttpApiCommonProto.Goods): this(
    id = proto.id,
    appId = proto.appId,
    thirdId = proto.thirdId,
    name = proto.name,
    amount = proto.amount,
    price = proto.price,
    showPrice = "",
    onSale = proto.onSale,
    payType = TypeConstructor.createPayType(proto.payType),
    fSort = proto.fSort,
    createdAt = proto.createdAt,
    updatedAt = proto.updatedAt,
    icon = proto.icon,
    isRecommend = proto.rec,
    fType = proto.fType
  )

  companion object{
    // TradeGoodsListModel.Creator uses this CREATOR to read each item of a list.
    @JvmField
    val CREATOR: Parcelable.Creator<TradeGoodsModel> = Creator()
  }

}
