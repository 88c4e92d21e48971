/*
 * Parcelable value describing one gift send: which gift, how many, its image, price, source and
 * VIP requirement.
 */
package com.common.support.majlis.core.data.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SendGiftMessageBean(
    val giftId: Long,
    val num: Long,
    val image: String,
    val price: Double,
    val isFromBackpack: Boolean,
    val vipLevelLimit: Int
) : Parcelable
