/*
 * Handles the friend's current room id: a non-null, non-zero id starts following into that room;
 * otherwise the follow entry is hidden and a has-left toast is shown.
 */
package com.common.support.majlis.ui.chat.detail

import android.view.View
import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes

/**
 * 好友所在房间回调：有房间则跟随进入，否则隐藏跟随入口并提示已离开
 */
internal class ChatDetailSingleRoomLeftCallback(
    private val single: ChatDetailSingle,
) : Function1<Long?, Unit> {

    override fun invoke(p1: Long?) {
        // An id of 0 is treated the same as null, meaning no room.
        if (p1 != null && p1 != 0L) {
            single.followToRoomPage(p1)
        } else {
            single.hideFollowRoomAudio()
            single.clFollow.visibility = View.GONE
            toastRes(R.string.majlis_chat_detail_has_left_room)
        }
    }

}
