/*
 * Wraps a LongLinkRoomProto.RoomView as a room snapshot, copying each field once at construction
 * and turning its int codes into typed values through TypeConstructor. Properties with an internal
 * setter can be updated later by code in the same module. roomId, showId, the audio settings, the
 * lucky-number config and the group and channel names stay fixed.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.data.bean.LuckyNumberConfigInfoBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto
import com.common.support.majlis.core.type.AudioSupporterType
import com.common.support.majlis.core.type.MicType
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.utils.logD

import ijiami_majlis.s.s.s

class RoomInfoModel(proto: LongLinkRoomProto.RoomView) {
    val roomId: Long = proto.roomId
    /**
     * A nullable proto string falls back to "" here, and the same applies to name, imageUrl,
     * announcement and backgroundUrl.
     */
    val showId: String = proto.prettyId ?: ""
    var name: String = proto.name ?: ""
        internal set
    var level: Int = proto.level
        internal set
    var imageUrl: String = proto.image ?: ""
        internal set
    var micType: MicType = TypeConstructor.createMicType(proto.micType)
        internal set
    var region: RegionType = TypeConstructor.createRegionType(proto.region)
        internal set
    var announcement: String = proto.notice ?: ""
        internal set
    var backgroundUrl: String = proto.background ?: ""
        internal set
    val audioSupport: AudioSupporterType = TypeConstructor.createAudioSupportType(proto.audio)
    val audioSupportKey: String = proto.channelKey ?: ""
    var currentOnMicType: OnMicRuleType = TypeConstructor.createRoomOnMicType(proto.micOnType)
        internal set

    /**
     * Only the value 1 marks a password room, and 0 or any other code gives false. canSetPwd
     * follows the same rule.
     */
    var hasPwd: Boolean = proto.isPwdRoom == 1
        internal set

    var canSetPwd: Boolean = proto.canSetPwd == 1
        internal set

    var type: RoomType = TypeConstructor.createRoomType(proto.roomType)
        internal set

    var micCount: Int = proto.micNumber
        internal set

    val memberGroupName: String = proto.memberGroupName

    val channelName: String=proto.channelName

    val luckyNumberConfigInfoBean = LuckyNumberConfigInfoBean(proto.luckyNumberGameModeConfigInfo)


    /**
     * Logs the lucky-number range type value at debug level each time a room model is built.
     */
    init {
        logD { s.d(byteArrayOf(), "") + proto.luckyNumberGameModeConfigInfo.rangeTypeValue }
    }
}
