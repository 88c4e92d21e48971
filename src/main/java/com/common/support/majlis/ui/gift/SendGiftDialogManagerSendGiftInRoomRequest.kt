/*
 * Chooses which gift-engine request sends a room gift, based on the recipient's flags, and returns
 * that request's response.
 */
package com.common.support.majlis.ui.gift

import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.data.request.SendGiftInRoomRespModel
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.gift.data.BottomUserModel

private suspend fun SendGiftDialogManager.sendGiftInRoomRequest(
    user: BottomUserModel,
    data: GiftModel,
    quantity: Int
): Response<SendGiftInRoomRespModel> = if (user.isAllOnMic) {
    giftEngine.sendGiftAllOnMic(id = data.id, quantity = quantity)
} else if (user.isAllInRoom) {
    giftEngine.sendGiftAllInRoom(id = data.id, quantity = quantity)
} else {
    // Only this single-recipient call passes userId and giftType; the group calls send just the
    // gift id and quantity.
    giftEngine.sendGiftInRoom(
        userId = user.userId,
        id = data.id,
        giftType = data.giftType,
        quantity = quantity
    )
}
