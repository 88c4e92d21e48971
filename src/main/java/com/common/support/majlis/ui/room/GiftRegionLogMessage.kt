/*
 * Builds a description on each call by joining fixed text pieces with the region of the gift's
 * room and the region of the room currently held by the activity's room engine.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.gift.data.SendGiftUIModel

import ijiami_majlis.s.s.s

/**
 * 发送礼物成功时礼物地区与房间地区的描述信息
 */
internal class GiftRegionLogMessage(
    private val model: SendGiftUIModel,
    private val activity: RoomActivity,
) : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "") +
                model.room.region +
                s.d(byteArrayOf(), "") +
                activity.roomEngine.roomInfo.region
    }
}
