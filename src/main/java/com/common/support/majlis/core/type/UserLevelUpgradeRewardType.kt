/*
 * Defines four constant values, each computed once when the object is first loaded and exposed to
 * Java as static fields through @JvmField.
 */
package com.common.support.majlis.core.type

import ijiami_majlis.s.s.s

object UserLevelUpgradeRewardType {

    @JvmField
    val AVATAR_FRAME = s.d(byteArrayOf(), "")           // 头像框

    @JvmField
    val ENTER_ROOM_RUNWAY = s.d(byteArrayOf(), "")      // 进场跑道

    @JvmField
    val BUBBLE = s.d(byteArrayOf(), "")                 // 聊天气泡

    @JvmField
    val DECORATE = s.d(byteArrayOf(), "")               // 装饰
}
