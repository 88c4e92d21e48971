/*
 * Turns a room-info change notification into an immutable Kotlin value, either from a long-link
 * protobuf message or from internal factories for one-field changes. The protobuf constructor
 * replaces null strings with "", maps each integer flag to true only when it equals 1, and
 * converts raw enum codes through TypeConstructor. changeType names the fields a notification
 * carries. The factories fill only their own field and set every other field to empty, zero, false
 * or UNKNOWN, so consumers should read fields by changeType. localImageUrl is the only mutable
 * property and only code in this module can set it.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.AudioSupporterType
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.type.TypeConstructor

/**
 * Because localImageUrl is a primary-constructor property of a data class, it takes part in
 * equals, hashCode, copy and toString, so setting it changes how two instances compare.
 */
data class RoomInfoChangeModel(
    val changeType: List<RoomInfoChangeType>,
    val id: Long,
    val imageUrl: String,
    internal var localImageUrl: String? = null,
    val name: String,
    val announcement: String,
    val region: RegionType,
    val canSetPwd: Boolean,
    val hasSetPwd: Boolean,
    val roomType: RoomType,
    val onMicType: OnMicRuleType,
    val micQuantity: Int,
    val dues: Int,
    val minDues: Int,
    val level: Int,
    val backgroundId: Long,
    val backgroundUrl: String,
    val audioType: AudioSupporterType,
    val memberGroupName: String,
    val memberNum: Long,
    val canAdminLockMic: Boolean,
    val canAdminSetLuckyNumber: Boolean,
    val canAdminSetLuckyDraw: Boolean,
    val canAdminSetTimeCount: Boolean,
    val canAdminSetBackground: Boolean,
) {
    /**
     * A null typeValueList gives an empty changeType, and null entries are dropped before they are
     * mapped. A flag holding 2 maps to false just as 0 does, since only 1 counts. localImageUrl is
     * not set here, so it starts as null.
     */
    constructor(proto: LongLinkClientProto.NotifyRoomInfoChange) : this(
        changeType = proto.typeValueList?.filterNotNull()?.map { TypeConstructor.createRoomInfoChangeType(it) } ?: emptyList(),
        id = proto.roomId,
        imageUrl = proto.image ?: "",
        name = proto.name ?: "",
        announcement = proto.notice ?: "",
        region = TypeConstructor.createRegionType(proto.region),
        canSetPwd = proto.canSetPwd == 1,
        hasSetPwd = proto.isPwdRoom == 1,
        roomType = TypeConstructor.createRoomType(proto.roomType),
        onMicType = TypeConstructor.createRoomOnMicType(proto.micUpType),
        micQuantity = proto.micNumber,
        dues = proto.dues,
        minDues = proto.minDues,
        level = proto.level,
        backgroundId = proto.backgroundId,
        backgroundUrl = proto.backgroundImage ?: "",
        audioType = TypeConstructor.createAudioSupportType(proto.audio),
        memberGroupName = proto.memberGroupName ?: "",
        memberNum = proto.memberNumber,
        canAdminLockMic = proto.adminLockMicState == 1,
        canAdminSetLuckyNumber = proto.adminUpdateLuckyNumber == 1,
        canAdminSetLuckyDraw = proto.adminUpdateLottery == 1,
        canAdminSetTimeCount = proto.adminUpdateTimerCtl == 1,
        canAdminSetBackground = proto.adminUpdateBackground == 1,
    )

    // Public read access to the module-internal local image path
    fun getLocalImageUrl(): String? = localImageUrl

    /**
     * These factories build local notifications for a single field and can only be called from
     * inside this module.
     */
    companion object {

        /**
         * For example, createBackgroundChangeModel(5, 12, "bg") gives changeType [BACKGROUND], id
         * 5, backgroundId 12 and backgroundUrl "bg", with micQuantity 0 and every flag false.
         */
        internal fun createBackgroundChangeModel(
            roomId: Long,
            backgroundId: Long,
            backgroundUrl: String,
        ) = RoomInfoChangeModel(
            changeType = listOf(RoomInfoChangeType.BACKGROUND),
            id = roomId,
            imageUrl = "",
            name = "",
            announcement = "",
            region = RegionType.UNKNOWN,
            canSetPwd = false,
            hasSetPwd = false,
            roomType = RoomType.UNKNOWN,
            onMicType = OnMicRuleType.UNKNOWN,
            micQuantity = 0,
            dues = 0,
            minDues = 0,
            level = 0,
            backgroundId = backgroundId,
            backgroundUrl = backgroundUrl,
            audioType = AudioSupporterType.UNKNOWN,
            memberGroupName = "",
            memberNum = 0,
            canAdminLockMic = false,
            canAdminSetLuckyNumber = false,
            canAdminSetLuckyDraw = false,
            canAdminSetTimeCount = false,
            canAdminSetBackground = false,
        )

        /**
         * Unlike the background factory, this one sets backgroundId to 0 and backgroundUrl to "".
         * A consumer that ignores changeType would read those as real background values.
         */
        internal fun createMicQuantityChangeModel(
            roomId: Long,
            micQuantity: Int,
        ) = RoomInfoChangeModel(
            changeType = listOf(RoomInfoChangeType.MIC_QUANTITY),
            id = roomId,
            imageUrl = "",
            name = "",
            announcement = "",
            region = RegionType.UNKNOWN,
            canSetPwd = false,
            hasSetPwd = false,
            roomType = RoomType.UNKNOWN,
            onMicType = OnMicRuleType.UNKNOWN,
            micQuantity = micQuantity,
            dues = 0,
            minDues = 0,
            level = 0,
            backgroundId = 0,
            backgroundUrl = "",
            audioType = AudioSupporterType.UNKNOWN,
            memberGroupName = "",
            memberNum = 0,
            canAdminLockMic = false,
            canAdminSetLuckyNumber = false,
            canAdminSetLuckyDraw = false,
            canAdminSetTimeCount = false,
            canAdminSetBackground = false,
        )
    }
}
