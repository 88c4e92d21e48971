/*
 * Shows a bottom dialog with two swipeable pages, conversations and friends, switched by two title
 * labels above the pager. The pager's page-change callback owns the title styling: it recolors
 * both titles and shows only the selected title's background, so the highlight follows the page
 * whether the user swipes or taps a title. The friend page is handed a callback that dismisses
 * this whole dialog.
 */
package com.common.support.majlis.ui.room.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.chat.ConversationFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomChatListBinding
import com.common.support.majlis.ui.friend.FriendFragment
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.color
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class RoomChatListDialog : BaseRoomScreenBottomDialogFragment<MajlisDialogRoomChatListBinding>() {

    companion object {
        /**
         * These indices must match the order of the factories passed to bindAdapter below:
         * conversations at 0, friends at 1.
         */
        private const val TYPE_MESSAGE = 0
        private const val TYPE_FRIEND = 1
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogRoomChatListBinding {
        return MajlisDialogRoomChatListBinding.inflate(inflater, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = with(binding) {
        vpChat.bindAdapter(fragment = this@RoomChatListDialog,
            {
                ConversationFragment.newInstance(true)
            },
            {
                (FriendFragment.newInstance(true)).apply {
                    // Lets the friend page close the entire sheet, using the state-loss-allowing
                    // dismiss so the call does not depend on whether instance state has already
                    // been saved.
                    dismissRoomChatListDialog = {
                        dismissAllowingStateLossSafely()
                    }
                }
            },
        )
        vpChat.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback(){
            override fun onPageSelectedTrigger(position: Int) {
                // Only position 0 counts as the message tab; every other position, including any
                // index past 1, styles the friend tab as selected.
                if (position == TYPE_MESSAGE){
                    tvChatMessageTitle.setTextColor(color(R.color.majlis_room_title_select))
                    tvChatFriendTitle.setTextColor(color(R.color.majlis_room_title_unselect))
                    tvChatMessageTitleBg.visible()
                    tvChatFriendTitleBg.gone()
                }else{
                    tvChatMessageTitle.setTextColor(color(R.color.majlis_room_title_unselect))
                    tvChatFriendTitle.setTextColor(color(R.color.majlis_room_title_select))
                    tvChatMessageTitleBg.gone()
                    tvChatFriendTitleBg.visible()
                }
            }
        })
        tvChatMessageTitle.unifiedClick {
            // Only changes the page; the title colors and backgrounds are updated by the
            // page-change callback registered above, not here.
            vpChat.currentItem = TYPE_MESSAGE
        }
        tvChatFriendTitle.unifiedClick {
            vpChat.currentItem = TYPE_FRIEND
        }
        ivClose.unifiedClick {
            dismissAllowingStateLossSafely()
        }
    }

}
