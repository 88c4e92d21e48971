/*
 * Holds a decoration's static image URL, optional animation URL and expiry time, and decides
 * whether it is still usable. The three secondary constructors build it from different proto
 * profile messages in the same way. isEffective and canStartTimer compare the expiry with the
 * current clock. The model travels through a Parcel, with its fields written and read in one fixed
 * order.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto

data class DecorateModel(
    val id: Long,
    val url: String,
    val expireInMillis: Long,
    val isDynamic: Boolean,
    val dynamicUrl: String
) : Parcelable {
    /**
     * A null normalUrl or animationUrl becomes an empty string, the proto's expiry is multiplied
     * by 1000 to give milliseconds, and isDynamic is true only when animationUrl is non-empty.
     */
    constructor(profile: LongLinkUserProto.ProfileInfo):this(
        profile.id,
        profile.normalUrl ?: "",
        profile.expired*1000,
        profile.animationUrl.isNullOrEmpty().not(),
        profile.animationUrl ?: ""
    )

    constructor(profile: HttpApiCommonProto.ProfileInfo) : this(
        profile.id,
        profile.normalUrl ?: "",
        profile.expired*1000,
        profile.animationUrl.isNullOrEmpty().not(),
        profile.animationUrl ?: ""
    )

    constructor(profile: HttpRoomProto.ProfileInfo) : this(
        profile.id,
        profile.normalUrl ?: "",
        profile.expired*1000,
        profile.animationUrl.isNullOrEmpty().not(),
        profile.animationUrl ?: ""
    )

    /**
     * An expiry of 0 means the decoration never expires, so it passes; a nonzero expiry earlier
     * than now fails, and a zero id or empty url always fails.
     */
    fun isEffective(): Boolean = (id != 0L && url.isNotEmpty() && (expireInMillis == 0L || expireInMillis >= System.currentTimeMillis()))

    /**
     * True only for effective decorations with a real deadline, since an expiry of 0 never runs
     * out.
     */
    fun canStartTimer(): Boolean = isEffective() && expireInMillis != 0L

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecorateModel> = Creator()
    }

    class Creator : Parcelable.Creator<DecorateModel> {
        /**
         * The !! reads expect non-null strings, which writeToParcel always writes from the
         * non-null url and dynamicUrl fields.
         */
        override fun createFromParcel(source: Parcel): DecorateModel = DecorateModel(
            source.readLong(),
            source.readString()!!,
            source.readLong(),
            source.readInt() != 0,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<DecorateModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    /**
     * The write order must match createFromParcel exactly, and the boolean is stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(url)
        writeLong(expireInMillis)
        writeInt(if (isDynamic) 1 else 0)
        writeString(dynamicUrl)
        Unit
    }
}
