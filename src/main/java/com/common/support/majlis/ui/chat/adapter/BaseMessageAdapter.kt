/*
 * Displays a paged chat conversation in a RecyclerView, picking a row type for each message and
 * handing the binding to subclass view holders. Each position is first checked for the optional
 * empty row, then for a header item, then for a luck-gift message, and otherwise it becomes a "me"
 * or "friend" row based on the message sender. Ordinary rows bind their content, send state and
 * resend control, and then show a timestamp only when the message is far enough in time from the
 * message at the next position. The user, chat and friend engines are shared by subclasses and are
 * resolved lazily.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.adapter.diff.ChatMessageModelDiffCallback
import com.common.support.majlis.ui.chat.utils.showSendState
import com.common.support.majlis.ui.chat.widget.ChatMessageResendPopupWindow
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView

abstract class BaseMessageAdapter<H : BaseMessageAdapter.BaseMessageViewHolder>
    : PagingDataAdapter<ChatMessageWithFriendModel, H>(ChatMessageModelDiffCallback()) {
    protected val logTag = javaClass.simpleName

    companion object {
        const val MESSAGE_VIEW_TYPE_ME = 0
        const val MESSAGE_VIEW_TYPE_FRIEND = 1
        const val MESSAGE_VIEW_TYPE_EMPTY = 2
        const val MESSAGE_VIEW_TYPE_HEADER = 3
        const val MESSAGE_VIEW_TYPE_LUCK_GIFT = 4

        /**
         * Timestamp gap threshold in milliseconds: 5 * 60 * 1000 = 300,000.
         */
        private const val MAX_TIME_DIFFERENCE = 5 * 60 * 1000L
    }
    /**
     * Resolved on first access, so MajlisCoreEngine must be ready before a subclass first reads
     * any of these engines.
     */
    internal val userEngine: UserEngine by lazy { MajlisCoreEngine.userEngine }
    internal val chatEngine: ChatEngine by lazy { userEngine.childChatEngine }
    protected val friendEngine: FriendEngine by lazy { userEngine.childFriendEngine }

    override fun getItemViewType(position: Int): Int {
        // The order of checks matters: a message that matches both the header test and the
        // luck-gift type is treated as a header. A missing item, such as a placeholder that is not
        // loaded yet, falls back to the friend type.
        return if(showEmptyView() && super.getItemCount() == 0){
            MESSAGE_VIEW_TYPE_EMPTY
        }else if(isHeaderView(position)) {
            MESSAGE_VIEW_TYPE_HEADER
        }else if(isLuckGift(position)){
            MESSAGE_VIEW_TYPE_LUCK_GIFT
        }else {
            getItem(getPositionInDataSource(position))?.chatMessage?.let {
                if (it.isMe()) {
                    MESSAGE_VIEW_TYPE_ME
                } else {
                    MESSAGE_VIEW_TYPE_FRIEND
                }
            } ?: MESSAGE_VIEW_TYPE_FRIEND

        }
    }

    override fun getItemCount(): Int {
        // Reports one row when the list is empty and the empty view is enabled, so that a single
        // MESSAGE_VIEW_TYPE_EMPTY row can be rendered.
        return if (showEmptyView() && (super.getItemCount() == 0)) 1 else super.getItemCount()
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        // The empty row has no backing item, so nothing is bound for it.
        if (showEmptyView() && (super.getItemCount() == 0)) return

        if(isHeaderView(position)){
            getItem(getPositionInDataSource(position))?.run {
                holder.bindHeaderView(position, this)
            }
        }else if(isLuckGift(position)){
            getItem(getPositionInDataSource(position))?.run {
                holder.bindLuckGiftView(position, this)
            }
        }else {
            getItem(getPositionInDataSource(position))?.run {
                holder.bind(position, this)
            }
            // Only ordinary message rows update tvTime; header and luck-gift rows leave it alone.
            checkShowTime(holder, getPositionInDataSource(position))
        }
    }

    private fun isHeaderView(position: Int): Boolean{
        val item = getItem(getPositionInDataSource(position))
        // A row counts as a header only when its createTime is exactly this fixed value.
        return item?.chatMessage?.createTime == 1000000000000000L
    }

    private fun isLuckGift(position: Int): Boolean{
        val item = getItem(getPositionInDataSource(position))?.chatMessage?.type
        return item == ChatContentType.LUCK_GIFT
    }

    private fun checkShowTime(viewHolder: BaseMessageViewHolder,
                              position: Int) {
        // check date isShow
        val item = getItem(position)?.chatMessage ?: return

        // This compares createTime against the next position. For example, if the item is at 10:04
        // and the next is at 10:00, the 4-minute gap is below 300,000 ms and the time is hidden. A
        // negative difference also hides the time.
        getItemOrNull(position + 1)?.chatMessage?.also {
            // less than 5 minutes after the next item: not shown
            if (MAX_TIME_DIFFERENCE > item.createTime - it.createTime) {
                viewHolder.tvTime.gone()
                return
            }
        }

        // no next item, or far enough apart: show the time
        viewHolder.tvTime.visible()
        viewHolder.tvTime.setTextColor(color(R.color.majlis_FC13))
        viewHolder.tvTime.text = createChatTime(item.createTime)
    }

    /**
     * Subclasses can override this to change how the timestamp is formatted.
     */
    open fun createChatTime(createTime: Long): String{
        return MajlisDateUtils.chatTime(createTime)
    }

    private fun getItemOrNull(position: Int): ChatMessageWithFriendModel? {
        // This checks against the real data count rather than the padded count from getItemCount,
        // so the empty row is never read as data.
        return if (position < super.getItemCount()) {
            getItem(position)
        } else null
    }

    /**
     * Adapter positions currently map one to one onto paging positions; every item lookup goes
     * through here.
     */
    private fun getPositionInDataSource(position: Int): Int {
        return position
    }

    open fun showEmptyView(): Boolean{
        return false
    }


    /**
     * Every layout used with this holder must contain all five ids below, because each lookup is
     * assigned to a non-null property.
     */
    abstract class BaseMessageViewHolder(private val view: View,
             private val resend: ((ChatMessageModel) -> Unit)? = null)
        : RecyclerView.ViewHolder(view){
        internal val tvTime: TextView = view.findViewById(R.id.tv_date)
        protected val ivAvatar: ShapeableImageView = view.findViewById(R.id.iv_message_avatar)
        protected val ivAvatarFrame: UserAvatarFrameView = view.findViewById(R.id.iv_message_avatar_frame)
        internal val flMessageContent: FrameLayout = view.findViewById(R.id.fl_message_content)
        protected val ivStatus: ImageView = view.findViewById(R.id.iv_message_status)


        /**
         * The shared parts are bound before the subclass's own bind, so the subclass sees the
         * container and status icon already prepared.
         */
        internal fun bind(position: Int, item: ChatMessageWithFriendModel) {
            bindMessageContentContainer(item.chatMessage)
            bindSendState(item.chatMessage)
            bindStatus(item.chatMessage)
            bind(position, item.chatMessage, item.friendInfo)
        }

        private fun bindSendState(message: ChatMessageModel) {
            // The send-state icon is only set for the user's own messages.
            if (!message.isMe()) return
            ivStatus.showSendState(message.sendState)
        }

        private fun bindStatus(message: ChatMessageModel){
            // The click handler is attached only when the subclass provides an anchor view and the
            // message is the user's own. Without a resend callback, confirming in the popup runs
            // nothing.
            getCanResendView(message)?.also { resendView ->
                if(message.isMe()) {
                    ivStatus.unifiedClick {
                        ChatMessageResendPopupWindow(view.context) {
                            resend?.invoke(message)
                        }.apply {
                            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                        }.showAsDropDown(
                            resendView,
                            (resendView.width - 80.getDP()).div(2),
                            -(resendView.height + 48.getDP()),
                            Gravity.TOP or Gravity.LEFT
                        )
                    }
                }
            }
        }

        abstract fun bind(position: Int, message: ChatMessageModel, friendModel: FriendModel?)

        abstract fun bindMessageContentContainer(message: ChatMessageModel)

        /**
         * Returning null turns off the resend popup for this message.
         */
        abstract fun getCanResendView(message: ChatMessageModel): View?

        open fun bindHeaderView(position: Int, item: ChatMessageWithFriendModel){}

        open fun bindLuckGiftView(position: Int, item: ChatMessageWithFriendModel){}
    }
}
