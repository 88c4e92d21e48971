/*
 * Wraps the trade goods list from a GetTradeGoodsListResp and carries it across Parcels. The proto
 * constructor drops null entries and gives an empty list when the proto list is null.
 * writeToParcel writes the count and then each item, and Creator reads them back in the same
 * order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

import ijiami_majlis.s.s.s

data class TradeGoodsListModel(
  val goodsList: List<TradeGoodsModel>
): Parcelable {

  constructor(proto: HttpApiWebExtraProto.GetTradeGoodsListResp): this(
    goodsList = proto.goodsList?.filterNotNull()?.map(::TradeGoodsModel) ?: emptyList()
  )

  override fun writeToParcel(parcel: Parcel, flag: Int) {
    val goodsList = this.goodsList
    // The count goes first so createFromParcel knows how many item records follow: a list of 3
    // writes 3, then three records.
    parcel.writeInt(goodsList.size)
    for (index in goodsList) {
      index.writeToParcel(parcel, flag)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return s.d(
      byteArrayOf(),
      ""
    ) +
      goodsList +
      ""
  }

  class Creator : Parcelable.Creator<TradeGoodsListModel> {
    override fun createFromParcel(parcel: Parcel): TradeGoodsListModel {
      val size = parcel.readInt()
      val goodsList = mutableListOf<TradeGoodsModel>()
      for (index in 0 until size) {
        // Each call reads exactly the fields that TradeGoodsModel.writeToParcel wrote, which
        // leaves the parcel at the start of the next item.
        goodsList.add(TradeGoodsModel.CREATOR.createFromParcel(parcel))
      }
      return TradeGoodsListModel(goodsList)
    }

    override fun newArray(size: Int): Array<TradeGoodsListModel?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TradeGoodsListModel> = Creator()
  }
}
