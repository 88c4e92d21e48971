/*
 * Builds a description for a successful gift send on each call by joining two fixed text pieces
 * with the gift's global flag and the notification type.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.gift.data.SendGiftUIModel

import ijiami_majlis.s.s.s

/**
 * 发送礼物成功时礼物通知的描述信息
 */
internal class GiftNotificationLogMessage(
    private val model: SendGiftUIModel,
) : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "") +
                model.gift.isGlobalGift +
                s.d(byteArrayOf(), "") +
                model.notificationType
    }
}
