/*
 * Holds one system reward item, maps its numeric type code to SystemRewardItemType, and writes
 * itself into an Android Parcel and reads itself back. writeToParcel and createFromParcel must
 * keep the same field order: int, flag as int, two strings, int, long.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.type.SystemRewardItemType
import com.google.gson.annotations.SerializedName

data class SystemRewardItemModel(
  @SerializedName("type")
  val type: Int,
  @SerializedName("is_dynamic")
  val isDynamic: Boolean,
  @SerializedName("dynamic_name")
  val dynamicImageName: String,
  @SerializedName("image")
  val staticImageUrl: String,
  @SerializedName("number")
  val quantity: Int,
  @SerializedName("expire")
  val validPeriodInSeconds: Long,
) : Parcelable {
  /**
   * Returns the first enum constant whose value equals type, or null when no constant has that
   * code.
   */
  fun getItemType(): SystemRewardItemType? {
    val rewardItem = SystemRewardItemType.values().firstOrNull { it.value == type }

    return rewardItem
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(type)
    // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
    parcel.writeInt(if (isDynamic) 1 else 0)
    parcel.writeString(dynamicImageName)
    parcel.writeString(staticImageUrl)
    parcel.writeInt(quantity)
    parcel.writeLong(validPeriodInSeconds)
  }

  companion object CREATOR : Parcelable.Creator<SystemRewardItemModel> {
    override fun createFromParcel(parcel: Parcel): SystemRewardItemModel {
      // Fields are read in the order writeToParcel wrote them; !! holds because both strings are
      // non-null properties.
      return SystemRewardItemModel(
        type = parcel.readInt(),
        isDynamic = parcel.readInt() != 0,
        dynamicImageName = parcel.readString()!!,
        staticImageUrl = parcel.readString()!!,
        quantity = parcel.readInt(),
        validPeriodInSeconds = parcel.readLong(),
      )
    }

    override fun newArray(size: Int): Array<SystemRewardItemModel?> {
      return arrayOfNulls(size)
    }
  }
}
