/*
 * Avatar click handler that opens the friend's user info screen through the adapter's callback.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.FriendModel
import com.google.android.material.imageview.ShapeableImageView

internal class BindAvatarFriendAction(private val friendInfo: FriendModel?, private val adapter: SingleMessageAdapter) : (ShapeableImageView) -> Unit {
    override fun invoke(it: ShapeableImageView) {
        // No friend model means no id to open, so the click is ignored.
        friendInfo ?: return
        adapter.openUserInfoActivity.invoke(friendInfo.id)
    }
}
