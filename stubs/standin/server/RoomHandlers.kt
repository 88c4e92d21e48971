// Stand-in for the game's servers: the room link's requests (SocketApi "4000".."4913") of the stand-in server.
package standin.server

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto as P
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import com.common.support.majlis.core.resp.NotificationCode as N
import com.common.support.majlis.core.resp.RespCode as E
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.StoreGoodsType
import java.util.UUID
import kotlin.concurrent.thread
import kotlin.random.Random

internal fun msgId() = UUID.randomUUID().toString()

private fun Call.seat(room: Room, seat: Int) = P.NoticeUserMicUp.newBuilder()
    .setMicUser(LongLinkUserProto.UserMicModel.newBuilder().setMicOrder(seat).setUserInfo(me.model(room))).build()

private fun Call.micList(room: Room) = room.seats.map { (seat, id) ->
    LongLinkUserProto.UserMicModel.newBuilder().setMicOrder(seat).setUserInfo(user(id).model(room)).setMicForbidden(seat in room.locked).build()
}

/** [me] enters [room], leaving the room it was in; the others in the room hear of it. */
private fun Call.enter(room: Room): Room {
    if (me.id in room.kicked) fail(E.REQ_ERR_KICKED_OUT)
    if (room.password.isNotEmpty() && room.role(me.id) < MANAGER && me.id !in room.unlocked) fail(E.REQ_ERR_ROOM_PWD_WRONG)
    if (me.roomId != room.id) {
        if (me.visited.isEmpty()) {
            toRoom(room, N.NEW_USER_IN_ROOM, P.NotifyNewUserFirstEnterRoom.newBuilder().setUser(me.model(room)).setRoomId(room.id).build())
            reward(room)
        }
        leave(me)
        room.online += me.id
        me.roomId = room.id
        toRoom(room, N.USER_LOGIN_ROOM, P.NoticeUserLog.newBuilder().setUser(me.model(room)).setOnline(room.online.size).build(), me.id)
    }
    me.visited.remove(room.id)
    me.visited += room.id
    return room
}

/** The new user's reward, told a moment after the login's answer (the client's room engine starts with that answer). */
private fun Call.reward(room: Room) {
    val gift = world.gift(world.settings.newUserGiftId)
    world.credit(me, GOLD, world.settings.newUserGold, gift.name)
    me.giftBag[gift.id] = (me.giftBag[gift.id] ?: 0) + 1
    val body = P.NotifyNewUserReward.newBuilder().setGoldAmount(world.settings.newUserGold).setGiftId(gift.id).setGiftNum(1)
        .setGiftName(gift.name).setRoomId(room.id).setUserId(me.id).build()
    val userId = me.id
    thread(isDaemon = true) {
        Thread.sleep(1_000)
        synchronized(world) { server.push(userId, N.NEW_USER_REWARD, body) }
    }
}

/** [user] leaves its room (and its seat). */
internal fun Call.leave(user: User) {
    val room = world.rooms[user.roomId] ?: return
    micDown(room, user, 3)
    room.online -= user.id
    room.invited -= user.id
    user.roomId = 0
    toRoom(room, N.USER_LOGOUT_ROOM, P.NoticeUserLog.newBuilder().setUser(user.model(null)).setOnline(room.online.size).build())
}

private fun Call.micDown(room: Room, user: User, reason: Int) {
    val seat = room.seatOf(user.id).takeIf { it >= 0 } ?: return
    room.seats.remove(seat)
    toRoom(room, N.USER_DOWN_MIC, P.NoticeUserMicDown.newBuilder().setReason(reason).setMicOrder(seat).setUser(user.tiny(room)).build())
}

/** A dropped link: a room link not back within a few seconds takes its user out of the room. */
internal fun Call.dropped() {
    val user = link.user ?: return
    if (user.links[link.kind] === link) user.links.remove(link.kind)
    if (link.kind != Kind.ROOM || user.roomId == 0L) return
    thread(isDaemon = true) {
        Thread.sleep(5_000)
        synchronized(world) { if (user.links[Kind.ROOM] == null) leave(user) }
    }
}

