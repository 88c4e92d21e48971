// Stand-in for the game's servers: rooms, hall lists, ranks, member groups and search of the stand-in server (HttpApi / NewHttpApi paths).
package standin.server

import com.common.support.majlis.core.protobuf.HttpApiCommonProto as C
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto as X
import com.common.support.majlis.core.protobuf.HttpApiWebProto as W
import com.common.support.majlis.core.protobuf.HttpRoomProto as R
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.NotificationCode as N
import com.common.support.majlis.core.resp.RespCode as E
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.StoreGoodsType

/** Rooms by popularity: people in them, then gifts received. */
private fun Call.popular(rooms: Collection<Room> = world.rooms.values) =
    rooms.sortedWith(compareByDescending<Room> { it.online.size }.thenByDescending { world.points(it) })

private fun <T> List<T>.page(page: Int, size: Int) = (if (size > 0) size else 20).let { s -> drop((page.coerceAtLeast(1) - 1) * s).take(s) }

private fun Call.hall(rooms: List<Room>) = rooms.map { it.hall(world, me) }

/** The place of [id] in [ranked] (id to points, highest first), -1 when not there. */
private fun rankIndex(ranked: List<Pair<Long, Long>>, id: Long) = ranked.indexOfFirst { it.first == id }

private fun Call.roomRank(ranked: List<Pair<Long, Long>>, i: Int): R.RoomRankItem {
    val (id, points) = ranked[i]
    val room = room(id)
    return R.RoomRankItem.newBuilder().setRoomId(id).setPrettyId(id.toString()).setPoints(points).setSort(i + 1L).setName(room.name)
        .setImage(room.image).setDiffPoints(if (i > 0) ranked[i - 1].second - points else 0).setCountryId(world.countryId(room.countryCode)).build()
}

private fun Call.roomRanks(ranked: List<Pair<Long, Long>>, roomId: Long, build: (List<R.RoomRankItem>, R.RoomRankItem?) -> com.google.protobuf.MessageLite) =
    build(ranked.indices.take(50).map { roomRank(ranked, it) }, rankIndex(ranked, roomId).takeIf { it >= 0 }?.let { roomRank(ranked, it) })

/** Gifts sent in rooms by each room's members, per room. */
private fun Call.memberPoints(type: Int) =
    world.rank(world.window(type).filter { r -> (world.rooms[r.roomId]?.role(r.from) ?: 0) > 0 }) { it.roomId }

private fun Call.member(room: Room, id: Long): C.RoomMember = user(id).let { u ->
    C.RoomMember.newBuilder().setUserId(u.id).setName(u.name).setLevel(u.level.toInt()).setGender(u.sex).setAvatar(u.avatar)
        .setRole(room.role(u.id)).setPrettyId(u.id.toString()).setRoyalLevel(u.vipLevel).setMemberLevel(1).build()
}

private fun Call.memberInfo(room: Room, id: Long, points: Long, rank: Int): C.RoomMemberUserInfo = user(id).let { u ->
    C.RoomMemberUserInfo.newBuilder().setUserId(u.id).setPrettyId(u.id.toString()).setMemberLevel(1).setLevel(u.level.toInt())
        .setGender(u.sex).setPoints(points).setRank(rank).setName(u.name).setAvatar(u.avatar).setDateTime(room.joinedAt[u.id] ?: 0)
        .setVipLevel(u.vipLevel.toInt()).build()
}

/** Members of [room] (owner first) ranked by what they sent in it within [records]. */
private fun Call.memberRanking(room: Room, records: List<GiftRecord>, page: Int): Pair<List<C.RoomMemberUserInfo>, Boolean> {
    val points = world.rank(records.filter { it.roomId == room.id }) { it.from }.toMap()
    val members = (listOf(room.ownerId) + room.roles.keys).sortedByDescending { points[it] ?: 0 }
    val shown = members.page(page, 20).map { id -> memberInfo(room, id, points[id] ?: 0, members.indexOf(id) + 1) }
    return shown to (members.size > page.coerceAtLeast(1) * 20)
}

