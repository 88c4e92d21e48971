/*
 * Turns each tracking call into a named event with string parameters and posts it to the room HTTP
 * API's track endpoint from a launched coroutine. Methods that receive a click, visit or exposure
 * type use that enum's name as the event name. The others use a constant name from the private
 * Event enum. Every event also gets a userId parameter, read at send time. The server's reply is
 * discarded.
 */
package com.common.support.majlis.core.engine.track

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.type.JoinRoomFromType
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.type.TrackBackpackOpenSource
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.core.type.TrackExposureEventType
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackMemberGroupJoinEntranceType
import com.common.support.majlis.core.type.TrackMemberGroupVisitEntranceType
import com.common.support.majlis.core.type.TrackScene
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.core.type.TrackWalletSource
import com.common.support.majlis.core.utils.logD

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class TrackEventEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), TrackEventEngine {

    /** Events that carry no event type of their own. */
    private enum class Event {
        /**
         * These constant names are sent to the server as event names, so renaming a constant
         * changes the event the server receives.
         */
        GIFT_SEND_CLICK, BACKPACK_ENTRY_CLICK, BACKPACK_WEAR_CLICK, ROOM_FOLLOW_CLICK, ROOM_LEVEL_CLICK,
        JOIN_ROOM_CLICK, MEMBER_GROUP_JOIN_VISIT, MEMBER_GROUP_VISIT, PASSPORT_VISIT, MIC_EMOJI_CLICK,
        CHAT_EMOJI_SEND, ROOM_GIFT_AVATAR_FRAME_CLICK, COUNT_DOWN_TIME_CLICK, ACTIVITY_CLICK, OPEN_MAJLIS_CLICK,
        HALL_VISIT, CHAT_BANNER_CLICK, CHAT_COUNTRY_CLICK, STORE_BUY_CLICK, WALLET_VISIT, WALLET_ITEM_CLICK,
        WALLET_GOLD_EXCHANGE_CLICK, WALLET_GOLD_EXCHANGE_DIALOG_CLICK, QUICK_RECHARGE_CLICK,
        WALLET_BANNER_ACTIVITY_CLICK, WALLET_RECHARGE_CLICK, WEB_COMMON
    }

    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }

    private fun send(event: String, vararg params: Pair<String, Any>) {
        // Every value is sent as its toString: enums give their name unless they override it, and
        // Booleans give true or false. The userId pair is added last, so a caller's parameter
        // named userId would be replaced. For example, send("X", "roomId" to 5L) gives {roomId=5,
        // userId=<current id>}.
        val values = params.associate { it.first to it.second.toString() } + ("userId" to MajlisConfig.getUserId().toString())
        // The event name and the parameter map are logged under logTag before the request is
        // launched.
        logD(logTag) { event + values }
        launchCoroutine {
            // The empty mapper drops the reply, and the Response from requestApi is not used.
            requestApi({
                httpApi.trackEvent(
                    HttpApiWebProto.UserActionEventReq.newBuilder().setEvent(event).putAllParams(values).build()
                )
            }) { }
        }
    }

    /**
     * Forwards the constant's name, passing the pairs on unchanged through the spread operator.
     */
    private fun send(event: Event, vararg params: Pair<String, Any>) = send(event.name, *params)

    /**
     * These three overloads send only the type's name, together with the userId that send adds.
     */
    override fun trackEvent(type: TrackClickEventType) = send(type.name)

    override fun trackEvent(type: TrackVisitEventType) = send(type.name)

    override fun trackEvent(type: TrackExposureEventType) = send(type.name)

    override fun trackEventScene(type: TrackClickEventType, scene: TrackScene) = send(type.name, "scene" to scene)

    override fun trackRoomEvent(type: TrackClickEventType, roomId: Long) = send(type.name, "roomId" to roomId)

    override fun trackRoomEventScene(type: TrackClickEventType, roomId: Long, scene: TrackScene) =
        send(type.name, "roomId" to roomId, "scene" to scene)

    override fun trackPayClickEvent(type: TrackClickEventType, code: Int) = send(type.name, "code" to code)

    /**
     * Uses the caller's visit type as the event name instead of a constant from Event, with the
     * source attached.
     */
    override fun trackGiftVisitEvent(event: TrackVisitEventType, source: TrackGiftSource) =
        send(event.name, "source" to source)

    override fun trackGiftSendClickEvent(giftId: Long, sendAmount: Int, scene: TrackCommonScene, from: SendGiftFromType) =
        send(Event.GIFT_SEND_CLICK, "giftId" to giftId, "amount" to sendAmount, "scene" to scene, "from" to from)

    override fun trackBackpackEntryClickEvent(source: TrackBackpackOpenSource, scene: TrackCommonScene) =
        send(Event.BACKPACK_ENTRY_CLICK, "source" to source, "scene" to scene)

    override fun trackBackpackWearClickEvent(goodsId: Long) = send(Event.BACKPACK_WEAR_CLICK, "goodsId" to goodsId)

    override fun trackRoomFollowClickEvent(from: Int) = send(Event.ROOM_FOLLOW_CLICK, "from" to from)

    override fun trackRoomLevelClickEvent(from: Int) = send(Event.ROOM_LEVEL_CLICK, "from" to from)

    override fun trackJoinRoomClickEvent(from: JoinRoomFromType) = send(Event.JOIN_ROOM_CLICK, "from" to from)

    override fun trackMemberGroupJoinVisitEvent(entrance: TrackMemberGroupJoinEntranceType) =
        send(Event.MEMBER_GROUP_JOIN_VISIT, "entrance" to entrance)

    override fun trackMemberGroupVisitEvent(isMember: Boolean, entrance: TrackMemberGroupVisitEntranceType) =
        send(Event.MEMBER_GROUP_VISIT, "isMember" to isMember, "entrance" to entrance)

    override fun trackPassportVisitEvent(from: Int) = send(Event.PASSPORT_VISIT, "from" to from)

    override fun trackMicEmojiClickEvent(emojiId: Long) = send(Event.MIC_EMOJI_CLICK, "emojiId" to emojiId)

    override fun trackChatEmojiSendEvent(scene: TrackCommonScene, emojiId: Long) =
        send(Event.CHAT_EMOJI_SEND, "scene" to scene, "emojiId" to emojiId)

    override fun trackRoomGiftAvatarFrameClickEvent(avatarFrameId: Long, action: Int) =
        send(Event.ROOM_GIFT_AVATAR_FRAME_CLICK, "avatarFrameId" to avatarFrameId, "action" to action)

    override fun trackCountDownTimeClickEvent(seconds: Int) = send(Event.COUNT_DOWN_TIME_CLICK, "seconds" to seconds)

    override fun trackActivityClickEvent(activityId: Int) = send(Event.ACTIVITY_CLICK, "activityId" to activityId)

    override fun trackOpenMajlisClickEvent(roomId: Long) = send(Event.OPEN_MAJLIS_CLICK, "roomId" to roomId)

    /**
     * The key is "time", not "timeMillis".
     */
    override fun trackHallVisitEvent(timeMillis: Long) = send(Event.HALL_VISIT, "time" to timeMillis)

    override fun trackChatBannerClickEvent(bannerId: Int) = send(Event.CHAT_BANNER_CLICK, "bannerId" to bannerId)

    override fun trackChatCountryClickEvent(countryId: Int) = send(Event.CHAT_COUNTRY_CLICK, "countryId" to countryId)

    /**
     * The keys are shortened to confirm, goodsId and activity.
     */
    override fun trackStoreBuyClickEvent(isConfirm: Boolean, goodsId: Long, isActivityGoods: Int) =
        send(Event.STORE_BUY_CLICK, "confirm" to isConfirm, "goodsId" to goodsId, "activity" to isActivityGoods)

    override fun trackWalletVisitEvent(tab: Int) = send(Event.WALLET_VISIT, "tab" to tab)

    override fun trackWalletItemClickEvent(amount: Int) = send(Event.WALLET_ITEM_CLICK, "amount" to amount)

    override fun trackWalletGoldExchangeClickEvent(diamond: Long, gold: Long) =
        send(Event.WALLET_GOLD_EXCHANGE_CLICK, "diamond" to diamond, "gold" to gold)

    override fun trackWalletGoldExchangeForDialogClickEvent(isEnough: Boolean, diamond: Long, gold: Long) =
        send(Event.WALLET_GOLD_EXCHANGE_DIALOG_CLICK, "enough" to isEnough, "diamond" to diamond, "gold" to gold)

    /**
     * As with gift visits, the event name comes from the visit type passed in.
     */
    override fun trackWalletRechargeVisitEvent(event: TrackVisitEventType, source: TrackWalletSource) =
        send(event.name, "source" to source)

    override fun trackQuickRechargeRechargeClickEvent(isNotEnough: Boolean, source: TrackWalletSource, amount: Int) =
        send(Event.QUICK_RECHARGE_CLICK, "notEnough" to isNotEnough, "source" to source, "amount" to amount)

    override fun trackWalletBannerActivityClickEvent(bannerId: Int) =
        send(Event.WALLET_BANNER_ACTIVITY_CLICK, "bannerId" to bannerId)

    override fun trackWalletRechargeClickEvent(bannerId: Int) = send(Event.WALLET_RECHARGE_CLICK, "bannerId" to bannerId)

    /**
     * WEB_COMMON is sent with seven parameters: the six passed in plus userId.
     */
    override fun trackWebCommonEvent(
        gameId: Long, pageId: Int, sourcePage: String, eventName: String, tab: String, page: String
    ) = send(
        Event.WEB_COMMON, "gameId" to gameId, "pageId" to pageId, "sourcePage" to sourcePage,
        "eventName" to eventName, "tab" to tab, "page" to page
    )
}
