/*
 * Connects the room's notification sources to the message list of MsgEngineImpl. start launches
 * collectors in the engine's scope for the text, chat-emoji, gift, avatar-frame and passport-level
 * flows, and registers parsers for long-link notification codes through onNotify. Each parser
 * turns the raw protobuf bytes into a model. Its action then wraps that model in a list model and
 * appends it with addDataAndEmit, or updates messages already listed through the engine's update
 * methods, or does both. Models without a msgId of their own get one from createLocalMsgId. Each
 * call to start launches a further set of collectors, so it belongs once per engine.
 */
package com.common.support.majlis.core.engine.msg

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.AvatarFrameMsgModel
import com.common.support.majlis.core.data.notification.AvatarFrameMsgReplyModel
import com.common.support.majlis.core.data.notification.BatchGiftMsgModel
import com.common.support.majlis.core.data.notification.BatchGiftMsgReplyModel
import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.CancelManagerModel
import com.common.support.majlis.core.data.notification.ChatMsgModel
import com.common.support.majlis.core.data.notification.ChatMsgReplyModel
import com.common.support.majlis.core.data.notification.ContributeChangeModel
import com.common.support.majlis.core.data.notification.ContributeTop5ChangeModel
import com.common.support.majlis.core.data.notification.ContributeTop5ChangeMsgModel
import com.common.support.majlis.core.data.notification.CountdownStateModel
import com.common.support.majlis.core.data.notification.CountdownTimerMsgModel
import com.common.support.majlis.core.data.notification.GiftMsgModel
import com.common.support.majlis.core.data.notification.GiftMsgReplyModel
import com.common.support.majlis.core.data.notification.JoinMemberModel
import com.common.support.majlis.core.data.notification.LuckyDrawModel
import com.common.support.majlis.core.data.notification.LuckyDrawMsgModel
import com.common.support.majlis.core.data.notification.LuckyNumberModel
import com.common.support.majlis.core.data.notification.LuckyNumberMsgModel
import com.common.support.majlis.core.data.notification.MagicCardMsgModel
import com.common.support.majlis.core.data.notification.MagicCardMsgReplyModel
import com.common.support.majlis.core.data.notification.MemberLevelChangeModel
import com.common.support.majlis.core.data.notification.MemberLevelChangeMsgModel
import com.common.support.majlis.core.data.notification.NewManagerMsgModel
import com.common.support.majlis.core.data.notification.NewMemberMsgModel
import com.common.support.majlis.core.data.notification.NewUserInRoomModel
import com.common.support.majlis.core.data.notification.NewUserInRoomMsgModel
import com.common.support.majlis.core.data.notification.PassMsgModel
import com.common.support.majlis.core.data.notification.PictureMsgReplyModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserInfoChangeModel
import com.common.support.majlis.core.data.notification.SendAvatarFrameModel
import com.common.support.majlis.core.data.notification.SendEmojiModel
import com.common.support.majlis.core.data.notification.SendEmojiMsgModel
import com.common.support.majlis.core.data.notification.SendEmojiMsgReplyModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.data.notification.SendTextMsgModel
import com.common.support.majlis.core.data.notification.TimerCtlModel
import com.common.support.majlis.core.data.notification.UpgradeToManagerModel
import com.common.support.majlis.core.data.notification.UserVipChangeModel
import com.common.support.majlis.core.data.notification.WearPropModel
import com.common.support.majlis.core.data.notification.mapToCountdownStateModel
import com.common.support.majlis.core.data.request.RoomInfoModel
import com.common.support.majlis.core.data.request.SendMagicCardModel
import com.common.support.majlis.core.engine.avatarframe.AvatarFrameEngine
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.passport.passportLevelFlowImpl
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.onNotify
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode

import java.nio.charset.StandardCharsets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Turns the room's notifications into the messages of the message list of [engine].
 */
