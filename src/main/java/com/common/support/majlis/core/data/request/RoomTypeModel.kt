/*
 * Holds a room type's line, manager and member limits, sort order, price and heat, and moves them
 * between a protobuf RoomManage message, an Android Parcel and value comparisons. The secondary
 * constructor maps the proto into these fields. writeToParcel and Creator.createFromParcel must
 * write and read the same seven fields in the same order and types, or unparcelled values land in
 * the wrong fields.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_majlis.s.s.s

data class RoomTypeModel(
        val type: RoomType,
        val maxLine: Int,
        val maxManager: Int,
        val maxMember: Int,
        val sort: Int,
        val price: Long,
        val heat: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomTypeModel> = Creator()
    }

    /**
     * The proto's rank becomes heat, and roomType is converted through TypeConstructor rather than
     * stored as it comes.
     */
    constructor(proto: HttpApiCommonProto.RoomManage) : this(
            TypeConstructor.createRoomType(proto.roomType),
            proto.maxLine,
            proto.maxManager,
            proto.maxMember,
            proto.sort,
            proto.price,
            proto.rank)

    class Creator : Parcelable.Creator<RoomTypeModel> {
        override fun createFromParcel(parcel: Parcel): RoomTypeModel {
            // Reads in exactly writeToParcel's order: the type name as a string, four ints, a
            // long, then an int. valueOf throws if the name is not a RoomType constant, and !!
            // throws on a null string.
            return RoomTypeModel(
                    RoomType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<RoomTypeModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all seven fields, so objects that are equal here also get equal hashCode values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomTypeModel) return false

        if (type != other.type) return false
        if (maxLine != other.maxLine) return false
        if (maxManager != other.maxManager) return false
        if (maxMember != other.maxMember) return false
        if (sort != other.sort) return false
        if (price != other.price) return false
        return heat == other.heat
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + maxLine
        result = 31 * result + maxManager
        result = 31 * result + maxMember
        result = 31 * result + sort
        // price is a Long, so Long.hashCode folds both 32-bit halves into the result.
        result = 31 * result + price.hashCode()
        result = 31 * result + heat
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + type +
                s.d(byteArrayOf(), "") + maxLine +
                s.d(byteArrayOf(), "") + maxManager +
                s.d(byteArrayOf(), "") + maxMember +
                s.d(byteArrayOf(), "") + sort +
                s.d(byteArrayOf(), "") + price +
                s.d(byteArrayOf(), "") + heat
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum travels by name, so renaming a RoomType constant makes parcels written with the
        // old name fail in valueOf.
        parcel.writeString(type.name)
        parcel.writeInt(maxLine)
        parcel.writeInt(maxManager)
        parcel.writeInt(maxMember)
        parcel.writeInt(sort)
        parcel.writeLong(price)
        parcel.writeInt(heat)
    }
}