private fun Call.takeSeat(room: Room, seat: Int, unlock: Boolean = false) {
    if (seat !in 0 until room.micCount) fail(E.REQ_ERR_MIC_NUM_INVALID)
    if (seat in room.locked && !unlock) fail(E.REQ_ERR_MIC_LOCKED)
    room.seats[seat]?.let { fail(if (it == me.id) E.REQ_ERR_ALREADY_ON_MIC else E.REQ_ERR_MIC_RUN_OUT) }
    if (room.micOnType == OnMicRuleType.ONLY_MEMBER.value && room.role(me.id) == 0 && me.id !in room.invited) fail(E.REQ_ERR_MIC_ONLY_INVITED)
    room.seatOf(me.id).takeIf { it >= 0 }?.let { room.seats.remove(it) }
    room.locked -= seat
    room.seats[seat] = me.id
    room.invited -= me.id
}

private fun Call.inRoom(room: Room, userId: Long): User = user(userId).takeIf { it.roomId == room.id } ?: fail(E.REQ_ERR_MEMBER_NOT_EXIT)

/** [target] is below [me] in the room: the owner may act on everyone else, a manager on the others. */
private fun Call.below(room: Room, target: User, adminCode: Int = E.REQ_ERR_NO_PERMISSION) {
    val role = room.role(target.id)
    if (role == OWNER || (role == MANAGER && room.role(me.id) != OWNER)) fail(adminCode)
}

/** Sends [count] of [gift] from [me] to each of [to] in [room]: paid from the backpack first, then the balance. */
private fun Call.sendGift(room: Room, gift: Seed.SeedGift, to: List<User>, count: Int, short: Int, batch: P.BathType? = null): Long {
    if (to.isEmpty()) fail(E.REQ_ERR_BATCH_SEND_GIFT_NONE_IN_ROOM)
    if (to.any { it.id == me.id }) fail(E.REQ_ERR_TRADE_GIFT_TO_SELF)
    val total = count.toLong() * to.size
    val levels = me.level to me.vipLevel
    val inBag = me.giftBag[gift.id] ?: 0
    if (inBag >= total) me.giftBag[gift.id] = inBag - total else world.pay(me, gift.currency, gift.price * total, short, gift.name)
    val value = if (gift.currency == DIAMOND) gift.price.toLong() * count else 0
    val dailyRank = { world.rank(world.window(TODAY).filter { it.roomId == room.id }) { it.from } }
    val before = dailyRank().indexOfFirst { it.first == me.id }
    to.forEach { world.giftRecords += GiftRecord(now(), room.id, me.id, it.id, gift.id, count, value) }
    afterPaying(levels)
    val daily = dailyRank()
    toRoom(room, N.CONTRIBUTE_CHANGE, P.NotifyRoomContribChange.newBuilder().setContrib(daily.sumOf { it.second })
        .addAllTopRank(daily.take(5).mapIndexed { i, (uid, _) -> LongLinkRoomProto.RoomContrib.newBuilder().setUid(uid).setRank(i + 1).build() })
        .build())
    val after = daily.indexOfFirst { it.first == me.id }
    if (after in 0 until 5 && after != before) toRoom(room, N.CONTRIBUTE_TOP5_CHANGE, P.NotifyRoomChatAreaMsg.newBuilder().setRoomId(room.id)
        .setUserId(me.id).setName(me.name).setNowTop(after + 1).setLastTop(before + 1).build())
    if (!gift.luck) return 0
    val win = Random.nextLong(0, gift.price * total * 2 + 1)
    if (win == 0L) return 0
    world.credit(me, DIAMOND, win, gift.name)
    toUser(me.id, N.LUCKY_GIFT_POPUP, P.LuckyGiftPopupMsg.newBuilder().setRoomId(room.id).setUserId(me.id).setGiftId(gift.id)
        .setGiftCount(count).setGiftPrice(gift.price.toLong()).setWinAmount(win).build(), Kind.ROOM)
    toRoom(room, N.LUCKY_GIFT_BROADCAST, P.LuckyGiftBroadcastMsg.newBuilder().addBroadcasts(P.LuckyGiftBroadcastData.newBuilder()
        .setRoomId(room.id).setSenderId(me.id).setSenderName(me.name).setGiftId(gift.id).setWinAmount(win).setRegion(me.language)
        .setBTypeValue(batch?.number ?: 2).setToUserName(to.singleOrNull()?.name ?: "").setGiftCount(count)).build())
    return win
}

