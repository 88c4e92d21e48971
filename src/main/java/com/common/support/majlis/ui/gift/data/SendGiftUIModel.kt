/*
 * Merges single-target and batch gift notifications into one display shape. The single constructor
 * wraps its one target ID and its custom params in one-element lists and clears both group flags.
 * The batch constructor keeps the lists as received and names the target with a localized group
 * label. The primary constructor is private, so instances come only from these two conversions.
 */
package com.common.support.majlis.ui.gift.data

import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.GiftModel
import com.common.support.majlis.core.data.notification.LanguageTextModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.request.RoomInfoModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.type.GiftNotificationType
import com.common.support.majlis.ui.R
import com.common.support.utils.string

class SendGiftUIModel private constructor(
    val gift: GiftModel,
    val room: RoomInfoModel,
    val srcUser: RoomUserTinyModel,
    val targetUserName: String,
    val targetUserIds: List<Long>,
    val isAllOnMic: Boolean,
    val isAllInRoom: Boolean,
    val notificationType: GiftNotificationType,
    val giftNameList: List<LanguageTextModel>?, //自定义礼物名称
    val msgId: String,
    val customGiftParams: List<List<Pair<String, String>>?>?,
    val winAmount: Long
) {
    /**
     * 转换 SendGiftModel 为 SendGiftUIModel
     */
    constructor(model: SendGiftModel) : this(
        gift = model.gift,
        room = model.room,
        srcUser = model.srcUser,
        targetUserName = model.targetUser.nickname,
        targetUserIds = listOf(model.targetUser.id),
        isAllOnMic = false,
        isAllInRoom = false,
        notificationType = model.notificationType,
        giftNameList = model.giftNameList,
        msgId = model.msgId,
        customGiftParams = listOf(model.customGiftParams),
        winAmount = model.winAmount
    )

    /**
     * 转换 BatchSendGiftModel 为 SendGiftUIModel
     */
    constructor(model: BatchSendGiftModel) : this(
        gift = model.gift,
        room = model.room,
        srcUser = model.srcUser,
        targetUserName = if (model.isAllOnMic) {
            // The label depends only on isAllOnMic, so every other batch is labelled all-in-room
            // whatever isAllInRoom says.
            string(R.string.majlis_all_on_mic)
        } else {
            string(R.string.majlis_all_in_room)
        },
        targetUserIds = model.targetUserIds,
        isAllOnMic = model.isAllOnMic,
        isAllInRoom = model.isAllInRoom,
        notificationType = model.notificationType,
        giftNameList = model.giftNameList,
        msgId = model.msgId,
        customGiftParams = model.customGiftParams,
        winAmount = model.winAmount
    )
}
