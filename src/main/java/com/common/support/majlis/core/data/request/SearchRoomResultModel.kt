/*
 * Turns a protobuf search-room response into a list of room items and passes it between Android
 * components as a Parcelable. Each SearchRoomInfo becomes a SearchRoomItem, with its level type
 * built from the proto's pretty level. The outer model writes the item count and then each item's
 * fields in a fixed order. Both Creator classes read back in that same order, so a change to
 * either field sequence must be mirrored in the other.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UniqueIdLevelType

data class SearchRoomResultModel(val data: List<SearchRoomItem>) : Parcelable {

    /**
     * Keeps the proto list's order; an empty proto list gives an empty model.
     */
    constructor(proto: HttpApiWebProto.SearchRoomResp) : this(
        proto.listList.map {
            SearchRoomItem(it)
        }
    )


    data class SearchRoomItem(
        val roomId: Long,
        val prettyId: String,
        val image: String,
        val name: String,
        val onlineCnt: Int,
        val uniqueIdLevelType: UniqueIdLevelType
    ) : Parcelable {

        // Falls back to an empty string only when the prettyId getter yields null; the other
        // strings are taken as they are.
        constructor(proto: HttpApiCommonProto.SearchRoomInfo) : this(
            proto.roomId,
            proto.prettyId ?: "",
            proto.image,
            proto.name,
            proto.onlineCnt,
            TypeConstructor.createUniqueIdLevelType(proto.prettyLevel)
        )

        // Equality requires the exact same runtime class, not just a SearchRoomItem.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as SearchRoomItem
            if (roomId != other.roomId) return false
            if (prettyId != other.prettyId) return false
            if (image != other.image) return false
            if (name != other.name) return false
            if (onlineCnt != other.onlineCnt) return false
            return uniqueIdLevelType == other.uniqueIdLevelType
        }

        // Mixes the same six fields that equals compares, so items that are equal get the same
        // hash.
        override fun hashCode(): Int {
            var result = roomId.hashCode()
            result = 31 * result + prettyId.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + onlineCnt
            result = 31 * result + uniqueIdLevelType.hashCode()
            return result
        }


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(roomId)
            parcel.writeString(prettyId)
            parcel.writeString(image)
            parcel.writeString(name)
            parcel.writeInt(onlineCnt)
            // The enum is written by its constant name, so reading succeeds only if that name
            // still exists in UniqueIdLevelType.
            parcel.writeString(uniqueIdLevelType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<SearchRoomItem> {
            /**
             * Reads the fields in the order writeToParcel wrote them. A null string throws at !!,
             * and an unknown enum name makes valueOf throw IllegalArgumentException.
             */
            override fun createFromParcel(parcel: Parcel): SearchRoomItem = SearchRoomItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                UniqueIdLevelType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<SearchRoomItem?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchRoomItem> = Creator()
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first because items carry no length of their own, so the reader needs it
        // to know how many items follow.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0


    class Creator : Parcelable.Creator<SearchRoomResultModel> {
        override fun createFromParcel(parcel: Parcel): SearchRoomResultModel {
            // For example, a count of 3 reads three items back to back from the current parcel
            // position.
            val size = parcel.readInt()
            val list = ArrayList<SearchRoomItem>(size)
            for (i in 0 until size) {
                list.add(SearchRoomItem.CREATOR.createFromParcel(parcel))
            }
            return SearchRoomResultModel(list)
        }

        override fun newArray(size: Int): Array<SearchRoomResultModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRoomResultModel> = Creator()
    }
}
