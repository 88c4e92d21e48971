/*
 * Avatar click handler for own messages that ignores the clicked view and opens user info for the
 * user engine's myUserId.
 */
package com.common.support.majlis.ui.chat.adapter

import com.google.android.material.imageview.ShapeableImageView

internal class BindAvatarSelfAction(private val adapter: SingleMessageAdapter) : (ShapeableImageView) -> Unit {
    override fun invoke(it: ShapeableImageView) {
        adapter.openUserInfoActivity.invoke(adapter.userEngine.myUserId)
    }

}
