/*
 * Turns the paged conversation list into two row kinds: position 0 is the head with activity,
 * system and friend-request entries, and every later position is a private conversation. Setters
 * store click callbacks that both holders read when a tap happens. Once created, the head holder
 * observes three unread-count flows through the fragment and posts each count to its badge.
 * Conversation rows fill avatar, frame, name, VIP icon, last message, date, send state and unread
 * badge from the item, and they set their click listeners again on every bind.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.ConversationWithMessageAndFriendModel
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.ui.chat.adapter.diff.ConversationModelDiffCallback
import com.common.support.majlis.ui.chat.utils.showSendState
import com.common.support.majlis.ui.chat.utils.showUnread
import com.common.support.majlis.ui.databinding.MajlisChatFragmentConversationHeadBinding
import com.common.support.majlis.ui.databinding.MajlisChatMessageConversationItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * 会话列表：第0条是头部（活动 / 系统 / 好友申请），其后每条是一个私聊会话
 * @param fromDialog 房间内的消息弹窗中只显示私聊会话
 */
class ConversationAdapter(
    private val fragment: Fragment,
    private val chatEngine: ChatEngine,
    private val fromDialog: Boolean
) : PagingDataAdapter<ConversationWithMessageAndFriendModel, RecyclerView.ViewHolder>(ConversationModelDiffCallback()) {

    /**
     * All five callbacks start null, and the holders invoke them at click time. A callback set
     * after binding still applies, and a tap before any is set does nothing.
     */
    private var onActivitiesClick: (() -> Unit)? = null
    private var onSystemClick: (() -> Unit)? = null
    private var onFriendRequestClick: (() -> Unit)? = null
    private var onItemClick: ((ConversationWithMessageAndFriendModel) -> Unit)? = null
    private var onItemLongClick: ((View, ConversationWithMessageAndFriendModel) -> Unit)? = null

    fun setClActivitiesOnClickListener(listener: () -> Unit) {
        onActivitiesClick = listener
    }

    fun setClSystemOnClickListener(listener: () -> Unit) {
        onSystemClick = listener
    }

    fun setClFriendRequestOnClickListener(listener: () -> Unit) {
        onFriendRequestClick = listener
    }

    fun setOnItemOnClickListener(listener: (ConversationWithMessageAndFriendModel) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemLongClickListener(listener: (View, ConversationWithMessageAndFriendModel) -> Unit) {
        onItemLongClick = listener
    }

    /**
     * The type depends only on position, so the paging source has to put its header item first;
     * otherwise row 0's conversation would be drawn as the head.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEAD else TYPE_CONVERSATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEAD) {
            HeadViewHolder(MajlisChatFragmentConversationHeadBinding.inflate(inflater, parent, false))
        } else {
            ConversationViewHolder(MajlisChatMessageConversationItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Head rows take no data. A conversation row whose item is still a null placeholder keeps
        // its old content.
        if (holder is ConversationViewHolder) getItem(position)?.let { holder.bind(it) }
    }

    private inner class HeadViewHolder(binding: MajlisChatFragmentConversationHeadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.run {
                // In the dialog the three entries and the divider are hidden, yet the three unread
                // observers below still start.
                if (fromDialog) {
                    clActivities.gone()
                    clSystem.gone()
                    clFriendRequest.gone()
                    viewLine.gone()
                }
                clActivities.unifiedClick { onActivitiesClick?.invoke() }
                clSystem.unifiedClick { onSystemClick?.invoke() }
                clFriendRequest.unifiedClick { onFriendRequestClick?.invoke() }
                // Each count goes through root.post, which queues the update on the view's UI
                // thread.
                fragment.observe(chatEngine.queryUnreadCountFlow(ChatConvType.ACTIVITIES)) {
                    root.post { tvActivitiesRedPoint.showUnread(it) }
                }
                fragment.observe(chatEngine.queryUnreadCountFlow(ChatConvType.SYSTEM)) {
                    root.post { tvSystemRedPoint.showUnread(it) }
                }
                fragment.observe(chatEngine.queryFriendRequestUnreadCountFlow()) {
                    root.post { tvFriendRequestRedPoint.showUnread(it) }
                }
            }
        }
    }

    private inner class ConversationViewHolder(private val binding: MajlisChatMessageConversationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ConversationWithMessageAndFriendModel) = binding.run {
            val friend = data.friendInfo
            ImageUtil.setUserAvatar(ivAvatar, friend?.headerUrl ?: "")
            ivAvatarFrame.setFrame(friend?.avatarFrameModel)
            tvName.text = friend?.name ?: ""
            // Called on every bind before the VIP icon is added, including rows with no friend
            // info.
            llMarkTop.init()
            friend?.let { llMarkTop.addVipIconView(it.vipLevel) }
            val message = data.chatMessage
            // With no last message the text is cleared and the date and status are hidden, so a
            // reused row shows nothing from its earlier item.
            if (message == null) {
                tvMessage.text = ""
                layoutDate.root.gone()
                layoutMessageStatus.root.gone()
            } else {
                // Falls back to the message title when the text content is empty.
                tvMessage.text = message.msgInfo.textContent.ifEmpty { message.msgInfo.title }
                layoutDate.tvDate.text = MajlisDateUtils.chatTime(message.createTime)
                layoutDate.root.visible()
                // Send state is shown only for the current user's messages; for received ones the
                // status view is hidden.
                if (message.isMe()) {
                    layoutMessageStatus.root.showSendState(message.sendState)
                } else {
                    layoutMessageStatus.root.gone()
                }
            }
            // Unread badge: 0 hides it, 3 shows "3" and 250 shows "99+".
            tvUnread.showUnread(data.conversation.unreadMsgCount)
            root.unifiedClick { onItemClick?.invoke(data) }
            root.setOnLongClickListener {
                onItemLongClick?.invoke(it, data)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }
    }

    companion object {
        private const val TYPE_HEAD = 0
        private const val TYPE_CONVERSATION = 1
    }
}
