// Stand-in for the game's servers: one request's context (link, user, state) and the pushes of the stand-in server.
package standin.server

import com.common.support.majlis.core.resp.RespCode
import com.google.protobuf.MessageLite

/**
 * The msgHead of each push (BusinessNotify). A room action's push carries its request's code (4053 NotifySayText,
 * 4061 NotifySendDiamondGift, 4078 NotifyBatchSendDiamondGift, 4108 NotifySendImage ...); pushes that no request
 * causes directly are numbered from 4201 (room), 4301 (user) and 4401 (chat).
 */
object PushCode {
    const val USER_LOGIN_ROOM = 4000 // NoticeUserLog, to the others in the room
    const val USER_LOGOUT_ROOM = 4001 // NoticeUserLog
    const val MIC_UP = 4005 // NoticeUserMicUp
    const val INVITE_MIC = 4007 // NoticeInviteMicUp, to the invited user
    const val MIC_DOWN = 4009 // NoticeUserMicDown; reason 0 left, 1 kicked, 2 seat locked, 3 left the room
    const val KICK_MIC = 4011 // NoticeKickMic, to the kicked user
    const val CHANGE_MIC = 4013 // NoticeChangeMicOrder
    const val MIC_LOCKED = 4015 // NoticeMicLocked
    const val MIC_UNLOCKED = 4017 // NoticeMicUnLocked
    const val USER_SILENCE = 4025 // NotifyRoomUserSilence
    const val USER_KICK = 4027 // NotifyRoomUserKick
    const val MANAGER_DOWN = 4031 // NotifyRoomManagerDown
    const val MEMBER_UP = 4035 // NotifyRoomMemberUp (to manager)
    const val MEMBER_INVITE = 4037 // NotifyRoomMemberInvite, to the invited user
    const val MEMBER_REMOVE = 4039 // NotifyRoomMemberRemove
    const val MEMBER_JOIN = 4041 // NotifyRoomMemberJoin
    const val MEMBER_UNJOIN = 4043 // NotifyRoomMemberUnJoin
    const val SAY_TEXT = 4053 // NotifySayText (replies too), to the others in the room
    const val EXPRESSION = 4057 // NotifyExpression
    const val SEND_GIFT = 4061 // NotifySendDiamondGift
    const val MIC_UNLOCK_AND_UP = 4070 // NotifyMicUnlockAndUp
    const val BATCH_GIFT = 4078 // NotifyBatchSendDiamondGift
    const val MIC_EXPRESSION = 4090 // NotifyMicExpression
    const val HEAD_WEAR_CARD = 4097 // NotifySendHeadWearCard
    const val GAME_EXPRESSION = 4104 // NotifySendGameExpression
    const val AVATAR_FRAME = 4106 // NotifySendAvatarFrame
    const val SEND_IMAGE = 4108 // NotifySendImage
    const val TASK_COMPLETION = 4110 // NotifyTaskCompletion, to the user
    const val LUCKY_NUMBER = 4115 // NotifyLuckyNumber
    const val LOTTERY_RESULT = 4906 // NoticeLotteryResult
    const val LUCKY_NUMBER_SETTING = 4910 // NoticeSetLuckyNumberRange
    const val TIMER_CTL = 4913 // TimerCtlOpNotify
    const val ROOM_INFO_CHANGE = 4201 // NotifyRoomInfoChange
    const val ROOM_CONTRIB_CHANGE = 4202 // NotifyRoomContribChange
    const val ROOM_USER_INFO_CHANGE = 4203 // NoticeUserInfoChange
    const val USER_ASSET_CHANGE = 4301 // NotifyUserAssetChange, on the chat link
    const val USER_INFO_CHANGE = 4302 // NotifyUserInfoChange
    const val USER_LEVEL_UPGRADE = 4303 // NotifyUserLevelUpgrade
    const val USER_RED_DOT = 4304 // NotifyUserRedDotMessage
    const val USER_ROYAL_LEVEL_CHANGE = 4305 // NotifyUserRoyalLevelChange
    const val PACK_GOODS_CHANGE = 4307 // NotifyPackGoodsChange
    const val CHAT_MESSAGES = 4401 // LongLinkChatProto.PushMessages (wire form), on the chat link
}

/** The context of one request: its [link], the logged-in user [me] and the state; pushes go out through [server]. */
internal class Call(val server: StandInServer, val link: Link) {
    val world: World get() = server.world
    val me: User get() = link.user ?: fail(RespCode.REQ_ERR_USER_NOT_FOUND)

    fun room(id: Long): Room = world.rooms[id] ?: fail(RespCode.REQ_ERR_ROOM_NOT_FOUND)

    fun user(id: Long): User = world.users[id] ?: fail(RespCode.REQ_ERR_USER_NOT_FOUND)

    /** The room [me] is in, which must be [id] when that is given. */
    fun myRoom(id: Long = 0): Room {
        val room = world.rooms[me.roomId] ?: fail(RespCode.REQ_ERR_USER_NOT_IN_ROOM)
        if (id != 0L && id != room.id) fail(RespCode.REQ_ERR_USER_NOT_IN_ROOM)
        return room
    }

    /** Owner, or manager when [managers]; else refused. */
    fun Room.requireAdmin(managers: Boolean = true) {
        val role = role(me.id)
        if (role != OWNER && !(managers && role == MANAGER)) fail(RespCode.REQ_ERR_NO_PERMISSION)
    }

    fun toRoom(room: Room, code: Int, body: MessageLite, except: Long = 0) =
        room.online.filter { it != except }.forEach { server.push(it, code, body) }

    fun toUser(userId: Long, code: Int, body: MessageLite, kind: Kind = Kind.CHAT) = server.push(userId, code, body, kind)
}
