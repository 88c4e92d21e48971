/*
 * Holds one room background entry, built either from the server's RoomBackend protobuf message or
 * restored from a Parcel, and written back to a Parcel to pass between Android components. The
 * proto constructor replaces null strings with empty ones and turns raw type and status codes into
 * enums through TypeConstructor. writeToParcel and CREATOR must keep the same field order. A fixed
 * id marks the built-in default background, which createDefaultModel builds and
 * isDefaultBackground detects.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.RoomBackgroundStatusType
import com.common.support.majlis.core.type.RoomBackgroundType
import com.common.support.majlis.core.type.TypeConstructor

data class RoomBackgroundModel(
        val id: Long,
        val url: String,
        val thumbnailUrl: String,
        val name: String,
        val type: RoomBackgroundType,
        val leftTime: Long,
        val status: RoomBackgroundStatusType,
        val isVip: Boolean
) : Parcelable {
    companion object {
        /**
         * Id reserved for the built-in background; any model with this id counts as the default,
         * whatever its other fields hold.
         */
        const val DEFAULT_BACKGROUND_ID = 10000L
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomBackgroundModel> {
            // Reads fields in exactly the order writeToParcel writes them. Enums travel as their
            // names, so valueOf throws on a name the reading side does not know. A null string
            // makes the !! throw. Any nonzero int reads back as isVip true.
            override fun createFromParcel(parcel: Parcel): RoomBackgroundModel {
                return RoomBackgroundModel(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        RoomBackgroundType.valueOf(parcel.readString()!!),
                        parcel.readLong(),
                        RoomBackgroundStatusType.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RoomBackgroundModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The default has empty url, thumbnail and name, a PERMANENT type and zero leftTime. Only
         * its status varies: USING when isUsing is true, otherwise UNUSED.
         */
        internal fun createDefaultModel(isUsing: Boolean): RoomBackgroundModel {
            return RoomBackgroundModel(
                    DEFAULT_BACKGROUND_ID,
                    "",
                    "",
                    "",
                    RoomBackgroundType.PERMANENT,
                    0L,
                    if (isUsing) RoomBackgroundStatusType.USING else RoomBackgroundStatusType.UNUSED,
                    false
            )
        }
    }

    /**
     * Null icon, small icon or name from the server become empty strings, so the non-null String
     * fields always get a value.
     */
    constructor(proto: HttpApiCommonProto.RoomBackend) : this(
            proto.roomBackendId,
            proto.icon ?: "",
            proto.iconSmall ?: "",
            proto.name ?: "",
            TypeConstructor.createRoomBackgroundType(proto.type),
            proto.duration,
            TypeConstructor.createRoomBackgroundStatusType(proto.status),
            proto.isRoyal
    )


    fun isDefaultBackground(): Boolean {
        return id == DEFAULT_BACKGROUND_ID
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(url)
        dest.writeString(thumbnailUrl)
        dest.writeString(name)
        dest.writeString(type.name)
        dest.writeLong(leftTime)
        dest.writeString(status.name)
        // The Boolean is stored as 1 or 0, matching the nonzero check in createFromParcel.
        dest.writeInt(if (isVip) 1 else 0)
    }
}
