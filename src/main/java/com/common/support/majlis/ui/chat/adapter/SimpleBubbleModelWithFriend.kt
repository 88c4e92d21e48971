/*
 * Appends the friend's bubbleModel to what s.d returns, recomputing the string on every call.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.FriendModel
import ijiami_majlis.s.s.s

class SimpleBubbleModelWithFriend(private val friendModel: FriendModel) : () -> String {

    override fun invoke(): String {
        return s.d(byteArrayOf(), "") + friendModel.bubbleModel
    }

}
