/*
 * Finds the shared room's image view, iv_chat_share_room_img, inside the given view afresh on
 * every call, without caching.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import com.common.support.majlis.ui.R
import com.google.android.material.imageview.ShapeableImageView

class RoomShareIvRoomImgFinder(private val view: View) : () -> ShapeableImageView {
    override fun invoke(): ShapeableImageView {
        return view.findViewById(R.id.iv_chat_share_room_img)
    }

}