internal class MsgNotificationHandler(
    private val engine: MsgEngineImpl,
    private val roomInfo: RoomInfoModel,
    private val roleEngine: RoleEngine,
    private val giftEngine: GiftEngine,
    private val avatarFrameEngine: AvatarFrameEngine
) {

    /**
     * Ids for messages built from models that carry no msgId.
     */
    private fun id() = engine.createLocalMsgId()

    private fun add(model: RoomMsgModel) = engine.addDataAndEmit(model)

    /**
     * Each collector is a coroutine in engine.engineScope. It ends only when the flow completes or
     * that scope is cancelled.
     */
    private fun <T> collect(flow: Flow<T>, action: (T) -> Unit) {
        engine.engineScope.launch { flow.collect { action(it) } }
    }

    /**
     * Registers code through the engine's onNotify extension, with a parser from the raw ByteArray
     * and the action to run on the parsed model.
     */
    private fun <T : Any> on(code: Int, parse: (ByteArray) -> T, action: (T) -> Unit) = engine.onNotify(code, parse) { action(it) }

    fun start() {
        // Text notifications may be plain texts or replies; textMsg decides which list model to
        // build.
        collect(sendTextMsgFlowImpl()) { add(textMsg(it)) }
        collect(sendEmojiMsgFlowImpl()) { add(SendEmojiMsgModel(it.msgId, it)) }
        // Gift flows are compared by room id, so only gifts sent in this room are listed and gifts
        // with any other room id are dropped; the batch-gift flow below is filtered the same way.
        collect(giftEngine.sendGiftFlow()) { if (it.room.roomId == roomInfo.roomId) add(GiftMsgModel(it.msgId, it)) }
        collect(giftEngine.batchSendGiftFlow()) { if (it.room.roomId == roomInfo.roomId) add(BatchGiftMsgModel(it.msgId, it)) }
        collect(avatarFrameEngine.sendAvatarFrameFlow()) { add(AvatarFrameMsgModel(it.msgId, it)) }
        // Only the current user's passport level changes make a message, and it gets a local id.
        collect(passportLevelFlowImpl()) { if (it.userId == MajlisConfig.userId) add(PassMsgModel(id(), it)) }
        // A magic card both adds a message and updates the card state shown on the listed messages
        // of its targets.
        on(NotificationCode.SEND_MAGIC_CARD, { SendMagicCardModel(LongLinkClientProto.NotifySendHeadWearCard.parseFrom(it)) }) {
            add(MagicCardMsgModel(it.msgId, it))
            // For example, a card sent to one user updates listOf(targetUser.id), while a card to
            // all users on mic updates every id in targetUserList.
            engine.updateDataListMagicCard(if (it.isToAllOnMic) it.targetUserList else listOf(it.targetUser.id), it.magicCardStateModel)
        }
        // This is the only notification handled without add; the engine decides how the received
        // picture enters the list.
        on(NotificationCode.SEND_PICTURE, { SendPictureModel(LongLinkClientProto.NotifySendImage.parseFrom(it)) }) {
            engine.handleReceivePictureMsg(it)
        }
        on(NotificationCode.LUCKY_NUMBER, { LuckyNumberModel(LongLinkClientProto.NotifyLuckyNumber.parseFrom(it)) }) {
            add(LuckyNumberMsgModel(id(), it))
        }
        on(NotificationCode.LUCKY_DRAW_RESULT, { LuckyDrawModel(LongLinkClientProto.NoticeLotteryResult.parseFrom(it)) }) {
            add(LuckyDrawMsgModel(id(), it))
        }
        // The timer notification is first mapped to a CountdownStateModel. Only its START and END
        // states make a message, and every other state is dropped.
        on(NotificationCode.TIMER_CTL, { TimerCtlModel(LongLinkClientProto.TimerCtlOpNotify.parseFrom(it)).mapToCountdownStateModel() }) {
            if (it.ctlState == CountdownStateModel.START || it.ctlState == CountdownStateModel.END) add(CountdownTimerMsgModel(id(), it))
        }
        on(NotificationCode.UPGRADE_TO_MANAGER, { UpgradeToManagerModel(LongLinkClientProto.NotifyRoomMemberUp.parseFrom(it)) }) {
            add(NewManagerMsgModel(id(), it.userId, it.userName))
            // Besides the new-manager message, messages already in the list get the user's role
            // set; cancel-manager below only clears it and adds no message.
            engine.updateDataListRole(it.userId, true)
        }
        on(NotificationCode.CANCEL_MANAGER, { CancelManagerModel(LongLinkClientProto.NotifyRoomManagerDown.parseFrom(it)) }) {
            engine.updateDataListRole(it.userId, false)
        }
        on(NotificationCode.JOIN_MEMBER, { JoinMemberModel(LongLinkClientProto.NotifyRoomMemberJoin.parseFrom(it)) }) {
            add(NewMemberMsgModel(id(), it.user))
            // Everyone sees the new-member message, but the engine's join state is set only when
            // the joiner is the current user.
            if (it.user.id == MajlisConfig.userId) engine.updateJoinMsgAndEmit(true)
        }
        on(NotificationCode.MEMBER_LEVEL_CHANGE, { MemberLevelChangeModel(LongLinkClientProto.NotifyRoomMemberLevelChange.parseFrom(it)) }) {
            add(MemberLevelChangeMsgModel(id(), it.user, it.level))
        }
        on(NotificationCode.NEW_USER_IN_ROOM, { NewUserInRoomModel(LongLinkClientProto.NotifyNewUserFirstEnterRoom.parseFrom(it)) }) {
            // The welcome prompt for a first-time visitor is added only when the notification is
            // for this room and the current user is owner or manager. Everyone else sees nothing.
            if (it.roomId == roomInfo.roomId && (roleEngine.isRoomOwner() || roleEngine.isRoomManager())) add(NewUserInRoomMsgModel(id(), it.user, false))
        }
        on(NotificationCode.CONTRIBUTE_CHANGE, { ContributeChangeModel(LongLinkClientProto.NotifyRoomContribChange.parseFrom(it)) }) {
            // The contribution, avatar-frame, royal-level and user-info notifications create no
            // message. They only call the engine's update methods on the existing list.
            engine.updateDataListContribute(it)
        }
        on(NotificationCode.CONTRIBUTE_TOP5_CHANGE, { ContributeTop5ChangeModel(LongLinkClientProto.NotifyRoomChatAreaMsg.parseFrom(it)) }) {
            add(ContributeTop5ChangeMsgModel(id(), it.roomId, it.userId, it.username, it.nowTop, it.lastTop, it.isDailyRanking, it.isWeeklyRanking))
        }
        on(NotificationCode.WEAR_PROP, { WearPropModel(LongLinkClientProto.NotifyPackGoodsChange.parseFrom(it)) }) {
            engine.updateDataListAvatarFrame(it)
        }
        on(NotificationCode.USER_ROYAL_LEVEL_CHANGE, { UserVipChangeModel(LongLinkClientProto.NotifyUserRoyalLevelChange.parseFrom(it)) }) {
            engine.updateDataListVipLevel(it.userId, it.vipLevel)
        }
        on(NotificationCode.ROOM_USER_INFO_CHANGE, { RoomUserInfoChangeModel(LongLinkClientProto.NoticeUserInfoChange.parseFrom(it)) }) {
            engine.updateDataListUserInfo(it.user)
        }
    }

    /** A text message, or a reply whose replied message is decoded from the reply's origin data. */
    private fun textMsg(m: SendTextMsgModel): RoomMsgModel {
        // Any non-empty replyMsgId makes this a reply, even when the origin data is empty. In that
        // case parseFrom yields a default proto for the quoted model.
        if (m.replyMsgId.isEmpty()) return ChatMsgModel(m.msgId, m)
        // replyOriginData holds the quoted notification's bytes as a String. ISO-8859-1 maps each
        // char from U+0000 to U+00FF to exactly one byte, so such a string turns back into the
        // same bytes.
        val bytes = m.replyOriginData.toByteArray(StandardCharsets.ISO_8859_1)
        // replyMsgHead chooses which notification proto the bytes are parsed as and which reply
        // model wraps the result, so the quoted message keeps its own type. For example, 4078L
        // parses a batch gift and yields BatchGiftMsgReplyModel. Any other head, unknown ones
        // included, is parsed as a text notification. A parseFrom that fails throws
        // InvalidProtocolBufferException out of textMsg.
        return when (m.replyMsgHead) {
            4061L -> GiftMsgReplyModel(m.msgId, m, SendGiftModel(LongLinkClientProto.NotifySendDiamondGift.parseFrom(bytes)))
            4078L -> BatchGiftMsgReplyModel(m.msgId, m, BatchSendGiftModel(LongLinkClientProto.NotifyBatchSendDiamondGift.parseFrom(bytes)))
            4097L -> MagicCardMsgReplyModel(m.msgId, m, SendMagicCardModel(LongLinkClientProto.NotifySendHeadWearCard.parseFrom(bytes)))
            4104L -> SendEmojiMsgReplyModel(m.msgId, m, SendEmojiModel(LongLinkClientProto.NotifySendGameExpression.parseFrom(bytes)))
            4106L -> AvatarFrameMsgReplyModel(m.msgId, m, SendAvatarFrameModel(LongLinkClientProto.NotifySendAvatarFrame.parseFrom(bytes)))
            4108L -> PictureMsgReplyModel(m.msgId, m, SendPictureModel(LongLinkClientProto.NotifySendImage.parseFrom(bytes)))
            else -> ChatMsgReplyModel(m.msgId, m, SendTextMsgModel(LongLinkClientProto.NotifySayText.parseFrom(bytes)))
        }
    }
}
