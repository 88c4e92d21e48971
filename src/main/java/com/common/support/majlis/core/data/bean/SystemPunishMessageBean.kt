/*
 * Parcelable value holding a punishment notice's text and its expiry time as a string.
 */
package com.common.support.majlis.core.data.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemPunishMessageBean(
    val content: String,
    val expireTime: String,
) : Parcelable