internal fun Call.roomInfoChange(room: Room, types: List<Int>) {
    toRoom(room, N.ROOM_INFO_CHANGE, LongLinkClientProto.NotifyRoomInfoChange.newBuilder().addAllTypeValue(types).setRoomId(room.id)
        .setImage(room.image).setName(room.name).setNotice(room.notice).setRegion(world.users[room.ownerId]?.language ?: 0)
        .setCanSetPwd(if (room.canSetPwd) 1 else 0).setIsPwdRoom(if (room.password.isEmpty()) 0 else 1).setRoomType(room.roomType)
        .setMicUpType(room.micOnType).setMicNumber(room.micCount).setDues(room.dues).setLevel(User.levelOf(world.points(room)).toInt())
        .setBackgroundId(room.backgroundId).setAudio(room.audio).setMemberGroupName(room.memberGroupName).setMemberNumber(room.roles.size.toLong())
        .setAdminLockMicState(room.admin["lock_mic"] ?: 1).setAdminUpdateLuckyNumber(room.admin["lucky_number"] ?: 1)
        .setAdminUpdateLottery(room.admin["lottery"] ?: 1).setAdminUpdateTimerCtl(room.admin["timer"] ?: 1)
        .setAdminUpdateBackground(room.admin["background"] ?: 1).build())
}

