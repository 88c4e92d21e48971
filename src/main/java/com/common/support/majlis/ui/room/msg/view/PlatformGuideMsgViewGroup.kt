/*
 * Builds the fixed platform welcome row for the room message list: a full-width, wrap-height
 * layout that inflates its item into itself and, on showData, fills the content text from the
 * welcome string resource.
 */
package com.common.support.majlis.ui.room.msg.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgPlatformGuideBinding
import com.common.support.utils.getDP

class PlatformGuideMsgViewGroup(
    private val activity: AppCompatActivity,
) : ConstraintLayout(activity) {
    private val binding: MajlisRecyclerItemRoomMsgPlatformGuideBinding

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = MajlisRecyclerItemRoomMsgPlatformGuideBinding.inflate(LayoutInflater.from(context), this, true)
        // Start padding is 10dp and end padding is 64dp; the relative form puts the wider gap on
        // the end side in both LTR and RTL.
        setPaddingRelative(10.getDP(), 0, 64.getDP(), 0)
    }

    fun showData() {
        binding.tvContent.text = context.getString(R.string.majlis_room_msg_welcome)
    }
}
