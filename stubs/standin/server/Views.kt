// Stand-in for the game's servers: the stand-in server's state written as the client's protobuf messages.
package standin.server

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import com.common.support.majlis.core.type.StoreGoodsType
import java.util.Locale

internal fun User.info(world: World): HttpApiCommonProto.UserInfo = HttpApiCommonProto.UserInfo.newBuilder()
    .setAppUserId(appUserId).setId(id).setPrettyId(id.toString()).setName(name).setHeaderUrl(avatar)
    .setSignature(introduction).setLanguageCodeValue(language).setRegionValue(language).setSexValue(sex)
    .setBirthday(if (birthMonth > 0) "$birthMonth-$birthDay" else "").setCountryCode(countryCode)
    .setCountryId(world.countryId(countryCode)).setIntroduction(introduction).setIsRegister(true)
    .build()

/** The worn goods of [type] still in the bag: id and expiry. */
internal fun User.wearing(type: Int): Pair<Long, Long>? = worn[type]?.let { id -> bag[id]?.let { id to it } }

private fun User.frame() = wearing(StoreGoodsType.FRAME.value)?.let {
    LongLinkUserProto.AvatarFrameInfo.newBuilder().setId(it.first).setExpired(it.second).build()
}

private fun User.bubble() = wearing(StoreGoodsType.BUBBLE.value)?.let {
    LongLinkUserProto.BubbleInfo.newBuilder().setId(it.first).setExpired(it.second).build()
}

private fun User.profile() = wearing(StoreGoodsType.PROFILE.value)?.let {
    LongLinkUserProto.ProfileInfo.newBuilder().setId(it.first).setExpired(it.second).build()
}

internal fun User.model(room: Room?): LongLinkUserProto.UserModel = LongLinkUserProto.UserModel.newBuilder().also { b ->
    b.setUserId(id).setName(name).setSex(sex).setHeadPhoto(avatar).setLevel(level).setUserRole(room?.role(id) ?: 0)
        .setHasMic(room?.seatOf(id) ?: -1).setRoyalLevel(vipLevel).setSilenced(room?.silenced?.contains(id) == true)
        .setRegion(language).setCountryCode(countryCode).setPrettyId(id.toString()).setAppUserId(appUserId)
        .setMemberLevel(if ((room?.role(id) ?: 0) > 0) 1 else 0)
    frame()?.let(b::setAvatarFrameInfo)
    bubble()?.let(b::setBubbleInfo)
    profile()?.let(b::setProfileInfo)
}.build()

internal fun User.tiny(room: Room?): LongLinkUserProto.UserTinyModel = LongLinkUserProto.UserTinyModel.newBuilder().also { b ->
    b.setUserId(id).setName(name).setSex(sex).setHeadPhoto(avatar).setLevel(level).setUserRole(room?.role(id) ?: 0)
        .setRoyalLevel(vipLevel).setRegion(language).setPrettyId(id.toString()).setAppUserId(appUserId)
    frame()?.let(b::setAvatarFrameInfo)
    bubble()?.let(b::setBubbleInfo)
}.build()

internal fun User.view(world: World): HttpApiCommonProto.UserView = HttpApiCommonProto.UserView.newBuilder().also { b ->
    b.setUserId(id).setName(name).setSex(sex).setAvatar(avatar).setRegion(language).setCountryId(world.countryId(countryCode))
        .setPrettyId(id.toString()).setVipLevel(vipLevel).setBirthDay(birthDay).setBirthMonth(birthMonth)
        .setIntroduction(introduction).setLevel(level).setLevelMaxExp(User.expOf(level + 1)).setLevelCurrentExp(spent)
        .setModifyNameNum(modifyNameNum).setBirthdayIsHidden(!viewBirthday).setCanFollowIntoRoom(followIntoRoom)
        .setLanguage(language).setCountryName(countryName(countryCode))
    wearing(StoreGoodsType.FRAME.value)?.let { b.setAvatarFrame(HttpApiCommonProto.AvatarFrameInfo.newBuilder().setId(it.first).setExpired(it.second)) }
}.build()

internal fun User.routerView(world: World): HttpRoomProto.UserView = HttpRoomProto.UserView.newBuilder().also { b ->
    b.setUserId(id).setName(name).setSex(sex).setAvatar(avatar).setRegion(language).setCountryId(world.countryId(countryCode))
        .setPrettyId(id.toString()).setVipLevel(vipLevel).setBirthDay(birthDay).setBirthMonth(birthMonth)
        .setIntroduction(introduction).setLevel(level).setLevelMaxExp(User.expOf(level + 1)).setLevelCurrentExp(spent)
        .setModifyNameNum(modifyNameNum).setBirthdayIsHidden(!viewBirthday).setCanFollowIntoRoom(followIntoRoom)
        .setLanguage(language).setCountryName(countryName(countryCode))
    wearing(StoreGoodsType.FRAME.value)?.let { b.setAvatarFrame(HttpRoomProto.AvatarFrameInfo.newBuilder().setId(it.first).setExpired(it.second)) }
    wearing(StoreGoodsType.BUBBLE.value)?.let { b.setBubbleInfo(HttpRoomProto.BubbleInfo.newBuilder().setId(it.first).setExpired(it.second)) }
    wearing(StoreGoodsType.PROFILE.value)?.let { b.setProfileInfo(HttpRoomProto.ProfileInfo.newBuilder().setId(it.first).setExpired(it.second)) }
}.build()