internal val hallHandlers: Map<String, Handler> = mapOf(
    on<X.ListPopularReq>("ListPopular") {
        val rooms = popular(world.rooms.values.filter { r -> it.countryId == 0 || world.countryId(r.countryCode) == it.countryId })
        X.ListPopularResp.newBuilder().addAllRoomList(hall(rooms.page(it.page, it.pageSize))).setTotal(rooms.size).build()
    },
    on<W.ListNewReq>("ListNew") {
        val rooms = world.rooms.values.sortedByDescending { r -> r.created }
        W.ListNewResp.newBuilder().addAllRoomList(hall(rooms.page(it.page, it.pageSize))).setTotal(rooms.size).build()
    },
    on<W.ListFollowReq>("ListFollow") {
        val rooms = me.followed.reversed().mapNotNull { id -> world.rooms[id] }
        W.ListFollowResp.newBuilder().addAllRoomList(hall(rooms.page(it.page, it.pageSize))).setTotal(rooms.size)
            .addAllRecommendRoomList(hall(popular().filter { r -> r.id !in me.followed && r.ownerId != me.id }.take(5))).build()
    },
    on<W.ListRecommendedReq>("ListRecommended") {
        val rooms = popular().filter { r -> r.id !in me.followed && r.ownerId != me.id }
        W.ListRecommendedResp.newBuilder().addAllRoomList(hall(rooms.page(it.page, it.pageSize))).setTotal(rooms.size).build()
    },
    on<W.ListJoinedReq>("ListJoined") {
        val rooms = world.rooms.values.filter { r -> r.role(me.id) > 0 }.sortedByDescending { r -> r.role(me.id) }
        W.ListJoinedResp.newBuilder().addAllRoomList(hall(rooms.page(it.page, it.pageSize))).setTotal(rooms.size).build()
    },
    on<W.ListHistoryReq>("ListHistory") {
        val rooms = me.visited.reversed().mapNotNull { id -> world.rooms[id] }
        W.ListHistoryResp.newBuilder().addAllRoomList(hall(rooms.page(it.page, it.pageSize))).setTotal(rooms.size).build()
    },
    on<X.GetConsumeListReq>("GetConsumeList") {
        val rooms = world.rank(world.giftRecords.filter { r -> r.from == me.id && r.roomId != 0L }) { r -> r.roomId }.mapNotNull { (id, _) -> world.rooms[id] }
        X.GetConsumeListResp.newBuilder().addAllRoomList(hall(rooms.page(it.page, it.pageSize))).setTotal(rooms.size).build()
    },
    on<X.BatchRoomInfoReq>("BatchRoomInfo") { X.BatchRoomInfoResp.newBuilder().addAllList(hall(it.roomIdsList.mapNotNull { id -> world.rooms[id] })).build() },
    on<W.SearchRoomReq>("SearchRoom") {
        val rooms = world.rooms.values.filter { r -> it.keyword.isNotBlank() && (r.name.contains(it.keyword, true) || r.id.toString() == it.keyword) }
        W.SearchRoomResp.newBuilder().addAllList(rooms.page(it.page, it.pageSize).map { r ->
            C.SearchRoomInfo.newBuilder().setRoomId(r.id).setPrettyId(r.id.toString()).setImage(r.image).setName(r.name).setOnlineCnt(r.online.size).build()
        }).build()
    },
    on<W.FollowRoomReq>("FollowRoom") {
        it.roomIdsList.forEach { id ->
            val room = room(id)
            if (room.ownerId == me.id) fail(E.REQ_ERR_FOLLOW_OWN_ROOM)
            if (it.follow) { me.followed += id; room.followers += me.id } else { me.followed -= id; room.followers -= me.id }
        }
        null
    },
    on<W.GetUserFriendOnlineRoomIdReq>("GetUserFriendOnlineRoomId") {
        val friends = world.friends[it.userId.takeIf { id -> id != 0L } ?: me.id].orEmpty().keys.mapNotNull { id -> world.users[id] }
        W.GetUserFriendOnlineRoomIdResp.newBuilder().addAllList(friends.filter { f -> f.roomId != 0L && f.followIntoRoom }.map { f ->
            C.UserOnlineRoomInfo.newBuilder().setUserId(f.id).setRoomId(f.roomId).build()
        }).build()
    },
    on<X.GetUserRoomOnlineReq>("GetUserRoomOnline") {
        X.GetUserRoomOnlineResp.newBuilder().setRoomId(user(it.userId).takeIf { u -> u.followIntoRoom }?.roomId ?: 0).build()
    },
    on<X.GetGuideRoomIdReq>("GetGuideRoomId") { X.GetGuideRoomIdResp.newBuilder().setRoomId(popular().firstOrNull()?.id ?: 0).build() },
    on<X.CreateRoomReq>("CreateRoom") {
        if (world.ownRoom(me) != null) fail(E.REQ_ERR_CREATE_ROOM_FAIL)
        if (it.createDiamond != world.createRoomDiamonds) fail(E.REQ_ERR_HTTP_DIAMOND_MISMATCH)
        val levels = me.level to me.vipLevel
        world.pay(me, DIAMOND, it.createDiamond, E.REQ_ERR_CURRENCY_NOT_ENOUGH, it.name.ifBlank { me.name })
        if (it.createDiamond > 0) afterPaying(levels)
        val room = world.createRoom(me, it.name.ifBlank { me.name }, it.notice).apply { image = it.image; if (it.roomType > 0) roomType = it.roomType }
        X.CreateRoomResp.newBuilder().setRoom(room.hall(world, me)).setBalance(me.diamond).build()
    },
    on<X.FindMyRoomReq>("FindMyRoom") {
        X.FindMyRoomResp.newBuilder().apply { world.ownRoom(me)?.let { r -> setRoom(r.hall(world, me)) } }.setCreateDiamond(world.createRoomDiamonds).build()
    },
    on<R.GetRoomInfoReq>("GetRoomInfo") {
        val room = room(it.roomId)
        val points = world.points(room)
        val level = User.levelOf(points)
        val theme = world.goods[room.backgroundId]
        R.GetRoomInfoResp.newBuilder().setRoomId(room.id).setPrettyId(room.id.toString()).setImage(room.image).setType(room.roomType)
            .setCountry(world.countryId(room.countryCode)).setCountryCode(room.countryCode).setCountryName(countryName(room.countryCode))
            .setRegion(world.users[room.ownerId]?.language ?: 0).setName(room.name).setNotice(room.notice).setOnlineCnt(room.online.size)
            .setIsHost(if (room.ownerId == me.id) 1 else 0)
            .setFollowed(if (room.role(me.id) > 0) 2 else if (room.id in me.followed) 1 else 0)
            .setLevel(level.toInt()).setExp(points).setExpLevelMax(User.expOf(level + 1)).setDues(room.dues).setMaxDues(10_000)
            .setMemberCnt(room.roles.size).addAllMicNum(listOf(5, 8, 10)).setCurrentMicNum(room.micCount)
            .setBackgroundId(room.backgroundId).setBackgroundImage(theme?.name ?: "").setMemberGroupName(room.memberGroupName)
            .setMemberLevel(if (room.role(me.id) > 0) 1 else 0).setAdminLockMicState(room.admin["lock_mic"] ?: 1)
            .setAdminUpdateLuckyNumber(room.admin["lucky_number"] ?: 1).setAdminUpdateLottery(room.admin["lottery"] ?: 1)
            .setAdminUpdateTimerCtl(room.admin["timer"] ?: 1).setAdminUpdateBackground(room.admin["background"] ?: 1)
            .setMemberGroupIntegral(memberPoints(THIS_WEEK).firstOrNull { p -> p.first == room.id }?.second ?: 0)
            .apply { room.timer?.let { t -> setTimeInfo(R.TimerInfo.newBuilder().setTimerState(t.timerStateValue).setTimeSite(t.timeSite)
                .setTimerValueSet(t.timerValueSet).setFrom(t.from).setName(t.name)) } }
            .build()
    },
    on<X.UpdateRoomSettingV2Req>("UpdateRoomSettingV2") {
        val room = room(it.roomId).apply { requireAdmin() }
        val types = mutableListOf<Int>()
        if (it.hasName()) { room.name = it.name; types += RoomInfoChangeType.NAME.value }
        if (it.hasImage()) { room.image = it.image; types += RoomInfoChangeType.IMAGE.value }
        if (it.hasNotice()) { room.notice = it.notice; types += RoomInfoChangeType.ANNOUNCEMENT.value }
        if (it.hasAudio()) { room.audio = it.audio; types += RoomInfoChangeType.AUDIO.value }
        if (it.hasDues()) { room.dues = it.dues; types += RoomInfoChangeType.DUES.value }
        if (it.hasBackgroundId()) { room.backgroundId = it.backgroundId; types += RoomInfoChangeType.BACKGROUND.value }
        if (it.hasMemberGroupName()) { room.memberGroupName = it.memberGroupName; types += RoomInfoChangeType.MEMBER_GROUP_MAME.value }
        roomInfoChange(room, types); null
    },
    on<W.RoomSettingReq>("RoomSetting") {
        val room = room(it.roomId).apply { requireAdmin(managers = false) }
        val types = mutableListOf<Int>()
        if (it.hasMicNumber()) {
            if (it.micNumber <= 0) fail(E.REQ_ERR_PARAM_ERR)
            room.micCount = it.micNumber
            room.seats.keys.filter { s -> s >= it.micNumber }.forEach { s -> room.seats.remove(s) }
            room.locked.removeIf { s -> s >= it.micNumber }
            types += RoomInfoChangeType.MIC_QUANTITY.value
        }
        if (it.hasMicUpType()) room.micOnType = it.micUpType
        if (it.hasAdminLockMicState()) room.admin["lock_mic"] = it.adminLockMicState
        if (it.hasAdminUpdateLuckyNumber()) room.admin["lucky_number"] = it.adminUpdateLuckyNumber
        if (it.hasAdminUpdateLottery()) room.admin["lottery"] = it.adminUpdateLottery
        if (it.hasAdminUpdateTimerCtl()) room.admin["timer"] = it.adminUpdateTimerCtl
        if (it.hasAdminUpdateBackground()) room.admin["background"] = it.adminUpdateBackground
        roomInfoChange(room, types); null
    },
    on<W.UpgradeRoomReq>("UpgradeRoom") {
        val room = room(it.roomId).apply { requireAdmin(managers = false) }
        room.roomType = it.roomType
        roomInfoChange(room, emptyList()); null
    },
    on<X.GetRoomSettingIsModifyReq>("GetRoomSettingIsModify") {
        X.GetRoomSettingIsModifyResp.newBuilder().setModifyStatus(if (room(it.roomId).role(me.id) >= MANAGER) 1 else 0).build()
    },
    on<X.GetRoomBackendListReq>("GetRoomBackendList") {
        val room = room(it.roomId)
        val owner = user(room.ownerId)
        val themes = owner.bag.filter { (id, until) -> world.goods[id]?.type == StoreGoodsType.THEME.value && until > now() / 1000 }
        X.GetRoomBackendListResp.newBuilder().addAllList(themes
            .map { (id, until) -> C.RoomBackend.newBuilder().setRoomBackendId(id).setName(world.goods.getValue(id).name)
                .setDuration(until - now() / 1000).setStatus(if (room.backgroundId == id) 1 else 0).build() }).build()
    },
    on<W.GetOnlineCntReq>("GetOnlineCnt") { W.GetOnlineCntResp.newBuilder().setOnlineCnt(room(it.roomId).online.size).build() },
    on<W.GetRoomMembersReq>("GetRoomMembers") {
        val room = room(it.roomId)
        val ids = listOf(room.ownerId) + room.roles.entries.sortedByDescending { e -> e.value }.map { e -> e.key }
        W.GetRoomMembersResp.newBuilder().setPage(it.page).setMemberCnt(room.roles.size).setMaxMember(500)
            .addAllMemberList(ids.page(it.page, it.pageSize).map { id -> member(room, id) }).build()
    },
    on<W.RoomMemberSearchReq>("RoomMemberSearch") {
        val room = room(it.roomId)
        W.RoomMemberSearchResp.newBuilder().addAllMemberList((listOf(room.ownerId) + room.roles.keys).map(::user)
            .filter { u -> it.keyword.isNotBlank() && (u.name.contains(it.keyword, true) || u.id.toString() == it.keyword) }
            .map { u -> member(room, u.id) }).build()
    },
    on<W.ContribRankReq>("ContribRank") {
        val ranked = world.rank(world.window(if (it.rankType == 0) TODAY else THIS_WEEK).filter { r -> r.roomId == it.roomId }) { r -> r.from }
        fun contrib(i: Int) = user(ranked[i].first).let { u ->
            C.RoomMemberContrib.newBuilder().setUserId(u.id).setPrettyId(u.id.toString()).setAvatar(u.avatar).setLevel(u.level).setGender(u.sex)
                .setPoints(ranked[i].second).setRank(i + 1).setName(u.name).setRoyalLevel(u.vipLevel).build()
        }
        W.ContribRankResp.newBuilder().setRoomId(it.roomId).setPointsSum(ranked.sumOf { p -> p.second }).setLastUpdateTs(now())
            .addAllMembers(ranked.indices.take(50).map(::contrib))
            .apply { rankIndex(ranked, me.id).takeIf { i -> i >= 0 }?.let { i -> setMyRank(contrib(i)) } }.build()
    },
    on<W.ContribSumReq>("ContribSum") {
        val records = world.window(if (it.rankType == 0) TODAY else THIS_WEEK).filter { r -> r.roomId == it.roomId }
        W.ContribSumResp.newBuilder().setPointsSum(records.sumOf { r -> r.value }).build()
    },
    on<X.GetRoomMemberRankListReq>("GetRoomMemberRankList") {
        val room = room(it.roomId)
        val (list, more) = memberRanking(room, world.window(THIS_WEEK), it.page)
        X.GetRoomMemberRankListResp.newBuilder().addAllWeekList(list).setMemberNum(room.roles.size).setPage(it.page).setHasMore(more).build()
    },
    on<X.GetRoomMemberHistoryRankListReq>("GetRoomMemberHistoryRankList") {
        val room = room(it.roomId)
        val (list, more) = memberRanking(room, world.giftRecords, it.page)
        X.GetRoomMemberHistoryRankListResp.newBuilder().addAllHistoryList(list).setMemberNum(room.roles.size).setPage(it.page).setHasMore(more).build()
    },
    on<X.GetMyMemberGroupInfoReq>("GetMyMemberGroupInfo") {
        val room = room(it.roomId)
        X.GetMyMemberGroupInfoResp.newBuilder().setUserId(me.id).setRoomId(room.id).setName(room.name).setImage(room.image)
            .setMemberGroupName(room.memberGroupName).setMemberNum(room.roles.size.toLong()).build()
    },
    on<W.GetRoomMemberTaskReq>("GetRoomMemberTask") {
        val room = room(it.roomId)
        val exp = world.giftRecords.filter { r -> r.roomId == room.id && r.from == me.id }.sumOf { r -> r.value }
        val level = User.levelOf(exp)
        W.GetRoomMemberTaskResp.newBuilder().setCurrentExp(exp.toInt()).setCurrentLevel(level.toInt()).setRequiredExp(User.expOf(level + 1).toInt())
            .setMemberGroupName(room.memberGroupName).build()
    },
    on<X.GetRoomMemberGroupRankListReq>("GetRoomMemberGroupRankList") {
        val ranked = memberPoints(it.rankTimeType)
        fun item(i: Int) = room(ranked[i].first).let { r ->
            C.RoomMemberGroupRank.newBuilder().setRoomId(r.id).setPrettyId(r.id.toString()).setPoints(ranked[i].second).setRank(i + 1)
                .setName(r.name).setImage(r.image).setCountryId(world.countryId(r.countryCode)).build()
        }
        X.GetRoomMemberGroupRankListResp.newBuilder().addAllTopList(ranked.indices.take(50).map(::item))
            .apply { rankIndex(ranked, it.roomId).takeIf { i -> i >= 0 }?.let { i -> setRoomInfo(item(i)) } }.build()
    },
    on<R.GetRoomMemberGroupScoreRankListReq>("GetRoomMemberGroupScoreRankList") {
        roomRanks(memberPoints(it.rankTimeTypeValue), it.roomId) { list, mine ->
            R.GetRoomMemberGroupScoreRankListResp.newBuilder().addAllRoomRankList(list).apply { mine?.let(::setMyRoomRank) }.build() }
    },
    on<R.GetRoomGiftRankListReq>("GetRoomGiftRankList") {
        roomRanks(world.rank(world.window(it.rankTimeTypeValue).filter { r -> r.roomId != 0L }) { r -> r.roomId }, it.roomId) { list, mine ->
            R.GetRoomGiftRankListResp.newBuilder().addAllRoomRankList(list).apply { mine?.let(::setMyRoomRank) }.build() }
    },
    on<R.GetGiftRankListReq>("GetGiftRankList") {
        val ranked = world.rank(world.window(it.rankTimeTypeValue)) { r -> if (it.rankType == 0) r.from else r.to }
        fun item(i: Int) = user(ranked[i].first).let { u ->
            R.GiftRankItem.newBuilder().setUserId(u.id).setPrettyId(u.id.toString()).setPoints(ranked[i].second)
                .setDiffPoints(if (i > 0) ranked[i - 1].second - ranked[i].second else 0).setSort(i + 1L).setName(u.name).setImage(u.avatar)
                .setVipLevel(u.vipLevel).setSex(u.sex).setCountryId(world.countryId(u.countryCode)).build()
        }
        R.GetGiftRankListResp.newBuilder().addAllGiftRankList(ranked.indices.take(50).map(::item))
            .apply { rankIndex(ranked, me.id).takeIf { i -> i >= 0 }?.let { i -> setMyGiftRank(item(i)) } }.build()
    },
    on<R.GetRankTopListReq>("GetRankTopList") {
        val week = world.window(THIS_WEEK)
        fun top(type: R.TopRankType, ranked: List<Pair<Long, Long>>, image: (Long) -> String) = ranked.firstOrNull()?.let { (id, _) ->
            R.TopItem.newBuilder().setId(id).setImage(image(id)).setTopRankType(type).setRankTimeType(R.RankTimeType.weekRankType).build()
        }
        val roomImage = { id: Long -> world.rooms[id]?.image ?: "" }
        val userImage = { id: Long -> world.users[id]?.avatar ?: "" }
        R.GetRankTopListResp.newBuilder()
            .addAllTopRoomList(listOfNotNull(top(R.TopRankType.TopRoomMemberRankType, memberPoints(THIS_WEEK), roomImage),
                top(R.TopRankType.TopRoomGiftRankType, world.rank(week.filter { r -> r.roomId != 0L }) { r -> r.roomId }, roomImage)))
            .addAllTopUserList(listOfNotNull(top(R.TopRankType.TopUserSendGiftRankType, world.rank(week) { r -> r.from }, userImage),
                top(R.TopRankType.TopUserReceiveGiftRankType, world.rank(week) { r -> r.to }, userImage)))
            .build()
    },
    on<X.PropListReq>("PropList") { X.PropListResp.newBuilder().addAllPropList(world.gifts.values.map { g -> g.prop() }).build() },
    on<W.GetGiftWallListReq>("GetGiftWallList") {
        val received = world.giftRecords.filter { r -> r.to == (it.userId.takeIf { id -> id != 0L } ?: me.id) }.groupBy { r -> r.giftId }
        W.GetGiftWallListResp.newBuilder().addAllList(world.gifts.values.map { g ->
            val num = received[g.id].orEmpty().sumOf { r -> r.count.toLong() }
            C.GiftWall.newBuilder().setGiftId(g.id).setName(g.name).setPrice(g.price).setNum(num).setLightStatus(if (num > 0) 2 else 1).build()
        }).build()
    },
    on<X.GetUserGiftWallDetailReq>("GetUserGiftWallDetail") {
        val received = world.giftRecords.filter { r -> r.to == (it.userId.takeIf { id -> id != 0L } ?: me.id) }.groupBy { r -> r.giftId }
        X.GetUserGiftWallDetailResp.newBuilder().addAllList(received.map { (id, list) ->
            val g = world.gift(id)
            C.GiftWall.newBuilder().setGiftId(id).setName(g.name).setPrice(g.price).setNum(list.sumOf { r -> r.count.toLong() }).setLightStatus(2).build()
        }).build()
    },
    on<R.CheckFruitPartyVisibilityReq>("CheckFruitPartyVisibility") { R.CheckFruitPartyVisibilityRes.newBuilder().setIsVisible(false).build() },
    on<X.UpdateRecreationSetReq>("UpdateRecreationSet") {
        room(it.roomId).apply { requireAdmin() }.recreation[it.type] = it.status; null
    },
    on<X.GetRecreationEnterPageReq>("GetRecreationEnterPage") {
        X.GetRecreationEnterPageResp.newBuilder().addAllList(room(it.roomId).recreation.map { (type, status) ->
            X.RecreationItem.newBuilder().setType(type).setStatus(status).build() }).build()
    },
    on<W.SendSharedRoomReq>("SendSharedRoom") { room(it.roomId); null },
)
