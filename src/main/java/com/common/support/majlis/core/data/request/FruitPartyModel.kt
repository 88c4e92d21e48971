/*
 * Carries whether the fruit party entry is shown and its H5 URL, taken from a
 * CheckFruitPartyVisibilityRes proto. It moves between Android components through Parcel, with
 * writeToParcel and the private constructor using the same order.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

data class FruitPartyModel(
    val isShow: Boolean,
    val url: String
  ) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FruitPartyModel> = object :
              Parcelable.Creator<FruitPartyModel> {
      override fun createFromParcel(parcel: Parcel): FruitPartyModel {
        return FruitPartyModel(parcel)
      }

      override fun newArray(size: Int): Array<FruitPartyModel?> {
        return arrayOfNulls(size)
      }

    }
  }

  constructor(proto: HttpRoomProto.CheckFruitPartyVisibilityRes) : this(
    proto.isVisible,
    proto.h5Url
  )

  /**
   * The Boolean comes back from an int, so any nonzero value reads as true, and the !! throws if
   * the URL was null.
   */
  private constructor(parcel: Parcel) : this(
    parcel.readInt() != 0,
    parcel.readString()!!
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Parcel is written here with writeInt, so the flag is stored as 1 or 0.
    parcel.writeInt(if (isShow) 1 else 0)
    parcel.writeString(url)
  }
}