/** Tells [me] that its balance changed, and of a new level or VIP level since [before]. */
internal fun Call.afterPaying(before: Pair<Long, Long>) {
    toUser(me.id, N.USER_ASSET_CHANGE, P.NotifyUserAssetChange.getDefaultInstance())
    if (me.level > before.first) toUser(me.id, N.USER_LEVEL_UPGRADE, P.NotifyUserLevelUpgrade.newBuilder().setLevelId(me.level.toInt()).build())
    if (me.vipLevel != before.second) toUser(me.id, N.USER_ROYAL_LEVEL_CHANGE, P.NotifyUserRoyalLevelChange.newBuilder()
        .setUserId(me.id).setChangeType(1).setRoyalLevel(me.vipLevel).build())
}

private fun Call.balance(currency: Int) = if (currency == GOLD) me.gold else me.diamond

private fun Call.infoChange(room: Room, build: P.NotifyRoomInfoChange.Builder.() -> Unit) =
    toRoom(room, N.ROOM_INFO_CHANGE, P.NotifyRoomInfoChange.newBuilder().setRoomId(room.id).apply(build).build())

internal val roomHandlers: Map<String, Handler> = mapOf(
    on<P.LogInReq>("4000") {
        val room = enter(room(it.roomId))
        P.LogInRes.newBuilder().setUser(me.model(room)).setRoom(room.view(world, me)).addAllMicList(micList(room))
            .addAllMicLockedList(room.locked).setBalance(me.diamond).setReConnect(it.reConnect).build()
    },
    on<P.LogOutReq>("4001") { leave(me); null },
    on<P.LoadUserListReq>("4003") { usersPage(room(it.roomId), it.page, it.pageSize).let { (users, size) ->
        P.LoadUserListRes.newBuilder().addAllUsers(users).setOnline(room(it.roomId).online.size).setPageSize(size).build() } },
    on<P.RefreshUserListReq>("4004") { usersPage(room(it.roomId), 1, it.pageSize).let { (users, size) ->
        P.RefreshUserListRes.newBuilder().addAllUsers(users).setOnline(room(it.roomId).online.size).setPageSize(size).build() } },
    on<P.MicUpReq>("4005") {
        val room = myRoom(it.roomId)
        takeSeat(room, it.micOrder)
        toRoom(room, N.USER_ON_MIC, seat(room, it.micOrder)); null
    },
    on<P.InviteMicReq>("4007") {
        val room = myRoom(it.roomId).apply { requireAdmin() }
        room.invited += inRoom(room, it.userId).id
        toUser(it.userId, N.INVITED_ON_MIC, P.NoticeInviteMicUp.newBuilder().setUser(me.tiny(room)).build(), Kind.ROOM); null
    },
    on<P.MicDownReq>("4009") {
        val room = myRoom(it.roomId)
        if (room.seatOf(me.id) < 0) fail(E.REQ_ERR_ALREADY_DOWN_MIC)
        micDown(room, me, 0); null
    },
    on<P.KickMicReq>("4011") {
        val room = myRoom(it.roomId).apply { requireAdmin() }
        val target = inRoom(room, it.userId).also { t -> below(room, t) }
        if (room.seatOf(target.id) < 0) fail(E.REQ_ERR_ALREADY_DOWN_MIC)
        micDown(room, target, 1)
        toUser(target.id, N.KICKED_DOWN_MIC, P.NoticeKickMic.newBuilder().setUser(me.tiny(room)).build(), Kind.ROOM); null
    },
    on<P.ChangeMicOrderReq>("4013") {
        val room = myRoom(it.roomId)
        val old = room.seatOf(me.id).takeIf { s -> s >= 0 } ?: fail(E.REQ_ERR_ALREADY_DOWN_MIC)
        takeSeat(room, it.newMicOrder)
        toRoom(room, N.TOGGLE_MIC_NUM, P.NoticeChangeMicOrder.newBuilder().setOldMicOrder(old).setNewMicOrder(it.newMicOrder)
            .setUser(me.tiny(room)).build()); null
    },
    on<P.MicLockReq>("4015") {
        val room = myRoom(it.roomId).apply { requireAdmin(admin["lock_mic"] != 0) }
        if (it.micOrder !in 0 until room.micCount) fail(E.REQ_ERR_MIC_NUM_INVALID)
        if (it.micOrder in room.locked) fail(E.REQ_ERR_MIC_ALREADY_LOCKED)
        room.seats[it.micOrder]?.let { id -> micDown(room, user(id), 2) }
        room.locked += it.micOrder
        toRoom(room, N.LOCK_MIC, P.NoticeMicLocked.newBuilder().setMicOrder(it.micOrder).setUser(me.tiny(room)).build()); null
    },
    on<P.MicUnLockReq>("4017") {
        val room = myRoom(it.roomId).apply { requireAdmin(admin["lock_mic"] != 0) }
        room.locked -= it.micOrder
        toRoom(room, N.UNLOCK_MIC, P.NoticeMicUnLocked.newBuilder().setMicOrder(it.micOrder).setUser(me.tiny(room)).build()); null
    },
    on<P.MicUnlockAndUpReq>("4070") {
        val room = myRoom(it.roomId).apply { requireAdmin(admin["lock_mic"] != 0) }
        takeSeat(room, it.micOrder, unlock = true)
        toRoom(room, N.UNLOCK_AND_UP_MIC, P.NotifyMicUnlockAndUp.newBuilder().setMicUser(seat(room, it.micOrder).micUser).build()); null
    },
    on<P.RoomUserSilenceReq>("4025") {
        val room = myRoom(it.roomId).apply { requireAdmin() }
        val target = user(it.userId).also { t -> below(room, t, E.REQ_ERR_FORBIDDEN_USER_IS_ADMIN) }
        if (it.enable) room.silenced += target.id else room.silenced -= target.id
        toRoom(room, N.ROOM_FORBID, P.NotifyRoomUserSilence.newBuilder().setOpUser(me.tiny(room)).setUser(target.tiny(room))
            .setType(it.type).setEnable(it.enable).build()); null
    },
    on<P.KickMicReq>("4027") {
        val room = myRoom(it.roomId).apply { requireAdmin() }
        val target = inRoom(room, it.userId).also { t -> below(room, t, E.REQ_ERR_KICK_OUT_USER_IS_ADMIN) }
        room.kicked += target.id
        toRoom(room, N.KICK_OUT_ROOM, P.NotifyRoomUserKick.newBuilder().setOpUser(me.tiny(room)).setUser(target.tiny(room)).setRoomId(room.id).build())
        leave(target); null
    },
    on<P.RoomManagerDownReq>("4031") {
        val room = room(it.roomId).apply { requireAdmin(managers = false) }
        if (room.role(it.userId) != MANAGER) fail(E.REQ_ERR_NO_PERMISSION)
        room.roles[it.userId] = MEMBER
        toRoom(room, N.CANCEL_MANAGER, P.NotifyRoomManagerDown.newBuilder().setUserId(it.userId).build()); null
    },
    on<P.RoomMemberUpReq>("4035") {
        val room = room(it.roomId).apply { requireAdmin(managers = false) }
        if (room.role(it.userId) != MEMBER) fail(E.REQ_ERR_MANAGEMENT_USER_NOT_ROOM_MEMBER)
        room.roles[it.userId] = MANAGER
        toRoom(room, N.UPGRADE_TO_MANAGER, P.NotifyRoomMemberUp.newBuilder().setUser(user(it.userId).tiny(room)).build()); null
    },
    on<P.RoomMemberInviteReq>("4037") {
        val room = room(it.roomId).apply { requireAdmin() }
        if (room.role(user(it.userId).id) != 0) fail(E.REQ_ERR_ALREADY_MEMBER)
        room.invited += it.userId
        toUser(it.userId, N.INVITED_TO_MEMBER, P.NotifyRoomMemberInvite.newBuilder().setUser(me.tiny(room)).build(), Kind.ROOM); null
    },
    on<P.RoomMemberRemoveReq>("4039") {
        val room = room(it.roomId).apply { requireAdmin() }
        val target = user(it.userId).also { t -> below(room, t) }
        if (room.roles.remove(target.id) == null) fail(E.REQ_ERR_MANAGEMENT_USER_NOT_ROOM_MEMBER)
        val body = P.NotifyRoomMemberRemove.newBuilder().setUserId(target.id).build()
        toRoom(room, N.REMOVE_MEMBER, body)
        if (target.roomId != room.id) toUser(target.id, N.REMOVE_MEMBER, body, Kind.ROOM); null
    },
    on<P.RoomMemberJoinReq>("4041") {
        val room = room(it.roomId)
        if (room.role(me.id) != 0) fail(E.REQ_ERR_ALREADY_MEMBER)
        if (it.dues != room.dues.toLong()) fail(E.REQ_ERR_JOIN_MEMBER_DUES_WRONG)
        val levels = me.level to me.vipLevel
        world.pay(me, DIAMOND, it.dues, E.REQ_ERR_CURRENCY_NOT_ENOUGH, room.name)
        if (it.dues > 0) { world.credit(user(room.ownerId), DIAMOND, it.dues, room.name); afterPaying(levels) }
        room.roles[me.id] = MEMBER
        room.joinedAt[me.id] = now()
        room.invited -= me.id
        toRoom(room, N.JOIN_MEMBER, P.NotifyRoomMemberJoin.newBuilder().setUser(me.tiny(room)).build())
        P.RoomMemberJoinRes.newBuilder().setBalance(me.diamond).build()
    },
    on<P.RoomMemberUnJoinReq>("4043") {
        val room = room(it.roomId)
        if (room.role(me.id) == OWNER) fail(E.REQ_ERR_NO_PERMISSION)
        if (room.roles.remove(me.id) == null) fail(E.REQ_ERR_MANAGEMENT_USER_NOT_ROOM_MEMBER)
        toRoom(room, N.LEAVE_MEMBER, P.NotifyRoomMemberUnJoin.newBuilder().setUser(me.tiny(room)).build()); null
    },
    on<P.JumpRoomReq>("4047") {
        if (me.roomId == it.roomId) fail(E.REQ_ERR_JUMP_SELF_ROOM)
        val room = enter(room(it.roomId))
        P.JumpRoomRes.newBuilder().setUser(me.model(room)).setRoom(room.view(world, me)).addAllMicList(micList(room))
            .addAllMicLockedList(room.locked).setBalance(me.diamond).build()
    },
    on<P.SetRoomPwdReq>("4048") {
        val room = room(it.roomId)
        if (room.role(me.id) != OWNER || !room.canSetPwd) fail(E.REQ_ERR_CAN_NOT_SET_PWD)
        room.password = it.password
        room.unlocked.clear()
        infoChange(room) { setIsPwdRoom(if (it.password.isEmpty()) 0 else 1).setCanSetPwd(1) }; null
    },
    on<P.UnlockPwdRoomReq>("4049") {
        val room = room(it.roomId)
        if (room.password != it.password) fail(E.REQ_ERR_ROOM_PWD_WRONG)
        room.unlocked += me.id; null
    },
    on<P.BuyPwdRoomReq>("4050") {
        val room = room(it.roomId)
        if (room.role(me.id) != OWNER) fail(E.REQ_ERR_CAN_NOT_SET_PWD)
        room.canSetPwd = true
        infoChange(room) { setCanSetPwd(1) }; null
    },
    on<P.SayTextReq>("4053") {
        val room = myRoom(it.roomId)
        if (me.id in room.silenced) fail(E.REQ_ERR_SILENCED)
        if (it.text.isBlank()) fail(E.REQ_ERR_PARAM_ERR)
        val id = msgId()
        toRoom(room, N.SEND_TEXT_MSG, P.NotifySayText.newBuilder().setText(it.text).setUser(me.model(room)).setMsgId(id)
            .addAllAtUser(it.atUserList.mapNotNull { at -> world.users[at.userId]?.tiny(room) }).build(), me.id)
        P.SayTextRes.newBuilder().setText(it.text).addAllAtUser(it.atUserList).setMsgId(id)
            .setChatBubble(me.wearing(StoreGoodsType.BUBBLE.value)?.first?.toInt() ?: 0).build()
    },
    on<P.UserMessageReplyReq>("4096") {
        val room = myRoom(it.roomId)
        if (me.id in room.silenced) fail(E.REQ_ERR_SILENCED)
        toRoom(room, N.SEND_TEXT_MSG, P.NotifySayText.newBuilder().setText(it.msgTxt).setUser(me.model(room)).setMsgId(msgId())
            .setReplyMsg(it.originMsg).setToUser(user(it.replyUserId).tiny(room)).setTargetMsgId(it.replyMsgId)
            .setTargetMsg(it.title).setTargetMsgHead(it.msgHead).build()); null
    },
    on<P.SayStickerReq>("4057") {
        myRoom(it.roomId).let { room -> if (me.id in room.silenced) fail(E.REQ_ERR_SILENCED) }
        P.SayStickerRes.newBuilder().setImageUrl(it.imageUrl).setPicWidth(it.picWidth).setPicHeight(it.picHeight).build()
    },
    on<P.SendDiamondGiftReq>("4061") {
        val room = myRoom(it.roomId)
        val gift = world.gift(it.giftId)
        val to = inRoom(room, it.toId)
        val count = it.number.coerceAtLeast(1)
        val short = if (gift.currency == GOLD) E.REQ_ERR_ROOM_TRADE_GOLD_NOT_ENOUGH else E.REQ_ERR_TRADE_BALANCE_INSUFFICIENT
        val win = sendGift(room, gift, listOf(to), count, short)
        toRoom(room, N.SEND_GIFT, P.NotifySendDiamondGift.newBuilder().setGift(gift.view(count)).setRoom(room.view(world, null))
            .setUser(me.tiny(room)).setToUser(to.tiny(room)).setMsgId(msgId()).setWinAmount(win).build())
        P.SendDiamondGiftRes.newBuilder().setToId(to.id).setGiftId(gift.id).setNumber(count).setBalance(balance(gift.currency)).build()
    },
    on<P.BatchSendDiamondGiftReq>("4078") {
        val room = myRoom(it.roomId)
        val gift = world.gift(it.giftId)
        val onMic = it.bType == P.BathType.OnMic
        val to = (if (onMic) room.seats.values else room.online).filter { id -> id != me.id }.map { id -> user(id) }
        if (to.isEmpty()) fail(if (onMic) E.REQ_ERR_BATCH_SEND_GIFT_NONE_ON_MIC else E.REQ_ERR_BATCH_SEND_GIFT_NONE_IN_ROOM)
        val count = it.number.coerceAtLeast(1)
        val short = if (gift.currency == GOLD) E.REQ_ERR_ROOM_TRADE_BATCH_GOLD_NOT_ENOUGH else E.REQ_ERR_TRADE_BALANCE_LESS_BATCH
        val win = sendGift(room, gift, to, count, short, it.bType)
        toRoom(room, N.BATCH_SEND_GIFT, P.NotifyBatchSendDiamondGift.newBuilder().setGift(gift.view(count)).setRoom(room.view(world, null))
            .setUser(me.tiny(room)).addAllToUserIds(to.map { u -> u.id }).setBType(it.bType).setMsgId(msgId()).setWinAmount(win).build())
        P.BatchSendDiamondGiftRes.newBuilder().setGiftId(gift.id).setNumber(count).setBalance(balance(gift.currency)).build()
    },
    on<P.RenewChannelKeyReq>("4080") { P.RenewChannelKeyRes.newBuilder().setChannelKey("room-${it.roomId}-${me.id}-${now()}").build() },
    on<P.MicExpressionReq>("4090") {
        val room = myRoom(it.roomId)
        toRoom(room, N.MIC_EMOJI, P.NotifyMicExpression.newBuilder().setExpressionId(it.expressionId).setMicOrder(it.micOrder)
            .setUser(me.model(room)).setRandomNumber(Random.nextInt(1, 7)).build()); null
    },
    on<P.SendHeadWearCardReq>("4097") {
        val room = myRoom(it.roomId)
        val to = if (it.sendType == 1) room.seats.values.toList() else it.toUserIdsList
        if (to.isEmpty()) fail(E.REQ_ERR_MAGIC_CARD_USER_OUT_ROOM)
        to.forEach { id -> toRoom(room, N.SEND_MAGIC_CARD, P.NotifySendHeadWearCard.newBuilder().setSendUser(me.model(room))
            .setToUser(inRoom(room, id).model(room)).addAllUserList(to).setSendType(it.sendType).setRoomId(room.id).setMsgId(msgId())
            .setUserHeadWearCard(LongLinkUserProto.HeadWearCard.newBuilder().setId(it.headWearCardId)).build()) }
        null
    },
    on<P.GetUserInfoReq>("4100") { P.GetUserInfoRes.newBuilder().setUser(user(it.userId).model(world.rooms[it.roomId])).build() },
    on<P.SendGameExpressionReq>("4104") {
        val room = myRoom(it.roomId)
        toRoom(room, N.SEND_CHAT_EMOJI, P.NotifySendGameExpression.newBuilder().setExpressionId(it.expressionId).setUser(me.model(room))
            .setRandomNumber(Random.nextInt(1, 7)).setMsgId(msgId()).build()); null
    },
    on<P.SendAvatarFrameReq>("4106") {
        val room = myRoom(it.roomId)
        val frame = world.goods[it.avatarFrameId] ?: fail(E.REQ_ERR_AVATAR_FRAME_NOT_FOUND)
        val to = (if (it.sendType == 1) room.seats.values.toList() else it.toUserIdsList).map { id -> inRoom(room, id) }
        if (to.isEmpty()) fail(E.REQ_ERR_AVATAR_FRAME_NONE_ON_MIC)
        val levels = me.level to me.vipLevel
        world.pay(me, frame.coin, frame.price * to.size, E.REQ_ERR_CURRENCY_NOT_ENOUGH, frame.name)
        afterPaying(levels)
        to.forEach { u ->
            val until = maxOf(now() / 1000, u.bag[frame.id] ?: 0) + frame.days * 86_400
            u.bag[frame.id] = until
            toRoom(room, N.SEND_AVATAR_FRAME, P.NotifySendAvatarFrame.newBuilder().setSendUser(me.model(room)).setToUser(u.model(room))
                .addAllUserList(to.map { t -> t.id }).setSendType(it.sendType).setRoomId(room.id).setMsgId(msgId())
                .setUserAvatarFrame(LongLinkUserProto.AvatarFrameInfo.newBuilder().setId(frame.id).setExpired(until)).build())
        }
        it
    },
    on<P.SendImageReq>("4108") {
        val room = myRoom(it.roomId)
        if (me.id in room.silenced) fail(E.REQ_ERR_SILENCED)
        toRoom(room, N.SEND_PICTURE, P.NotifySendImage.newBuilder().setImage(it.image).setSendUser(me.model(room)).setMsgId(msgId())
            .setWidth(it.width).setHigh(it.high).setState(1).setImageId(it.imageId).build()); null
    },
    on<P.TaskDoneReq>("4110") {
        toUser(me.id, N.ROOM_ACTIVITY_STATUS, P.NotifyTaskCompletion.newBuilder().setUserId(me.id).setActivityId(it.activityId)
            .setTaskId(it.taskId).setStatus(1).build(), Kind.ROOM); null
    },
    on<P.LuckyNumberV2Req>("4115") {
        val room = myRoom(it.roomId)
        if (it.luckyNumberGameModeConfigId != room.luckyConfigId) fail(E.REQ_ERR_LUCKY_NUMBER_NOT_LATEST)
        val range = luckyConfig(room.luckyConfigId).rangeType
        val top = when (range.number) { 1 -> 10L; 2 -> 100L; else -> 1000L }
        toRoom(room, N.LUCKY_NUMBER, P.NotifyLuckyNumber.newBuilder().setNumber(Random.nextLong(top)).setUser(me.model(room))
            .setRangeType(range).build()); null
    },
    on<P.LotteryApplianceReq>("4906") {
        val room = myRoom(it.roomId).apply { requireAdmin(admin["lottery"] != 0) }
        val pool = when (it.lotteryRange) {
            P.LotteryRange.LotteryRangeAllOnMic -> room.seats.values.toList()
            P.LotteryRange.LotteryRangeMembersInRoom -> room.online.filter { id -> room.role(id) > 0 }
            else -> room.online.toList()
        }.map { id -> user(id).tiny(room) }
        val winners = it.lotteryNumber.number.coerceAtLeast(1)
        if (pool.size < winners) fail(E.REQ_ERR_LUCKY_DRAW_USER_NOT_ENOUGH)
        toRoom(room, N.LUCKY_DRAW_RESULT, P.NoticeLotteryResult.newBuilder().setLotteryRange(it.lotteryRange).setLotteryNumber(it.lotteryNumber)
            .addAllUserTinyModel(pool.shuffled().take(winners)).setInitiatorUser(me.tiny(room)).addAllJoinUsers(pool)
            .setCount(pool.size.toLong()).build()); null
    },
    on<P.LuckyNumberGameModeConfigReq>("4909") {
        val room = room(it.roomId)
        val all = (0 until 3).map(::luckyConfig)
        P.LuckyNumberGameModeConfigRes.newBuilder().addAllConfigList(if (it.getType == 0) all else listOf(luckyConfig(room.luckyConfigId))).build()
    },
    on<P.SetLuckyNumberRangeAndPriceV2Req>("4910") {
        val room = room(it.roomId).apply { requireAdmin(admin["lucky_number"] != 0) }
        room.luckyConfigId = it.luckyNumberGameModeConfigId
        toRoom(room, N.LUCKY_NUMBER_SETTING, P.NoticeSetLuckyNumberRange.newBuilder()
            .setLuckyNumberGameModeConfigInfo(luckyConfig(room.luckyConfigId)).build()); null
    },
    on<P.TimerCtlOpReq>("4913") {
        val room = myRoom(it.roomId).apply { requireAdmin(admin["timer"] != 0) }
        val running = room.timer?.let { t -> t.timerState == P.TimerCtlState.TimerCtlStart && t.expireAt > now() } == true
        if (it.timerState == P.TimerCtlState.TimerCtlStart && running) fail(E.REQ_ERR_ALREADY_COUNT_TIMER)
        val timer = P.TimerCtlOpNotify.newBuilder().setTimerState(it.timerState).setTimeSite(now()).setTimerValueSet(it.timerValueSet)
            .setExpireAt(if (it.timerState == P.TimerCtlState.TimerCtlStart) now() + it.timerValueSet * 1000 else 0).setFrom(me.id).setName(me.name).build()
        room.timer = timer
        toRoom(room, N.TIMER_CTL, timer); null
    },
)

/** Online users of [room], owner, managers and seats first; [page] from 1. */
private fun Call.usersPage(room: Room, page: Int, pageSize: Int): Pair<List<LongLinkUserProto.UserModel>, Int> {
    val size = if (pageSize > 0) pageSize else 20
    val users = room.online.map { user(it) }.sortedWith(compareByDescending<User> { room.role(it.id) }.thenByDescending { room.seatOf(it.id) >= 0 })
    return users.drop((page.coerceAtLeast(1) - 1) * size).take(size).map { it.model(room) } to size
}
