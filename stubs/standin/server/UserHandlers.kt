// Stand-in for the game's servers: login, users, friends, chat, wallet, store, bag, VIP and configuration of the stand-in server (HttpApi / NewHttpApi paths).
package standin.server

import com.common.support.majlis.core.data.bean.SendChatEmojiMessageBean
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.engine.friend.FRIEND_APPLY_MSG_TYPE
import com.common.support.majlis.core.protobuf.HttpApiCommonProto as C
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto as X
import com.common.support.majlis.core.protobuf.HttpApiWebProto as W
import com.common.support.majlis.core.protobuf.HttpRoomProto as R
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto as P
import com.common.support.majlis.core.resp.NotificationCode as N
import com.common.support.majlis.core.resp.RespCode as E
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.DiamondGoodsType
import com.common.support.majlis.core.type.ReportReasonType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.utilkit.gson.toJson
import kotlin.random.Random

/** Stores a chat message of [type] (a ChatContentType value, or FRIEND_APPLY_MSG_TYPE) and pushes it to its receiver. */
private fun Call.chat(to: User, type: Int, content: String, id: String = ""): ChatMsg {
    if (me.id in to.blocked) fail(E.REQ_ERR_SEND_MESSAGE_BAN)
    val msg = ChatMsg(id.ifEmpty { msgId() }, me.id, to.id, type, content, now())
    world.chats += msg
    toUser(to.id, N.CHAT_MSG, X.ChatMsgNotify.newBuilder().setMsgId(msg.id).setFromUserId(me.id).setToUserId(to.id).setMsgType(type)
        .setContent(content).setSendTime(msg.time).setFromUser(me.view(world)).build())
    return msg
}

/** [me] asks [target] to be friends. */
private fun Call.applyFriend(target: User) {
    if (target.id == me.id) fail(E.REQ_ERR_PARAM_ERR)
    if (world.areFriends(me.id, target.id)) fail(E.REQ_ERR_ADD_FRIEND_REPEAT)
    if (target.rejectApply || me.id in target.blocked) fail(E.REQ_ERR_MEMBER_INVITE_FAIL)
    if (world.applies.any { a -> a.from == me.id && a.to == target.id && a.agree == C.AgreeType.AgreePending_VALUE }) fail(E.REQ_ERR_CREATE_APPLY_IS_SEND)
    world.applies += Apply(world.nextId(), me.id, target.id, C.AgreeType.AgreePending_VALUE, now(), now())
}

private fun Call.relation(friend: User, since: Long) = C.UserRelation.newBuilder().setId(friend.id).setUserInfo(me.view(world))
    .setTargetUserInfo(friend.view(world)).setFType(C.RelationType.RelationFriend).setAddFriendTimeUnix(since / 1000)
    .setOnlineStatus(friend.links.isNotEmpty()).setOnlineRoomId(if (friend.followIntoRoom) friend.roomId else 0).build()

private fun Call.apply(a: Apply) = C.RelationApply.newBuilder().setId(a.id).setUserInfo(user(a.to).view(world))
    .setTargetUserInfo(user(a.from).view(world)).setAgreeValue(a.agree).setCreatedAtUnix(a.created / 1000).setUpdatedAtUnix(a.updated / 1000).build()

private fun Call.bagItems(type: Int) = me.bag.filter { (id, until) -> world.goods[id]?.type == type && until > now() / 1000 }
    .map { (id, until) -> Triple(world.goods.getValue(id), until, me.worn[type] == id) }

private fun Call.profileChanged() {
    toUser(me.id, N.USER_INFO_CHANGE, P.NotifyUserInfoChange.newBuilder().setName(me.name).setSex(me.sex).setAvatar(me.avatar)
        .setCountryId(world.countryId(me.countryCode)).setBirthDay(me.birthDay).setBirthMonth(me.birthMonth)
        .setIntroduction(me.introduction).setLanguage(me.language).build())
    world.rooms[me.roomId]?.let { room -> toRoom(room, N.ROOM_USER_INFO_CHANGE, P.NoticeUserInfoChange.newBuilder().setUserInfo(me.tiny(room)).build()) }
}

