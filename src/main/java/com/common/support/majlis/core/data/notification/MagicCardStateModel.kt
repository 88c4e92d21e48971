/*
 * Holds the state of a head-wear card, built either from a long-link protobuf message or from a
 * Parcel. Expiry is stored as an absolute server time in milliseconds, and expireDuration measures
 * it against the server clock. canStartTimer uses that remaining time to decide whether a dynamic
 * card should run a countdown. writeToParcel and Creator must keep the same field order.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.netservice.http.chat.ChatServerTimeRecorder
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto

data class MagicCardStateModel(
    val id: Int,
    val isDynamic: Boolean,
    val staticImageUrl: String,
    val dynamicImageName: String,
    // 头像框过期
    private val expireTimeFromServer: Long,
    // 接收到消息通知的时间
    private val localTimeWhenReceive: Long = System.currentTimeMillis(),
) : Parcelable {

    /**
     * 头像框剩余持续时间，即过期时间相对于当前时间的偏移量，单位毫秒，
     * 返回0则表示已经过期
     */
    val expireDuration
        get() = run {
            // Uses server time rather than the device clock. For example, an expiry of 5000 with a
            // server time of 3000 leaves 2000 ms, and any past expiry is clamped to 0.
            val l = expireTimeFromServer - ChatServerTimeRecorder.getServerTime()
            if (l <= 0L) 0L else l
        }

    fun canStartTimer(): Boolean {
        val l = expireDuration
        // For a dynamic card, 2 hours left gives true, while 11 hours or 0 gives false.
        return isDynamic && l > 0 && l < TIMER_OPEN_THRESHOLD
    }

    /**
     * The protobuf expiry is in Unix seconds, so it is scaled to milliseconds, and an effectType
     * of 1 marks a dynamic card. localTimeWhenReceive defaults to the moment of construction.
     */
    constructor(proto: LongLinkUserProto.HeadWearCard) : this(
        id = proto.id,
        isDynamic = proto.effectType == 1,
        staticImageUrl = proto.image ?: "",
        dynamicImageName = proto.animationName ?: "",
        expireTimeFromServer = 1000L * proto.expireTimeUnix,
    )

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(id)
        writeInt(if (isDynamic) 1 else 0)
        writeString(staticImageUrl)
        writeString(dynamicImageName)
        writeLong(expireTimeFromServer)
        writeLong(localTimeWhenReceive)
    }

    class Creator : Parcelable.Creator<MagicCardStateModel> {
        /**
         * Reads in writeToParcel's order, and a null string read back throws.
         */
        override fun createFromParcel(parcel: Parcel) = MagicCardStateModel(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
        )

        override fun newArray(size: Int): Array<MagicCardStateModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Works out to 36,000,000 ms.
         */
        private const val TIMER_OPEN_THRESHOLD = 10 * 60 * 60 * 1000 // 10 hours

        @JvmField
        val CREATOR: Parcelable.Creator<MagicCardStateModel> = Creator()
    }
}
