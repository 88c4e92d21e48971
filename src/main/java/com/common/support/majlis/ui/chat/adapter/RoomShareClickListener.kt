/*
 * Handles a tap on a shared-room message by hiding the keyboard, tracking a room-share click with
 * the room id and opening that room's page from the adapter's activity.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil

class RoomShareClickListener(private val msgInfoContentBean: RoomShareMessageBean?, private val adapter: SingleMessageAdapter) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        // With no bean the tap is a no-op: nothing is tracked or opened.
        if (msgInfoContentBean == null) return
        KeyBoardUtil.hideKeyBoardOutActivity(adapter.activity)
        MajlisCoreEngine.trackEventEngine.trackRoomEvent(TrackClickEventType.PRIVATE_CHAT_CLICK_ROOM_SHARE, msgInfoContentBean.roomId)
        JumpUtil.followToRoomPage(adapter.activity, msgInfoContentBean.roomId)
    }
}
