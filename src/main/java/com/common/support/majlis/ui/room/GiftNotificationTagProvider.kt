/*
 * Shared provider that returns the fixed string used for gift notifications.
 */
package com.common.support.majlis.ui.room

import ijiami_majlis.s.s.s

/**
 * 发送礼物成功后礼物通知使用的字符串
 */
internal object GiftNotificationTagProvider : () -> String {
    override fun invoke(): String = s.d(byteArrayOf(), "")
}