private fun Call.h5(name: String) = "http://${server.settings.host}:${server.filePort}/h5/$name"

internal val userHandlers: Map<String, Handler> = mapOf(
    on<W.MockUserRegisterOrLoginReq>("MockUserRegisterOrLogin") {
        if (it.appUserId.isBlank()) fail(E.REQ_ERR_MOCK_LOGIN_FAILED)
        server.login(it.appUserId, it.appUserId, it.languageCode)
    },
    on<R.GetUserProfileReq>("GetUserProfile") {
        val user = user(it.userId.takeIf { id -> id != 0L } ?: me.id)
        val received = world.giftRecords.filter { r -> r.to == user.id }.groupBy { r -> r.giftId }
        R.GetUserProfileResp.newBuilder().setUserView(user.routerView(world))
            .addAllGiftWall(received.map { (id, list) -> world.gift(id).let { g -> R.GiftWall.newBuilder().setGiftId(id).setName(g.name)
                .setPrice(g.price).setNum(list.sumOf { r -> r.count.toLong() }).setLightStatus(2).build() } })
            .apply { world.ownRoom(user)?.let { r -> setRoomView(r.routerView(world, me)) } }
            .setFriendStatus(world.areFriends(me.id, user.id)).setCanAddFriend(user.id != me.id && !world.areFriends(me.id, user.id) && !user.rejectApply)
            .build()
    },
    on<R.ModifyUserProfileReq>("ModifyUserProfile") {
        if (it.hasName()) {
            if (it.name.isBlank()) fail(E.REQ_ERR_PARAM_ERR)
            if (me.modifyNameNum <= 0) fail(E.REQ_ERR_ILLEGAL_CONTENT) // 310013: the edit screen's "name change limit reached"
            me.name = it.name; me.modifyNameNum--
        }
        if (it.hasAvatar()) me.avatar = it.avatar
        if (it.hasSex()) me.sex = it.sex
        if (it.hasCountryId()) me.countryCode = world.countries.getOrElse(it.countryId - 1) { me.countryCode }
        if (it.hasIntroduction()) me.introduction = it.introduction
        if (it.hasBirthDay()) me.birthDay = it.birthDay
        if (it.hasBirthMonth()) me.birthMonth = it.birthMonth
        if (it.hasLanguage()) me.language = it.language
        profileChanged()
        R.ModifyUserProfileResp.newBuilder().setSuccess(1).setRegion(me.language).build()
    },
    on<R.UpdateUserCountryCodeReq>("UpdateUserCountryCode") {
        me.countryCode = it.countryCode.ifEmpty { world.countries.getOrElse(it.countryId - 1) { me.countryCode } }.uppercase()
        profileChanged(); null
    },
    on<R.GetUserOnlineStatusReq>("GetUserOnlineStatus") { R.GetUserOnlineStatusResp.newBuilder().setOnline(user(it.userId).links.isNotEmpty()).build() },
    on<R.FindPrivacyReq>("FindPrivacy") {
        val user = user(it.userId.takeIf { id -> id != 0L } ?: me.id)
        R.FindPrivacyResp.newBuilder().setPrivacy(R.Privacy.newBuilder().setFollowIntoRoom(user.followIntoRoom)
            .setViewBirthday(user.viewBirthday).setRejectRelationApply(user.rejectApply)).build()
    },
    on<R.UpdatePrivacyReq>("UpdatePrivacy") {
        if (it.hasFollowIntoRoom()) me.followIntoRoom = it.followIntoRoom
        if (it.hasViewBirthday()) me.viewBirthday = it.viewBirthday
        if (it.hasRejectRelationApply()) me.rejectApply = it.rejectRelationApply
        null
    },
    on<R.GetUserBlackListReq>("GetUserBlackList") {
        R.GetUserBlackListResp.newBuilder().addAllList(me.blocked.map { id -> user(id).routerView(world) }).build()
    },
    on<R.SetBlackListReq>("SetBlackList") { user(it.targetUserId); if (it.block) me.blocked += it.targetUserId else me.blocked -= it.targetUserId; null },
    on<X.SearchUserReq>("SearchUser") {
        val users = world.users.values.filter { u -> it.keyword.isNotBlank() && !u.appUserId.startsWith("seed-") &&
            (u.name.contains(it.keyword, true) || u.id.toString() == it.keyword) }
        X.SearchUserResp.newBuilder().addAllList(users.drop((it.page.coerceAtLeast(1) - 1) * 20).take(if (it.pageSize > 0) it.pageSize else 20).map { u ->
            X.SearchUserInfo.newBuilder().setUserId(u.id).setPrettyId(u.id.toString()).setHeadPhoto(u.avatar).setName(u.name).setSex(u.sex).build()
        }).build()
    },
    on<R.GetUserWearInfoReq>("GetUserWearInfo") {
        R.GetUserWearInfoResp.newBuilder().addAllList(it.userIdsList.mapNotNull { id -> world.users[id] }.map { u ->
            R.UserWearItem.newBuilder().setUserId(u.id).apply {
                u.wearing(StoreGoodsType.FRAME.value)?.let { (id, until) -> setUserAvatarFrame(R.AvatarFrameInfo.newBuilder().setId(id).setExpired(until)) }
                u.wearing(StoreGoodsType.BUBBLE.value)?.let { (id, until) -> setBubbleInfo(R.BubbleInfo.newBuilder().setId(id).setExpired(until)) }
            }.build()
        }).build()
    },
    // friends
    on<W.CreateApplyReq>("CreateApply") {
        val target = user(it.targetUserId)
        applyFriend(target)
        chat(target, FRIEND_APPLY_MSG_TYPE, ""); null
    },
    on<X.FindApplyListReq>("FindApplyList") {
        val applies = world.applies.filter { a -> a.to == me.id }.sortedByDescending { a -> a.created }
        X.FindApplyListResp.newBuilder().addAllList(applies.map { a -> apply(a) }).build()
    },
    on<X.DealApplyReq>("DealApply") {
        val a = world.applies.firstOrNull { a -> a.id == it.id && a.to == me.id } ?: fail(E.REQ_ERR_ID_NOT_FOUND)
        if (a.agree != C.AgreeType.AgreePending_VALUE) fail(E.REQ_ERR_FRIEND_APPLY_EXPIRED)
        a.agree = it.agreeValue
        a.updated = now()
        if (it.agree == C.AgreeType.AgreeAccept) world.befriend(a.from, a.to)
        null
    },
    on<X.FindRelationReq>("FindRelation") {
        X.FindRelationResp.newBuilder().setFType(if (world.areFriends(it.userId.takeIf { id -> id != 0L } ?: me.id, it.targetUserId))
            C.RelationType.RelationFriend else C.RelationType.RelationNone).build()
    },
    on<X.FindFriendListReq>("FindFriendList") {
        val friends = world.friends[me.id].orEmpty()
        X.FindFriendListResp.newBuilder().addAllRelations(friends.map { (id, since) -> relation(user(id), since) })
            .setUpperLimit(500).setTotal(friends.size).build()
    },
    on<X.DeleteFriendRelationReq>("DeleteFriendRelation") {
        world.friends[me.id]?.remove(it.targetUserId)
        world.friends[it.targetUserId]?.remove(me.id); null
    },
    // chat
    on<X.SendMsgReq>("SendMsg") {
        val to = user(it.toUserId)
        if (it.msgType == FRIEND_APPLY_MSG_TYPE) applyFriend(to)
        val msg = chat(to, it.msgType, it.content, it.msgId)
        X.SendMsgResp.newBuilder().setMsgId(msg.id).setSendTime(msg.time).build()
    },
    on<X.SendGiftMsgReq>("SendGiftMsg") {
        val to = user(it.toUserId)
        if (to.id == me.id) fail(E.REQ_ERR_TRADE_GIFT_TO_SELF)
        val gift = world.gift(it.giftId)
        val count = it.number.coerceAtLeast(1)
        val levels = me.level to me.vipLevel
        world.pay(me, gift.currency, gift.price.toLong() * count,
            if (gift.currency == GOLD) E.REQ_ERR_CHAT_TRADE_GOLD_NOT_ENOUGH else E.REQ_ERR_CURRENCY_NOT_ENOUGH, gift.name)
        world.giftRecords += GiftRecord(now(), 0, me.id, to.id, gift.id, count, if (gift.currency == DIAMOND) gift.price.toLong() * count else 0)
        afterPaying(levels)
        val bean = SendGiftMessageBean(gift.id, count.toLong(), "", gift.price.toDouble(), false, 0)
        chat(to, ChatContentType.SEND_GIFT.value, bean.toJson(), it.msgId)
        X.SendGiftMsgResp.newBuilder().setBalance(if (gift.currency == GOLD) me.gold else me.diamond).setGiftName(gift.name)
            .setToUserName(to.name).setSenderName(me.name).build()
    },
    on<R.SendGameExpressionReq>("SendGameExpression") {
        chat(user(it.toUserId), ChatContentType.SEND_EMOJI.value, SendChatEmojiMessageBean(it.expressionId, Random.nextInt(1, 7)).toJson(), it.msgId); null
    },
    on<W.TranslateMessageReq>("TranslateMessage") {
        // The text comes back unchanged with the asked targetLang, so no translation takes place
        // in this stub, unlike a translating server, which would return the text in that language.
        W.TranslateMessageRes.newBuilder().setTranslatedText(it.text).setTargetLang(it.targetLang).setMsgId(it.msgId).build()
    },
    // wallet
    on<R.GetUserBalanceReq>("GetUserBalance") {
        R.GetUserBalanceResp.newBuilder().setUserId(me.id).setBalance(if (it.coinType == GOLD) me.gold else me.diamond).build()
    },
    on<R.GetBalanceHistoryReq>("GetBalanceHistory") {
        val logs = me.balanceLog.filter { l -> it.coinType == 0 || l.balanceType == it.coinType }
        val size = if (it.pageSize > 0) it.pageSize else 20
        R.GetBalanceHistoryResp.newBuilder().setTotal(logs.size.toLong())
            .addAllConsumeList(logs.drop((it.page.coerceAtLeast(1) - 1) * size).take(size)).build()
    },
    on<R.GetExchangeRatioReq>("GetExchangeRatio") { R.GetExchangeRatioResp.newBuilder().setRatio(world.settings.exchangeRatio).build() },
    on<R.ExchangeReq>("Exchange") {
        if (it.amount <= 0) fail(E.REQ_ERR_PARAM_ERR)
        if (it.ratio != 0L && it.ratio != world.settings.exchangeRatio) fail(E.REQ_ERR_HTTP_DIAMOND_MISMATCH)
        val levels = me.level to me.vipLevel
        world.pay(me, DIAMOND, it.amount, E.REQ_ERR_CURRENCY_NOT_ENOUGH, "exchange")
        world.credit(me, GOLD, it.amount * world.settings.exchangeRatio, "exchange")
        afterPaying(levels); null
    },
    on<X.GetTradeGoodsListReq>("GetTradeGoodsList") {
        X.GetTradeGoodsListResp.newBuilder().addAllGoods(Seed.trade.map { g ->
            C.Goods.newBuilder().setId(g.id).setThirdId(g.productId).setName("${g.diamonds}").setAmount(g.diamonds).setPrice(g.price)
                .setOnSale(true).setPayType(it.payType).setFSort(g.id.toInt()).setFType(DiamondGoodsType.WALLET.value).build()
        }).build()
    },
    on<X.CreateTradeOrderReq>("CreateTradeOrder") {
        val goods = Seed.trade.firstOrNull { g -> g.id == it.goodsId } ?: fail(E.REQ_ERR_GOODS_REMOVED)
        X.CreateTradeOrderResp.newBuilder().setOrderNo("order-${me.id}-${goods.id}-${world.nextId()}").build()
    },
    on<X.ValidateTradeOrderReq>("ValidateTradeOrder") {
        val goods = Seed.trade.firstOrNull { g -> it.orderNo.startsWith("order-${me.id}-${g.id}-") } ?: fail(E.REQ_ERR_ID_NOT_FOUND)
        if (it.purchaseToken.isEmpty() || goods.productId != it.productId) fail(E.REQ_ERR_CONSUME_FAIL)
        world.credit(me, DIAMOND, goods.diamonds.toLong(), "recharge")
        afterPaying(me.level to me.vipLevel); null
    },
    on<R.GetPassportEntranceReq>("GetPassportEntrance") { R.GetPassportEntranceResp.newBuilder().setLink(h5("passport")).build() },
    on<R.GetUserDebtInfoReq>("GetUserDebtInfo") {
        R.GetUserDebtInfoResp.newBuilder().setDiamond((-me.diamond).coerceAtLeast(0)).setGold((-me.gold).coerceAtLeast(0)).build()
    },
    on<X.GetUserWageInfoReq>("GetUserWageInfo") {
        val room = world.ownRoom(me)
        val yesterday = world.period(TODAY).first.let { start -> start - 86_400_000L until start }
        val points = world.giftRecords.filter { r -> r.roomId == room?.id && r.time in yesterday }.sumOf { r -> r.value }
        X.GetUserWageInfoResp.newBuilder().setPendingWage(world.wage(me)).setYesterdayPoints(points)
            .setRewardRate(world.settings.wagePercent / 100.0).setYesterdayWage(points * world.settings.wagePercent / 100).build()
    },
    on<X.GetUserRoomReceiveWageReq>("GetUserRoomReceiveWage") {
        X.GetUserRoomReceiveWageResp.newBuilder().setWage(if (room(it.roomId).ownerId == me.id) world.wage(me) else 0).build()
    },
    on<X.UserReceiveWageReq>("UserReceiveWage") {
        if (room(it.roomId).ownerId != me.id) fail(E.REQ_ERR_NO_PERMISSION)
        world.credit(me, GOLD, world.wage(me), "wage")
        me.wageReceived = now()
        afterPaying(me.level to me.vipLevel); null
    },
    on<R.GetRechargeRankListReq>("GetRechargeRankList") {
        val period = world.period(it.rankTimeTypeValue)
        val ranked = world.users.values
            .map { u -> u.id to u.balanceLog.filter { l -> l.name == "recharge" && l.createTimeUnix * 1000 in period }.sumOf { l -> l.amount } }
            .filter { p -> p.second > 0 }.sortedByDescending { p -> p.second }
        fun item(i: Int) = user(ranked[i].first).let { u ->
            R.RechargeRankItem.newBuilder().setUserId(u.id).setPrettyId(u.id.toString()).setSort(i + 1L).setName(u.name).setImage(u.avatar)
                .setVipLevel(u.vipLevel).setSex(u.sex).setCountryId(world.countryId(u.countryCode)).setPoints(ranked[i].second.toString())
                .setDiffPoints(if (i > 0) (ranked[i - 1].second - ranked[i].second).toString() else "0").build()
        }
        R.GetRechargeRankListResp.newBuilder().addAllRechargeRankList(ranked.indices.take(50).map(::item))
            .apply { ranked.indexOfFirst { p -> p.first == me.id }.takeIf { i -> i >= 0 }?.let { i -> setMyRechargeRank(item(i)) } }.build()
    },
    // VIP
    on<R.GetUserVipLevelInfoReq>("GetUserVipLevelInfo") {
        val changed = me.vipLevel != me.vipLevelSeen
        me.vipLevelSeen = me.vipLevel
        R.GetUserVipLevelInfoResp.newBuilder().setUserId(me.id).setName(me.name).setHeaderUrl(me.avatar)
            .setUserVipScoreInfo(R.UserVipScoreInfo.newBuilder().setVipLevel(me.vipLevel).setCurrentScore(me.spent)
                .setRelegationScore(me.vipLevel * User.VIP_STEP).setUpgradeScore((me.vipLevel + 1).coerceAtMost(User.VIP_MAX) * User.VIP_STEP))
            .addAllVipLevelRightsItem((1..User.VIP_MAX).map { l -> R.VipLevelRightsItem.newBuilder().setVipLevel(l)
                .addAllVipRightsItem(Seed.vipRights.filter { r -> r.fromLevel <= l }.map { r -> R.VipRightsItem.newBuilder().setTitle(r.title).build() }).build() })
            .setIsShow(changed).setVipRuleUrl(h5("vip_rule")).setVipRightUrl(h5("vip_right")).setVipScoreUrl(h5("vip_score")).build()
    },
    on<R.GetRoyalInfoReq>("GetVipLevelInfo") {
        R.GetRoyalInfoResp.newBuilder().setRoyalLevel(me.vipLevel).setScore(me.spent).setRebateRate(me.vipLevel).build()
    },
    // store and bag
    on<R.GetStoreListReq>("GetStoreList") {
        R.GetStoreListResp.newBuilder().addAllList(world.goods.values.filter { g -> it.goodsType == 0 || g.type == it.goodsType }.map { g -> g.item() }).build()
    },
    on<R.GetGiveAwayAvatarFrameListReq>("GetGiveAwayAvatarFrameList") {
        val frames = world.goods.values.filter { g -> g.type == StoreGoodsType.FRAME.value }
        R.GetGiveAwayAvatarFrameListResp.newBuilder().addAllList(frames.map { g -> g.item() }).build()
    },
    on<R.PurchaseReq>("Purchase") {
        val goods = world.goods[it.goodsId] ?: fail(E.REQ_ERR_GOODS_REMOVED)
        val to = user(it.toUserId.takeIf { id -> id != 0L } ?: me.id)
        val levels = me.level to me.vipLevel
        world.pay(me, goods.coin, goods.price, E.REQ_ERR_CURRENCY_NOT_ENOUGH, goods.name)
        afterPaying(levels)
        val until = maxOf(now() / 1000, to.bag[goods.id] ?: 0) + goods.days * 86_400
        to.bag[goods.id] = until
        toUser(to.id, N.WEAR_PROP, P.NotifyPackGoodsChange.newBuilder().setUserId(to.id).setGoodsId(goods.id).setRoomId(to.roomId)
            .setExpired(until).setGoodsType(goods.type).setWearType(2).build())
        R.PurchaseResp.newBuilder().setBalance(if (goods.coin == GOLD) me.gold else me.diamond).build()
    },
    on<R.UserWearReq>("UserWear") {
        val goods = world.goods[it.goodsId] ?: fail(E.REQ_ERR_WEAR_PROP)
        val until = me.bag[goods.id]?.takeIf { t -> t > now() / 1000 } ?: fail(E.REQ_ERR_WEAR_PROP)
        if (it.wear) me.worn[goods.type] = goods.id else me.worn.remove(goods.type)
        if (goods.type == StoreGoodsType.THEME.value) world.ownRoom(me)?.let { r ->
            r.backgroundId = if (it.wear) goods.id else 0
            roomInfoChange(r, listOf(RoomInfoChangeType.BACKGROUND.value))
        }
        toUser(me.id, N.WEAR_PROP, P.NotifyPackGoodsChange.newBuilder().setUserId(me.id).setGoodsId(goods.id).setRoomId(me.roomId)
            .setExpired(until).setGoodsType(goods.type).setWearType(if (it.wear) 1 else 0).build())
        world.rooms[me.roomId]?.let { r -> toRoom(r, N.ROOM_USER_INFO_CHANGE, P.NoticeUserInfoChange.newBuilder().setUserInfo(me.tiny(r)).build()) }
        null
    },
    on<R.GetAvatarFramePackListReq>("GetAvatarFramePackList") {
        R.GetAvatarFramePackListResp.newBuilder().addAllList(bagItems(StoreGoodsType.FRAME.value).map { (g, until, worn) ->
            R.AvatarFramePackItem.newBuilder().setAvatarFrameId(g.id).setName(g.name).setNumber(1).setExpired(until).setUseStatus(worn).build() }).build()
    },
    on<R.GetBubblePackListReq>("GetBubblePackList") {
        R.GetBubblePackListResp.newBuilder().addAllList(bagItems(StoreGoodsType.BUBBLE.value).map { (g, until, worn) ->
            R.BubblePackItem.newBuilder().setBubbleId(g.id).setName(g.name).setNumber(1).setExpired(until).setUseStatus(worn).build() }).build()
    },
    on<R.GetProfilePackListReq>("GetProfilePackList") {
        R.GetProfilePackListResp.newBuilder().addAllList(bagItems(StoreGoodsType.PROFILE.value).map { (g, until, worn) ->
            R.ProfilePackItem.newBuilder().setGoodsId(g.id).setName(g.name).setNumber(1).setExpired(until).setUseStatus(worn).build() }).build()
    },
    on<R.GetBackgroundPackListReq>("GetBackgroundPackList") {
        R.GetBackgroundPackListResp.newBuilder().addAllList(bagItems(StoreGoodsType.THEME.value).map { (g, until, worn) ->
            R.BackgroundPackItem.newBuilder().setGoodsId(g.id).setName(g.name).setNumber(1).setExpired(until).setUseStatus(worn).build() }).build()
    },
    on<R.GetUserGiftPropReq>("GetUserGiftProp") {
        R.GetUserGiftPropResp.newBuilder().addAllList(me.giftBag.filter { (_, n) -> n > 0 }.map { (id, n) ->
            R.RoomPropInfo.newBuilder().setProp(world.gift(id).routerProp()).setNum(n).build() }).build()
    },
    on<R.GetGiftPackRedDotReq>("GetGiftPackRedDot") { R.GetGiftPackRedDotResp.newBuilder().setShowRedDot(me.giftBag.values.any { n -> n > 0 }).build() },
    // configuration
    on<R.CountryViewReq>("CountryView") {
        val rooms = world.rooms.values.groupBy { r -> r.countryCode }
        R.CountryViewRes.newBuilder().addAllList(world.countries.mapIndexed { i, code ->
            val hot = rooms[code].orEmpty().sumOf { r -> r.online.size + 1 }.toLong()
            R.CountryInfo.newBuilder().setShowName(countryName(code)).setCountryCode(i + 1).setShortName(code).setIsHot(if (hot > 0) 1 else 0)
                .setHotNum(hot).setCountryId(i + 1).setIsSupported(1).setArName(countryName(code, "ar")).setTrName(countryName(code, "tr")).build()
        }).build()
    },
    on<R.GetH5PageUrlReq>("GetH5PageUrl") {
        R.GetH5PageUrlResp.newBuilder().setLevelUrl(h5("level")).setCustomerUrl(h5("customer")).setMedalUrl(h5("medal"))
            .setWeekStarUrl(h5("week_star")).setRoomLevelUrl(h5("room_level")).setMemberGroupRuleUrl(h5("member_group_rule"))
            .setFirstRechargeRewardUrl(h5("first_recharge")).setRoomWageUrl(h5("room_wage")).setRoomTypeUpgradeUrl(h5("room_type_upgrade"))
            .setUserAgreementUrl(h5("user_agreement")).setPrivacyPolicyUrl(h5("privacy_policy")).setPassportUrl(h5("passport"))
            .setRoomMemberGroupExplainUrl(h5("member_group_explain")).build()
    },
    on<X.GetResourceConfigReq>("GetResourceConfig") { X.GetResourceConfigResp.newBuilder().setLastUpdateTs(it.lastUpdateTs).build() },
    on<R.GetSpecialResourceConfigReq>("GetSpecialResourceConfig") { R.GetSpecialResourceConfigResp.newBuilder().setUpdateUnix(it.updateUnix).build() },
    on<R.GetReportReasonListReq>("GetReportReasonList") {
        R.GetReportReasonListResp.newBuilder().addAllReportReasonList(ReportReasonType.values().filter { t -> t != ReportReasonType.UNKNOWN }.map { t ->
            R.ReportReason.newBuilder().setContent(t.name).setReportReasonType(t.value).build() }).build()
    },
    on<R.GetCustomerTokenReq>("GetCustomerToken") { R.GetCustomerTokenResp.newBuilder().setToken("cs-${me.id}-${me.token.take(8)}").build() },
    on<W.GetS3UploadInfoReq>("GetS3UploadInfoV2") {
        // Both returned addresses point at this server's own plain HTTP file host under files/ and
        // upload/, not at S3 storage as the path and the AwsAddress field name suggest.
        val name = "${me.id}-${world.nextId()}-${it.fileName.substringAfterLast('/')}"
        W.GetS3UploadInfoV2Resp.newBuilder().setImgUrl(server.fileUrl + "files/" + name).setAwsAddress(server.fileUrl + "upload/" + name).build()
    },
)
