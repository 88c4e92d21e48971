package com.common.support.majlis.core.resp

object NotificationCode {
    const val LOCAL_EXIT_ROOM = 10000  // 主动退出频道

    // room notifications (BusinessNotify msg_head) handed to the room engines
    const val USER_LOGIN_ROOM = 4002
    const val USER_ON_MIC = 4006
    const val INVITED_ON_MIC = 4008
    const val USER_DOWN_MIC = 4010
    const val KICKED_DOWN_MIC = 4012
    const val TOGGLE_MIC_NUM = 4014
    const val LOCK_MIC = 4016
    const val UNLOCK_MIC = 4018
    const val USER_LOGOUT_ROOM = 4020
    const val ROOM_FORBID = 4026
    const val KICK_OUT_ROOM = 4028
    const val CANCEL_MANAGER = 4032
    const val UPGRADE_TO_MANAGER = 4036
    const val INVITED_TO_MEMBER = 4038
    const val REMOVE_MEMBER = 4040
    const val JOIN_MEMBER = 4042
    const val LEAVE_MEMBER = 4044
    const val MEMBER_LEVEL_CHANGE = 4046
    const val SEND_TEXT_MSG = 4053
    const val SEND_GIFT = 4061
    const val UNLOCK_AND_UP_MIC = 4071
    const val BATCH_SEND_GIFT = 4078
    const val MIC_EMOJI = 4090
    const val LUCKY_NUMBER = 4093
    const val SEND_MAGIC_CARD = 4097
    const val ROOM_USER_INFO_CHANGE = 4101
    const val SEND_CHAT_EMOJI = 4104
    const val SEND_AVATAR_FRAME = 4106
    const val SEND_PICTURE = 4108
    const val ROOM_ACTIVITY_STATUS = 4111
    const val LUCKY_DRAW_RESULT = 4907
    const val LUCKY_NUMBER_SETTING = 4911
    const val TIMER_CTL = 4914
    const val ROOM_INFO_CHANGE = 4200
    const val CONTRIBUTE_CHANGE = 4201
    const val CONTRIBUTE_TOP5_CHANGE = 4202
    const val NEW_USER_IN_ROOM = 4203
    const val NEW_USER_REWARD = 4204
    const val WEAR_PROP = 4205
    const val ROOM_DELETED = 4206 // body: LongLinkRoomProto.RoomView of the deleted room
    const val LUCKY_GIFT_POPUP = 4207
    const val LUCKY_GIFT_BROADCAST = 4208

    // system notices to the user and the passport (MajlisCoreEngine's system and pass engines)
    const val SYSTEM_USER_BLOCK = 4301 // body: LongLinkClientProto.NoticeSystemUserBlock
    const val SYSTEM_USER_BAN = 4302 // body: LongLinkClientProto.NotifySystemUserBan
    const val USER_LEVEL_UPGRADE = 4303 // body: LongLinkClientProto.NotifyUserLevelUpgrade
    const val PASSPORT_LEVEL_REWARD = 4304 // body: LongLinkClientProto.NotifyPassportLevelReward

    // the user's own state and private chat (user, wallet, VIP and chat engines)
    const val USER_ASSET_CHANGE = 4401 // body: LongLinkClientProto.NotifyUserAssetChange
    const val USER_INFO_CHANGE = 4402 // body: LongLinkClientProto.NotifyUserInfoChange
    const val USER_STATUS_CHANGE = 4403 // body: LongLinkClientProto.NotifyUserStatusChange
    const val USER_RED_DOT = 4404 // body: LongLinkClientProto.NotifyUserRedDotMessage
    const val USER_ROYAL_LEVEL_CHANGE = 4405 // body: LongLinkClientProto.NotifyUserRoyalLevelChange
    const val CHAT_MSG = 4406 // body: HttpApiWebExtraProto.ChatMsgNotify
}
