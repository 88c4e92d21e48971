/*
 * Finds the tv_chat_share_room_id text view inside the given view again on every call, without
 * caching.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.common.support.majlis.ui.R

class RoomShareTvRoomIdFinder(private val view: View) : () -> TextView {
    override fun invoke(): TextView {
        return view.findViewById(R.id.tv_chat_share_room_id)
    }

}
