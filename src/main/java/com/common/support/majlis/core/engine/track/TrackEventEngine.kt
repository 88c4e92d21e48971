/*
 * Declares one method per tracked user action. Each method takes the event's type or its fields
 * and returns nothing, so callers get no result back. The trackEvent overloads accept click, visit
 * and exposure types. The other methods add a room, a scene, a source or numeric fields. The
 * top-level factory returns a new implementation with no parent engine and the default dispatcher.
 */
package com.common.support.majlis.core.engine.track

import com.common.support.majlis.core.engine.BaseEngine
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

/**
 * User action events, sent to the server's track endpoint.
 */
interface TrackEventEngine : BaseEngine {

    fun trackEvent(type: TrackClickEventType)

    fun trackEvent(type: TrackVisitEventType)

    fun trackEvent(type: TrackExposureEventType)

    /**
     * The scene is sent as a parameter of the event named by the click type.
     */
    fun trackEventScene(type: TrackClickEventType, scene: TrackScene)

    fun trackRoomEvent(type: TrackClickEventType, roomId: Long)

    fun trackRoomEventScene(type: TrackClickEventType, roomId: Long, scene: TrackScene)

    /**
     * The code travels as a parameter; the event name comes from the click type.
     */
    fun trackPayClickEvent(type: TrackClickEventType, code: Int)

    /**
     * Here the event name is the visit type passed in, so one method covers several gift visit
     * events, each tagged with its source.
     */
    fun trackGiftVisitEvent(event: TrackVisitEventType, source: TrackGiftSource)

    fun trackGiftSendClickEvent(giftId: Long, sendAmount: Int, scene: TrackCommonScene, from: SendGiftFromType)

    fun trackBackpackEntryClickEvent(source: TrackBackpackOpenSource, scene: TrackCommonScene)

    fun trackBackpackWearClickEvent(goodsId: Long)

    fun trackRoomFollowClickEvent(from: Int)

    fun trackRoomLevelClickEvent(from: Int)

    fun trackJoinRoomClickEvent(from: JoinRoomFromType)

    fun trackMemberGroupJoinVisitEvent(entrance: TrackMemberGroupJoinEntranceType)

    fun trackMemberGroupVisitEvent(isMember: Boolean, entrance: TrackMemberGroupVisitEntranceType)

    fun trackPassportVisitEvent(from: Int)

    fun trackMicEmojiClickEvent(emojiId: Long)

    fun trackChatEmojiSendEvent(scene: TrackCommonScene, emojiId: Long)

    fun trackRoomGiftAvatarFrameClickEvent(avatarFrameId: Long, action: Int)

    /**
     * The seconds are sent as given, with no unit conversion.
     */
    fun trackCountDownTimeClickEvent(seconds: Int)

    fun trackActivityClickEvent(activityId: Int)

    fun trackOpenMajlisClickEvent(roomId: Long)

    /**
     * The caller supplies the millisecond value; it is sent under the key "time".
     */
    fun trackHallVisitEvent(timeMillis: Long)

    fun trackChatBannerClickEvent(bannerId: Int)

    fun trackChatCountryClickEvent(countryId: Int)

    /**
     * isActivityGoods is an Int, not a Boolean, and it is sent as given.
     */
    fun trackStoreBuyClickEvent(isConfirm: Boolean, goodsId: Long, isActivityGoods: Int)

    fun trackWalletVisitEvent(tab: Int)

    fun trackWalletItemClickEvent(amount: Int)

    fun trackWalletGoldExchangeClickEvent(diamond: Long, gold: Long)

    /**
     * isEnough travels as true or false beside the diamond and gold amounts.
     */
    fun trackWalletGoldExchangeForDialogClickEvent(isEnough: Boolean, diamond: Long, gold: Long)

    /**
     * Like the gift visit method, the event name is taken from the visit type passed in, with the
     * wallet source attached.
     */
    fun trackWalletRechargeVisitEvent(event: TrackVisitEventType, source: TrackWalletSource)

    fun trackQuickRechargeRechargeClickEvent(isNotEnough: Boolean, source: TrackWalletSource, amount: Int)

    fun trackWalletBannerActivityClickEvent(bannerId: Int)

    fun trackWalletRechargeClickEvent(bannerId: Int)

    /**
     * All six values are sent as text parameters of one generic web event, so the web page chooses
     * the event name, tab and page.
     */
    fun trackWebCommonEvent(gameId: Long, pageId: Int, sourcePage: String, eventName: String, tab: String, page: String)
}

/**
 * A track engine of its own (RoomActivity creates one as `TrackEventEngine()`).
 */
fun TrackEventEngine(): TrackEventEngine = TrackEventEngineImpl()
