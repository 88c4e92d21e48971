/*
 * Holds distinct integer request IDs, numbered from 1000001, for wearing and unwearing avatar
 * frames and bubbles, and for user-info refresh.
 */
package com.common.support.majlis.core.request

object NotificationLocalRequestId {
    // 佩戴头像框
    const val WEAR_AVATAR_FRAME = 1000001

    // 取消佩戴头像框
    const val UNWEAR_AVATAR_FRAME = 1000002

    // 用户信息刷新
    const val USER_INFO_UPDATE = 1000003

    // 佩戴气泡
    const val WEAR_BUBBLE = 1000004

    // 取消佩戴气泡
    const val UNWEAR_BUBBLE = 1000005
}
