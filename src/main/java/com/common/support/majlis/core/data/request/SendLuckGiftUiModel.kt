/*
 * UI values for a lucky-gift result, each defaulting to zero or empty.
 */
package com.common.support.majlis.core.data.request

data class SendLuckGiftUiModel(
    val balance: Long = 0,
    val winAmount: Long = 0,//中奖金额
    val giftName: String = "",
    val toUserName: String = "",
    val senderName: String = ""
)
