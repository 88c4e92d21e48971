/*
 * Presents a lottery result as a room message from the draw's initiator, passing 4907L and empty
 * strings to RoomUserMsgModel.
 */
package com.common.support.majlis.core.data.notification

@OptIn(ExperimentalStdlibApi::class)
data class LuckyDrawMsgModel(
    override val id: String,
    val luckyDrawModel: LuckyDrawModel,
    // 是否需要播放动画
    var animFirstShow: Boolean = true
): RoomUserMsgModel(id, luckyDrawModel.operateUser, "", 4907L, "", "") {
    override fun isSupportReply(): Boolean = false;
}