internal fun countryName(code: String, language: String = "en"): String =
    if (code.isEmpty()) "" else Locale("", code).getDisplayCountry(Locale(language))

internal fun World.points(room: Room) = giftRecords.filter { it.roomId == room.id }.sumOf { it.value }

internal fun Room.view(world: World, me: User?): LongLinkRoomProto.RoomView = LongLinkRoomProto.RoomView.newBuilder()
    .setRoomId(id).setPrettyId(id.toString()).setName(name).setLevel(User.levelOf(world.points(this)).toInt())
    .setImage(image).setRegion(world.users[ownerId]?.language ?: 0).setNotice(notice)
    .setBackground(world.goods[backgroundId]?.name ?: "").setAudio(audio).setChannelKey("room-$id-${me?.id ?: 0}")
    .setMicOnType(micOnType).setIsPwdRoom(if (password.isEmpty()) 0 else 1)
    .setCanSetPwd(if (canSetPwd && me != null && role(me.id) == OWNER) 1 else 0).setRoomType(roomType)
    .setMicNumber(micCount).setMemberGroupName(memberGroupName).setChannelName("room-$id")
    .setLuckyNumberGameModeConfigInfo(luckyConfig(luckyConfigId))
    .build()

internal fun luckyConfig(id: Int): LongLinkRoomProto.LuckyNumberGameModeConfigInfo {
    val range = LongLinkRoomProto.LuckyNumberRangeType.forNumber(1 + Math.floorMod(id, 3))
    return LongLinkRoomProto.LuckyNumberGameModeConfigInfo.newBuilder().setLuckyNumberGameModeConfigId(id)
        .setLuckyNumberGameModeTypeValue(LongLinkRoomProto.LuckyNumberGameModeType.LuckyNumberGameModeFree_VALUE)
        .setRangeType(range).build()
}

internal fun Room.hall(world: World, me: User): HttpApiCommonProto.RoomView = HttpApiCommonProto.RoomView.newBuilder()
    .setRoomId(id).setPrettyId(id.toString()).setImage(image).setType(roomType).setCountryId(world.countryId(countryCode))
    .setCountryCode(countryCode).setRegion(world.users[ownerId]?.language ?: 0).setName(name).setNotice(notice)
    .setOnlineCnt(online.size).setLevel(User.levelOf(world.points(this)).toInt()).setMemberGroupName(memberGroupName)
    .setIsFollowed(if (id in me.followed) 1 else 0).setIsJoined(if (role(me.id) > 0) 1 else 0)
    .setJoinedTime(joinedAt[me.id]?.toString() ?: "")
    .build()

internal fun Room.routerView(world: World, me: User): HttpRoomProto.RoomView = HttpRoomProto.RoomView.newBuilder()
    .setRoomId(id).setPrettyId(id.toString()).setImage(image).setType(roomType).setCountryId(world.countryId(countryCode))
    .setCountryCode(countryCode).setName(name).setNotice(notice).setOnlineNum(online.size)
    .setLevel(User.levelOf(world.points(this)).toInt()).setMemberGroupName(memberGroupName)
    .setIsFollowed(if (id in me.followed) 1 else 0).setIsJoined(if (role(me.id) > 0) 1 else 0)
    .build()

internal fun Seed.SeedGift.prop(): HttpApiCommonProto.PropItem = HttpApiCommonProto.PropItem.newBuilder()
    .setId(id).setName(name).setPrice(price).setSort(id.toInt()).setIsBigGift(big).setCurrencyType(currency).setIsLuckGift(luck)
    .build()

internal fun Seed.SeedGift.routerProp(): HttpRoomProto.PropItem = HttpRoomProto.PropItem.newBuilder()
    .setId(id).setName(name).setPrice(price).setSort(id.toInt()).setIsBigGift(big).setCurrencyType(currency).setIsLuckGift(luck)
    .build()

internal fun Seed.SeedGift.view(count: Int): LongLinkClientProto.GiftView = LongLinkClientProto.GiftView.newBuilder()
    .setGiftId(id).setName(name).setPrice(price).setNum(count).setCurrencyType(currency).setIsBigGift(big)
    .build()

internal fun Seed.SeedGoods.item(): HttpRoomProto.StoreListItem = HttpRoomProto.StoreListItem.newBuilder()
    .setId(id).setName(name).setPeriod(days).setPrice(price).setGoodsType(type).setGetType(1).setCoinType(coin)
    .build()
