/*
 * Turns a protobuf user-search response into a list of parcelable result items and carries them
 * across Android parcels. The outer model writes the item count and then lets each item write
 * itself in turn, and reading repeats the same sequence. The count must come before the items, and
 * each item's field order must match between writing and reading. Items built from protobuf leave
 * the avatar frame empty, while parceled items keep it through a presence flag.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UniqueIdLevelType

import ijiami_majlis.s.s.s

data class SearchUserResultModel(
    val data: List<SearchUserItem>
) : Parcelable {

    /**
     * Maps each protobuf list entry to an item in the same order; an empty proto list gives an
     * empty data list.
     */
    constructor(proto: HttpApiWebExtraProto.SearchUserResp) : this(
        data = proto.listList.map { SearchUserItem(it) },
    )

    companion object CREATOR : Parcelable.Creator<SearchUserResultModel> {

        override fun createFromParcel(source: Parcel): SearchUserResultModel {
            // The count that writeToParcel writes first sets how many items to read, and each item
            // read moves the parcel to the start of the next one.
            val size = source.readInt()
            val data = MutableList(size) {
                SearchUserItem.createFromParcel(source)
            }
            return SearchUserResultModel(data)
        }

        override fun newArray(size: Int): Array<SearchUserResultModel?> {
            return arrayOfNulls(size)
        }
    }

    data class SearchUserItem(
        val userId: Long,
        val prettyId: String,
        val avatar: String,
        val name: String,
        val sex: SexType,
        val isSpecial: Boolean,
        val avatarFrameInfo: AvatarFrameModel? = null,
        val uniqueIdLevelType: UniqueIdLevelType,
    ) : Parcelable {

        /**
         * Sex and level are converted through TypeConstructor from the raw proto values;
         * avatarFrameInfo is not set here, so it keeps its null default.
         */
        constructor(proto: HttpApiWebExtraProto.SearchUserInfo) : this(
            userId = proto.userId,
            prettyId = proto.prettyId,
            avatar = proto.headPhoto,
            name = proto.name,
            sex = TypeConstructor.createSexType(proto.sex),
            isSpecial = proto.isSpecial,
            uniqueIdLevelType = TypeConstructor.createUniqueIdLevelType(proto.prettyLevel),
        )

        companion object CREATOR : Parcelable.Creator<SearchUserItem> {
            override fun createFromParcel(source: Parcel): SearchUserItem {
                // Arguments are evaluated in the order written, which mirrors writeToParcel field
                // by field; reading any field out of turn would misalign every later one. A null
                // string fails the non-null assertion, and an enum name not present in SexType or
                // UniqueIdLevelType makes valueOf throw.
                return SearchUserItem(
                    userId = source.readLong(),
                    prettyId = source.readString()!!,
                    avatar = source.readString()!!,
                    name = source.readString()!!,
                    sex = SexType.valueOf(source.readString()!!),
                    isSpecial = source.readInt() != 0,
                    avatarFrameInfo = if (source.readInt() == 0) null
                    else AvatarFrameModel.CREATOR.createFromParcel(source),
                    uniqueIdLevelType = UniqueIdLevelType.valueOf(
                        source.readString()!!
                    ),
                )
            }

            override fun newArray(size: Int): Array<SearchUserItem?> {
                return arrayOfNulls(size)
            }
        }

        // avatarFrameInfo is deliberately left out of equality and hashing
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes rather than using an is check means a subclass instance
            // never equals a base instance.
            if (javaClass != other?.javaClass) return false
            other as SearchUserItem
            if (userId != other.userId) return false
            if (prettyId != other.prettyId) return false
            if (avatar != other.avatar) return false
            if (name != other.name) return false
            if (sex != other.sex) return false
            if (isSpecial != other.isSpecial) return false
            return uniqueIdLevelType == other.uniqueIdLevelType
        }

        override fun hashCode(): Int {
            // Uses the same fields as equals with the usual 31 multiplier, so items that compare
            // equal also hash equal even when their frames differ.
            var result = userId.hashCode()
            result = 31 * result + prettyId.hashCode()
            result = 31 * result + avatar.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + sex.hashCode()
            result = 31 * result + isSpecial.hashCode()
            result = 31 * result + uniqueIdLevelType.hashCode()
            return result
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(userId)
            dest.writeString(prettyId)
            dest.writeString(avatar)
            dest.writeString(name)
            // Enums are stored by name so that reading can rebuild them with valueOf.
            dest.writeString(sex.name)
            dest.writeInt(if (isSpecial) 1 else 0)
            // Writes a presence flag of 0 or 1 before the optional frame, and the reader checks it
            // before deciding whether to parse a frame.
            if (avatarFrameInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                avatarFrameInfo.writeToParcel(dest, flags)
            }
            dest.writeString(uniqueIdLevelType.name)
        }

        override fun toString(): String {
            return s.d(byteArrayOf(), "") + userId + s.d(byteArrayOf(), "") + prettyId + s.d(
                byteArrayOf(),
                ""
            ) + avatar + s.d(byteArrayOf(), "") + name + s.d(
                byteArrayOf(),
                ""
            ) + sex + s.d(byteArrayOf(), "") + isSpecial + s.d(
                byteArrayOf(),
                ""
            ) + avatarFrameInfo + s.d(byteArrayOf(), "") + uniqueIdLevelType + ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many items to read back.
        dest.writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + data + ""
    }
}
