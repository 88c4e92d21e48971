/*
 * Picks the display name for a gift target and expands a broadcast message into one
 * LuckGlobalGiftModel per entry, keeping the list order.
 */
@file:JvmName("LuckGlobalGiftModelKt")

package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.ui.R
import com.common.support.utils.string

/**
 * For example, a bTypeValue of 2 returns toUserName unchanged, while 0 and 1 each return a
 * resource string.
 */
fun getTargetUserName(bTypeValue: Int, toUserName: String) = when (bTypeValue) {
    0 -> string(R.string.majlis_all_on_mic)
    1 -> string(R.string.majlis_all_in_room)
    else -> toUserName
}


fun getLuckGlobalGiftModelList(proto: LongLinkClientProto.LuckyGiftBroadcastMsg) =
    ArrayList<LuckGlobalGiftModel>().apply {
        proto.broadcastsList.forEach {
            add(LuckGlobalGiftModel(it))
        }
    }
