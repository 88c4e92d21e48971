/*
 * Holds one room's profile as an immutable value, built either from a
 * HttpRoomProto.GetRoomInfoResp response or restored from an Android Parcel. The proto constructor
 * turns null strings into empty strings and a null mic-type list into an empty list, turns integer
 * flags into booleans, maps raw codes to enum types through TypeConstructor, and scales the
 * background expiry by 1000. writeToParcel and CREATOR.createFromParcel are a matched pair: they
 * must handle the same fields in the same order with the same types, and the nested TimeInfo is
 * carried last through its own pair. equals and hashCode are written out by hand over every
 * property, so a new property must be added to the constructor, both parcel methods, equals,
 * hashCode and toString together.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.utils.MajlisMemoryUtil

import ijiami_majlis.s.s.s

/**
 * Every property is non-null. Callers get empty strings or lists instead of null from the proto
 * constructor, and createFromParcel throws on a null string through its !! reads rather than
 * building a partial model.
 */
data class RoomProfileModel(
        val roomId: Long,
        val showId: String,
        val imageUrl: String,
        val type: RoomType,
        val tagId: Long,
        val country: Int,
        val countryCode: String,
        val countryName: String,
        val region: RegionType,
        val name: String,
        val announcement: String,

        val onlineCount: Int,
        val isOfficial: Boolean,
        val hasFollow: Boolean,
        val hasJoinMember: Boolean,
        val isOwner: Boolean,

        val level: Int,
        val exp: Long,
        val currentLevelMaxExp: Long,
        val dues: Int,
        val minDues: Int,
        val maxDues: Int,

        val memberCount: Int,
        val micCountList: List<Int>,
        val onMicTypeList: List<OnMicRuleType>,
        val currentMixCount: Int,
        val currentOnMicType: OnMicRuleType,

        val backgroundId: Long,
        val backgroundUrl: String,
        val backgroundFrameUrl: String,
        val backgroundExpiredInMillis: Long,
        val tagContent: String,

        val memberGroupName: String,
        val memberLevel: Int,
        val canAdminLockMic: Boolean,
        val canAdminSetLuckyNumber: Boolean,
        val canAdminSetLuckyDraw: Boolean,
        val canAdminSetTimeCount: Boolean,
        val canAdminSetBackground: Boolean,
        val memberGroupIntegral:Long,

        val uniqueIdLevelType: UniqueIdLevelType,

        val timeInfo : TimeInfo

        ) : Parcelable {

    /**
     * Builds the model from a room-info response. Ownership and membership come from two proto
     * ints: isHost=1 makes isOwner, hasFollow and hasJoinMember all true whatever followed holds;
     * with isHost=0, followed=1 gives hasFollow only, and followed=2 gives both hasFollow and
     * hasJoinMember. allLiveList has its null entries dropped before mapping, and a null list
     * becomes empty. backgroundExpired is multiplied by 1000, so a proto value of 90 becomes 90000
     * in backgroundExpiredInMillis. Admin flags are true only when the proto value is exactly 1.
     */
    constructor(proto: HttpRoomProto.GetRoomInfoResp) : this(
            roomId = proto.roomId,
            showId = proto.prettyId ?: "",
            imageUrl = proto.image ?: "",
            type = TypeConstructor.createRoomType(proto.type),
            tagId = proto.tag,
            country = proto.country,
            countryCode = proto.countryCode,
            countryName = proto.countryName,
            region = TypeConstructor.createRegionType(proto.region),
            name = proto.name ?: "",
            announcement = proto.notice ?: "",
            onlineCount = proto.onlineCnt,
            isOfficial = (proto.official == 1),
            hasFollow = proto.isHost == 1 || proto.followed == 1 || proto.followed == 2,
            hasJoinMember = proto.isHost == 1 || proto.followed == 2,
            isOwner = proto.isHost == 1,
            level = proto.level,
            exp = proto.exp,
            currentLevelMaxExp = proto.expLevelMax,
            dues = proto.dues,
            minDues = proto.minDues,
            maxDues = proto.maxDues,
            memberCount = proto.memberCnt,
            micCountList = proto.micNumList,
            onMicTypeList = proto.allLiveList
                    ?.filterNotNull()
                    ?.map { TypeConstructor.createRoomOnMicType(it) }
                    ?: listOf(),
            currentMixCount = proto.currentMicNum,
            currentOnMicType = TypeConstructor.createRoomOnMicType(proto.currentAllLive),
            backgroundId = proto.backgroundId,
            backgroundUrl = proto.backgroundImage ?: "",
            backgroundFrameUrl = MajlisMemoryUtil.getAnimationUrl(proto.backgroundAnimation ?: ""),
            backgroundExpiredInMillis = proto.backgroundExpired * 1000,
            tagContent = proto.tagContent ?: "",
            memberGroupName = proto.memberGroupName ?: "",
            memberLevel = proto.memberLevel,
            canAdminLockMic = (proto.adminLockMicState == 1),
            canAdminSetLuckyNumber = (proto.adminUpdateLuckyNumber == 1),
            canAdminSetLuckyDraw = (proto.adminUpdateLottery == 1),
            canAdminSetTimeCount = (proto.adminUpdateTimerCtl == 1),
            canAdminSetBackground = (proto.adminUpdateBackground == 1),
            memberGroupIntegral = proto.memberGroupIntegral,
            uniqueIdLevelType = TypeConstructor.createUniqueIdLevelType(proto.prettyLevel),
            timeInfo = TimeInfo(proto.timeInfo)
    )

    /**
     * Derived from level only and never stored or parcelled. Levels 99 and 120 both count as full;
     * 98 does not.
     */
    val isFullLevel: Boolean
        get() = level >= 99

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR. Naming the
     * companion object CREATOR gives the class that field.
     */
    companion object CREATOR : Parcelable.Creator<RoomProfileModel> {
        /**
         * Reads values in exactly the order and with exactly the types writeToParcel writes them.
         * Reading one field out of step shifts every later read. Strings read back as null throw
         * at the !!, and an enum name that no longer exists makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel): RoomProfileModel {
            val roomId = source.readLong()
            val showId = source.readString()!!
            val imageUrl = source.readString()!!
            val type = RoomType.valueOf(source.readString()!!)
            val tagId = source.readLong()
            val country = source.readInt()
            val countryCode = source.readString()!!
            val countryName = source.readString()!!
            val region = RegionType.valueOf(source.readString()!!)
            val name = source.readString()!!
            val announcement = source.readString()!!
            val onlineCount = source.readInt()
            val isOfficial = (source.readInt() != 0)
            val hasFollow = (source.readInt() != 0)
            val hasJoinMember = (source.readInt() != 0)
            val isOwner = (source.readInt() != 0)
            val level = source.readInt()
            val exp = source.readLong()
            val currentLevelMaxExp = source.readLong()
            val dues = source.readInt()
            val minDues = source.readInt()
            val maxDues = source.readInt()
            val memberCount = source.readInt()
            // The list arrives as an int count followed by that many ints, matching writeToParcel.
            // A count of 0 yields an empty list.
            val micCountList = mutableListOf<Int>().apply {
                val size = source.readInt()
                repeat(size) {
                    add(source.readInt())
                }
            }
            // Each mic rule is stored as its enum name after a count prefix and is rebuilt with
            // valueOf. Renaming an OnMicRuleType constant therefore breaks reading any parcel
            // written before the rename.
            val onMicTypeList = mutableListOf<OnMicRuleType>().apply {
                val size = source.readInt()
                repeat(size) {
                    add(OnMicRuleType.valueOf(source.readString()!!))
                }
            }
            val currentMixCount = source.readInt()
            // Read after currentMixCount because writeToParcel writes them in that order.
            val currentOnMicType = OnMicRuleType.valueOf(source.readString()!!)
            val backgroundId = source.readLong()
            val backgroundUrl = source.readString()!!
            val backgroundFrameUrl = source.readString()!!
            val backgroundExpiredInMillis = source.readLong()
            val tagContent = source.readString()!!
            val memberGroupName = source.readString()!!
            val memberLevel = source.readInt()
            val canAdminLockMic = (source.readInt() != 0)
            val canAdminSetLuckyNumber = (source.readInt() != 0)
            val canAdminSetLuckyDraw = (source.readInt() != 0)
            val canAdminSetTimeCount = (source.readInt() != 0)
            val canAdminSetBackground = (source.readInt() != 0)
            val memberGroupIntegral = source.readLong()
            val uniqueIdLevelType = UniqueIdLevelType.valueOf(source.readString()!!)
            // TimeInfo is read last by its own creator, which consumes exactly the values its
            // writeToParcel wrote at the end of this parcel.
            val timeInfo = TimeInfo.CREATOR.createFromParcel(source)
            // Named arguments keep each local bound to the right property, even though the locals
            // were read in parcel order.
            return RoomProfileModel(
                    roomId = roomId,
                    showId = showId,
                    imageUrl = imageUrl,
                    type = type,
                    tagId = tagId,
                    country = country,
                    countryCode = countryCode,
                    countryName = countryName,
                    region = region,
                    name = name,
                    announcement = announcement,
                    onlineCount = onlineCount,
                    isOfficial = isOfficial,
                    hasFollow = hasFollow,
                    hasJoinMember = hasJoinMember,
                    isOwner = isOwner,
                    level = level,
                    exp = exp,
                    currentLevelMaxExp = currentLevelMaxExp,
                    dues = dues,
                    minDues = minDues,
                    maxDues = maxDues,
                    memberCount = memberCount,
                    micCountList = micCountList,
                    onMicTypeList = onMicTypeList,
                    currentMixCount = currentMixCount,
                    currentOnMicType = currentOnMicType,
                    backgroundId = backgroundId,
                    backgroundUrl = backgroundUrl,
                    backgroundFrameUrl = backgroundFrameUrl,
                    backgroundExpiredInMillis = backgroundExpiredInMillis,
                    tagContent = tagContent,
                    memberGroupName = memberGroupName,
                    memberLevel = memberLevel,
                    canAdminLockMic = canAdminLockMic,
                    canAdminSetLuckyNumber = canAdminSetLuckyNumber,
                    canAdminSetLuckyDraw = canAdminSetLuckyDraw,
                    canAdminSetTimeCount = canAdminSetTimeCount,
                    canAdminSetBackground = canAdminSetBackground,
                    memberGroupIntegral = memberGroupIntegral,
                    uniqueIdLevelType = uniqueIdLevelType,
                    timeInfo = timeInfo
            )
        }

        /**
         * Required by Parcelable.Creator for typed-array unparcelling; the slots start out null.
         */
        override fun newArray(size: Int): Array<RoomProfileModel?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares every constructor property, one by one. Any change here must be mirrored in
     * hashCode, so that equal models always give equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomProfileModel) return false

        if (roomId != other.roomId) return false
        if (showId != other.showId) return false
        if (imageUrl != other.imageUrl) return false
        if (type != other.type) return false
        if (tagId != other.tagId) return false
        if (country != other.country) return false
        if (countryCode != other.countryCode) return false
        if (countryName != other.countryName) return false
        if (region != other.region) return false
        if (name != other.name) return false
        if (announcement != other.announcement) return false
        if (onlineCount != other.onlineCount) return false
        if (isOfficial != other.isOfficial) return false
        if (hasFollow != other.hasFollow) return false
        if (hasJoinMember != other.hasJoinMember) return false
        if (isOwner != other.isOwner) return false
        if (level != other.level) return false
        if (exp != other.exp) return false
        if (currentLevelMaxExp != other.currentLevelMaxExp) return false
        if (dues != other.dues) return false
        if (minDues != other.minDues) return false
        if (maxDues != other.maxDues) return false
        if (memberCount != other.memberCount) return false
        // List inequality compares contents element by element in order, so two models with the
        // same mic counts in a different order are not equal.
        if (micCountList != other.micCountList) return false
        if (onMicTypeList != other.onMicTypeList) return false
        if (currentMixCount != other.currentMixCount) return false
        if (currentOnMicType != other.currentOnMicType) return false
        if (backgroundId != other.backgroundId) return false
        if (backgroundUrl != other.backgroundUrl) return false
        if (backgroundFrameUrl != other.backgroundFrameUrl) return false
        if (backgroundExpiredInMillis != other.backgroundExpiredInMillis) return false
        if (tagContent != other.tagContent) return false
        if (memberGroupName != other.memberGroupName) return false
        if (memberLevel != other.memberLevel) return false
        if (canAdminLockMic != other.canAdminLockMic) return false
        if (canAdminSetLuckyNumber != other.canAdminSetLuckyNumber) return false
        if (canAdminSetLuckyDraw != other.canAdminSetLuckyDraw) return false
        if (canAdminSetTimeCount != other.canAdminSetTimeCount) return false
        if (canAdminSetBackground != other.canAdminSetBackground) return false
        if (memberGroupIntegral != other.memberGroupIntegral) return false
        if (uniqueIdLevelType != other.uniqueIdLevelType) return false
        // Delegates to TimeInfo.equals, which compares all six of its fields.
        if (timeInfo != other.timeInfo) return false

        return true
    }

    /**
     * Folds each property into the result as result = 31 * result + hash, in the same order equals
     * compares them. Int overflow simply wraps, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + showId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + tagId.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + announcement.hashCode()
        result = 31 * result + onlineCount.hashCode()
        // Booleans contribute 1 or 0 rather than Boolean.hashCode, which is enough as long as
        // equals compares the same flags.
        result = 31 * result + (if (isOfficial) 1 else 0)
        result = 31 * result + (if (hasFollow) 1 else 0)
        result = 31 * result + (if (hasJoinMember) 1 else 0)
        result = 31 * result + (if (isOwner) 1 else 0)
        result = 31 * result + level.hashCode()
        result = 31 * result + exp.hashCode()
        result = 31 * result + currentLevelMaxExp.hashCode()
        result = 31 * result + dues.hashCode()
        result = 31 * result + minDues.hashCode()
        result = 31 * result + maxDues.hashCode()
        result = 31 * result + memberCount.hashCode()
        result = 31 * result + micCountList.hashCode()
        result = 31 * result + onMicTypeList.hashCode()
        result = 31 * result + currentMixCount.hashCode()
        result = 31 * result + currentOnMicType.hashCode()
        result = 31 * result + backgroundId.hashCode()
        result = 31 * result + backgroundUrl.hashCode()
        result = 31 * result + backgroundFrameUrl.hashCode()
        result = 31 * result + backgroundExpiredInMillis.hashCode()
        result = 31 * result + tagContent.hashCode()
        result = 31 * result + memberGroupName.hashCode()
        result = 31 * result + memberLevel.hashCode()
        result = 31 * result + (if (canAdminLockMic) 1 else 0)
        result = 31 * result + (if (canAdminSetLuckyNumber) 1 else 0)
        result = 31 * result + (if (canAdminSetLuckyDraw) 1 else 0)
        result = 31 * result + (if (canAdminSetTimeCount) 1 else 0)
        result = 31 * result + (if (canAdminSetBackground) 1 else 0)
        result = 31 * result + memberGroupIntegral.hashCode()
        result = 31 * result + uniqueIdLevelType.hashCode()
        // The nested TimeInfo contributes through its own hashCode, which covers the same fields
        // its equals compares.
        result = 31 * result + timeInfo.hashCode()
        return result
    }

    /**
     * Appends every property in constructor order, with the result of an s.d call placed before
     * each value, and closes the text with ')'.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(s.d(byteArrayOf(), "")).append(roomId).append(s.d(byteArrayOf(), "")).append(showId).append(s.d(byteArrayOf(), "")).append(imageUrl).append(s.d(byteArrayOf(), "")).append(type).append(s.d(byteArrayOf(), "")).append(tagId).append(s.d(byteArrayOf(), "")).append(country).append(s.d(byteArrayOf(), ""))
        sb.append(countryCode).append(s.d(byteArrayOf(), "")).append(countryName).append(s.d(byteArrayOf(), "")).append(region).append(s.d(byteArrayOf(), "")).append(name).append(s.d(byteArrayOf(), "")).append(announcement).append(s.d(byteArrayOf(), "")).append(onlineCount).append(s.d(byteArrayOf(), ""))
        sb.append(isOfficial).append(s.d(byteArrayOf(), "")).append(hasFollow).append(s.d(byteArrayOf(), "")).append(hasJoinMember).append(s.d(byteArrayOf(), "")).append(isOwner).append(s.d(byteArrayOf(), "")).append(level).append(s.d(byteArrayOf(), "")).append(exp).append(s.d(byteArrayOf(), "")).append(currentLevelMaxExp).append(s.d(byteArrayOf(), ""))
        sb.append(dues).append(s.d(byteArrayOf(), "")).append(minDues).append(s.d(byteArrayOf(), "")).append(maxDues).append(s.d(byteArrayOf(), "")).append(memberCount)
        sb.append(s.d(byteArrayOf(), "")).append(micCountList).append(s.d(byteArrayOf(), "")).append(onMicTypeList).append(s.d(byteArrayOf(), "")).append(currentMixCount).append(s.d(byteArrayOf(), "")).append(currentOnMicType).append(s.d(byteArrayOf(), "")).append(backgroundId).append(s.d(byteArrayOf(), "")).append(backgroundUrl).append(s.d(byteArrayOf(), ""))
        sb.append(backgroundFrameUrl).append(s.d(byteArrayOf(), "")).append(backgroundExpiredInMillis).append(s.d(byteArrayOf(), "")).append(tagContent).append(s.d(byteArrayOf(), "")).append(memberGroupName).append(s.d(byteArrayOf(), "")).append(memberLevel).append(s.d(byteArrayOf(), ""))
        sb.append(canAdminLockMic).append(s.d(byteArrayOf(), "")).append(canAdminSetLuckyNumber).append(s.d(byteArrayOf(), "")).append(canAdminSetLuckyDraw).append(s.d(byteArrayOf(), "")).append(canAdminSetTimeCount).append(s.d(byteArrayOf(), "")).append(canAdminSetBackground).append(s.d(byteArrayOf(), "")).append(memberGroupIntegral)
        sb.append(s.d(byteArrayOf(), "")).append(uniqueIdLevelType)
        sb.append(s.d(byteArrayOf(), "")).append(timeInfo)
        sb.append(')')
        return sb.toString()
    }

    /**
     * Defines the parcel layout that createFromParcel reads back in the same order. Primitives go
     * out with their matching write calls, strings and enum names through writeString, and
     * booleans as ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(roomId)
        dest.writeString(showId)
        dest.writeString(imageUrl)
        // Enums are stored by name, not by ordinal, so reordering constants is safe but renaming
        // them is not.
        dest.writeString(type.name)
        dest.writeLong(tagId)
        dest.writeInt(country)
        dest.writeString(countryCode)
        dest.writeString(countryName)
        dest.writeString(region.name)
        dest.writeString(name)
        dest.writeString(announcement)
        dest.writeInt(onlineCount)
        // Booleans are written as 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if (isOfficial) 1 else 0)
        dest.writeInt(if (hasFollow) 1 else 0)
        dest.writeInt(if (hasJoinMember) 1 else 0)
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeInt(level)
        dest.writeLong(exp)
        dest.writeLong(currentLevelMaxExp)
        dest.writeInt(dues)
        dest.writeInt(minDues)
        dest.writeInt(maxDues)
        dest.writeInt(memberCount)
        // A size prefix is written before the elements so that the reader knows how many ints to
        // consume.
        dest.writeInt(micCountList.size)
        micCountList.forEach {
            dest.writeInt(it)
        }
        // Same count-then-items layout as micCountList, using enum names as the items.
        dest.writeInt(onMicTypeList.size)
        onMicTypeList.forEach {
            dest.writeString(it.name)
        }
        dest.writeInt(currentMixCount)
        dest.writeString(currentOnMicType.name)
        dest.writeLong(backgroundId)
        dest.writeString(backgroundUrl)
        dest.writeString(backgroundFrameUrl)
        dest.writeLong(backgroundExpiredInMillis)
        dest.writeString(tagContent)
        dest.writeString(memberGroupName)
        dest.writeInt(memberLevel)
        dest.writeInt(if (canAdminLockMic) 1 else 0)
        dest.writeInt(if (canAdminSetLuckyNumber) 1 else 0)
        dest.writeInt(if (canAdminSetLuckyDraw) 1 else 0)
        dest.writeInt(if (canAdminSetTimeCount) 1 else 0)
        dest.writeInt(if (canAdminSetBackground) 1 else 0)
        dest.writeLong(memberGroupIntegral)
        dest.writeString(uniqueIdLevelType.name)
        // TimeInfo writes itself last, with the same flags. The outer reader hands the remaining
        // values to TimeInfo.CREATOR.
        timeInfo.writeToParcel(dest, flags)
    }


    /**
     * Timer settings nested inside the room profile. It is built from the proto's TimerInfo, and
     * it also parcels itself so that RoomProfileModel can embed it at the end of its own parcel.
     */
    data class TimeInfo(
            val timerState: Int,
            val timerType: Int,
            val timeSite:Long,
            val timerValueSet: Long,
            val from: Long,
            val name: String
    ) : Parcelable {

        /**
         * Copies each TimerInfo field one to one, with no null handling or conversion.
         */
        constructor(timeInfo:HttpRoomProto.TimerInfo):this(
                timerState = timeInfo.timerState,
                timerType = timeInfo.timerType,
                timeSite = timeInfo.timeSite,
                timerValueSet = timeInfo.timerValueSet,
                from = timeInfo.from,
                name = timeInfo.name
        )

        /**
         * Unlike the outer model, the nested companion only needs to be reachable as
         * TimeInfo.CREATOR, which RoomProfileModel.createFromParcel calls directly.
         */
        companion object CREATOR : Parcelable.Creator<RoomProfileModel.TimeInfo> {
            // Positional arguments are read in writeToParcel's order: two ints, three longs and
            // then a string. The constructor parameters must keep that same order, since nothing
            // is named here.
            override fun createFromParcel(source: Parcel) = RoomProfileModel.TimeInfo(
                    source.readInt(),
                    source.readInt(),
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readString()!!
            )

            // Required by Parcelable.Creator; every slot starts out null.
            override fun newArray(size: Int): Array<TimeInfo?> = arrayOfNulls(size)
        }

        /**
         * Returns 0 because TimeInfo parcels no file descriptors.
         */
        override fun describeContents(): Int = 0


        /**
         * Compares all six properties. It must stay in step with hashCode, because
         * RoomProfileModel's own equality and hash depend on both.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoomProfileModel.TimeInfo) return false

            if (timerState != other.timerState) return false
            if (timerType != other.timerType) return false
            if (timeSite != other.timeSite) return false
            if (timerValueSet != other.timerValueSet) return false
            if (from != other.from) return false
            if (name != other.name) return false

            return true
        }

        /**
         * Starts from timerState's raw int and folds in the rest with the factor 31, in the same
         * order as equals.
         */
        override fun hashCode(): Int {
            var result = timerState
            result = 31 * result + timerType
            result = 31 * result + timeSite.hashCode()
            result = 31 * result + timerValueSet.hashCode()
            result = 31 * result + from.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        /**
         * Appends the six properties in constructor order, with the result of an s.d call before
         * each value; unlike the outer toString, it adds no closing character.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(s.d(byteArrayOf(),"")).append(timerState).append(s.d(byteArrayOf(),"")).append(timerType).append(s.d(byteArrayOf(),""))
                    .append(timeSite).append(s.d(byteArrayOf(),"")).append(timerValueSet).append(s.d(byteArrayOf(),""))
                    .append(from).append(s.d(byteArrayOf(),"")).append(name)
            return sb.toString()
        }

        /**
         * Writes exactly what CREATOR.createFromParcel reads, in the same order. Any change here
         * shifts the outer RoomProfileModel parcel as well, because this method is called from the
         * outer writeToParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(timerState)
            dest.writeInt(timerType)
            dest.writeLong(timeSite)
            dest.writeLong(timerValueSet)
            dest.writeLong(from)
            dest.writeString(name)
        }
    }

}
