/*
 * Describes an avatar frame with static and animated image URLs and an expiry in milliseconds.
 * Secondary constructors build it from three protobuf message types, a database entity or raw
 * values, and createDBAvatarFrameEntity turns it back into an entity for storage. Parcel writing
 * and CREATOR share one field order, with the boolean stored as an int. isEffective decides
 * whether the frame is usable, and canStartTimer builds on it.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import com.common.support.majlis.db.friend.entity.DBAvatarFrameEntity

data class AvatarFrameModel(
    val id: Long,
    val url: String,
    val expireInMillis: Long,
    val isDynamic: Boolean,
    val dynamicUrl: String,
) : Parcelable {
    companion object {
        /**
         * 24 hours in milliseconds: 24 × 3600 × 1000 = 86,400,000.
         */
        private const val TIMER_OPEN_THRESHOLD = 24L * 3600L * 1000L

        @JvmField
        val CREATOR: Parcelable.Creator<AvatarFrameModel> = object : Parcelable.Creator<AvatarFrameModel> {
            override fun createFromParcel(parcel: Parcel): AvatarFrameModel {
                val id = parcel.readLong()
                val url = parcel.readString()!!
                val expireInMillis = parcel.readLong()
                // Matches writeToParcel, which stores isDynamic as 1 or 0.
                val isDynamic = parcel.readInt() != 0
                val dynamicUrl = parcel.readString()!!
                return AvatarFrameModel(
                    id,
                    url,
                    expireInMillis,
                    isDynamic,
                    dynamicUrl
                )
            }

            override fun newArray(size: Int): Array<AvatarFrameModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The proto expiry is multiplied by 1000, so an expiry of 5 becomes 5000 ms; a missing URL
     * becomes empty, and the frame counts as dynamic only when animationUrl is non-empty.
     */
    constructor(proto: LongLinkUserProto.AvatarFrameInfo) : this(
        proto.id,
        proto.normalUrl ?: "",
        proto.expired * 1000,
        !proto.animationUrl.isNullOrEmpty(),
        proto.animationUrl ?: ""
    )

    constructor(proto: HttpRoomProto.AvatarFrameInfo) : this(
        proto.id,
        proto.normalUrl ?: "",
        proto.expired * 1000,
        !proto.animationUrl.isNullOrEmpty(),
        proto.animationUrl ?: ""
    )

    constructor(proto: HttpApiCommonProto.AvatarFrameInfo) : this(
        proto.id,
        proto.normalUrl ?: "",
        proto.expired * 1000,
        !proto.animationUrl.isNullOrEmpty(),
        proto.animationUrl ?: ""
    )

    constructor(data: DBAvatarFrameEntity) : this(
        data.id,
        data.url,
        data.expireInMillis,
        data.isDynamic,
        data.dynamicUrl
    )

    /**
     * isDynamic is inferred from dynamicUrl being non-empty, the same rule the proto constructors
     * use.
     */
    constructor(
        id: Long,
        url: String,
        expireInMillis: Long,
        dynamicUrl: String,
    ) : this(
        id,
        url,
        expireInMillis,
        dynamicUrl.isNotEmpty(),
        dynamicUrl
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.url)
        dest.writeLong(this.expireInMillis)
        dest.writeInt(if (this.isDynamic) 1 else 0)
        dest.writeString(this.dynamicUrl)
    }

    /**
     * Effective means a non-zero id, a non-empty URL for the frame's mode (dynamicUrl when
     * dynamic, url otherwise) and no expiry yet; an expiry of 0 always passes the time check.
     */
    fun isEffective(): Boolean {
        return id != 0L &&
                (if (isDynamic) dynamicUrl.isNotEmpty() else url.isNotEmpty()) &&
                (expireInMillis == 0L || expireInMillis >= System.currentTimeMillis())
    }

    /**
     * True only for an effective frame expiring within the next 24 hours: with 2 hours left,
     * 7,200,000 lies between 0 and 86,400,000, so it returns true; an expiry of 0 gives a negative
     * remainder and returns false.
     */
    fun canStartTimer(): Boolean {
        val left = expireInMillis - System.currentTimeMillis()
        return isEffective() && left > 0 && left < TIMER_OPEN_THRESHOLD
    }

    internal fun createDBAvatarFrameEntity(): DBAvatarFrameEntity {
        return DBAvatarFrameEntity(id, url, expireInMillis, isDynamic, dynamicUrl)
    }
}
