/*
 * Backs the message list of a room screen with a RecyclerView adapter that turns each RoomMsgModel
 * into a matching custom view group. getItemViewType maps a model class to an integer code,
 * onCreateViewHolder turns that code into a view group, and onBindViewHolder casts the view and
 * the model back and calls showData. The payload overload and the update helpers refresh single
 * parts of a row, such as the avatar or user name, when updateItemAndNotify passes a
 * MsgChangeType. The private dataList is the single source for positions; addData, deleteData,
 * setDataAndNotify and updateShowBgAnimData change it and fire the matching RecyclerView
 * notifications. SharedFlows and click lambdas let rows and the hosting screen react to popups,
 * dialogs, replies and long presses.
 */
package com.common.support.majlis.ui.room.msg

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.notification.AnnouncementMsgModel
import com.common.support.majlis.core.data.notification.AvatarFrameMsgModel
import com.common.support.majlis.core.data.notification.AvatarFrameMsgReplyModel
import com.common.support.majlis.core.data.notification.BatchGiftMsgModel
import com.common.support.majlis.core.data.notification.BatchGiftMsgReplyModel
import com.common.support.majlis.core.data.notification.ChatMsgModel
import com.common.support.majlis.core.data.notification.ChatMsgReplyModel
import com.common.support.majlis.core.data.notification.ContributeTop5ChangeMsgModel
import com.common.support.majlis.core.data.notification.CountdownTimerMsgModel
import com.common.support.majlis.core.data.notification.FollowRoomMsgModel
import com.common.support.majlis.core.data.notification.GiftMsgModel
import com.common.support.majlis.core.data.notification.GiftMsgReplyModel
import com.common.support.majlis.core.data.notification.JoinRoomMsgModel
import com.common.support.majlis.core.data.notification.LuckyDrawMsgModel
import com.common.support.majlis.core.data.notification.LuckyNumberMsgModel
import com.common.support.majlis.core.data.notification.MagicCardMsgModel
import com.common.support.majlis.core.data.notification.MagicCardMsgReplyModel
import com.common.support.majlis.core.data.notification.MemberLevelChangeMsgModel
import com.common.support.majlis.core.data.notification.NewManagerMsgModel
import com.common.support.majlis.core.data.notification.NewMemberMsgModel
import com.common.support.majlis.core.data.notification.NewUserInRoomMsgModel
import com.common.support.majlis.core.data.notification.PassMsgModel
import com.common.support.majlis.core.data.notification.PictureMsgModel
import com.common.support.majlis.core.data.notification.PictureMsgReplyModel
import com.common.support.majlis.core.data.notification.PlatformGuideMsgModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.data.notification.SendEmojiMsgModel
import com.common.support.majlis.core.data.notification.SendEmojiMsgReplyModel
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.MsgChangeType
import com.common.support.majlis.db.utils.logD
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.msg.view.AnnouncementMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.AvatarFrameMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.AvatarFrameMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.BatchGiftMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.BatchGiftMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.ChatMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.ChatMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.CommonMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.ContributeTop5ChangeMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.CountTimerMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.EmojiMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.EmojiMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.FollowMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.GiftMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.GiftMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.JoinMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.LuckyDrawMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.LuckyNumberMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.MagicCardMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.MagicCardMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.MemberLevelChangeMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.NewManagerMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.NewMemberMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.NewUserInRoomMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.PassMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.PictureMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.PictureMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.PlatformGuideMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.UserMsgViewGroup
import ijiami_majlis.s.s.s
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MsgAdapter(private val activity: AppCompatActivity, private val roomEngine: RoomEngine) :
    RecyclerView.Adapter<MsgAdapter.ViewHolder>() {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder. Each code stands for one
     * model class and one view group, so adding a message kind means adding a constant, a branch
     * in both methods and a showData branch in onBindViewHolder.
     */
    companion object {
        private const val DEFAULT = 0

        private const val PLATFORM_GUIDE = 1

        private const val ANNOUNCEMENT = 2

        private const val CHAT = 3

        private const val LUCKY_NUMBER = 4

        private const val FOLLOW_ROOM = 5

        private const val JOIN_ROOM = 6

        private const val DIAMOND_GIFT = 8

        private const val NEW_MEMBER = 9

        private const val NEW_MANAGER = 10

        private const val MEMBER_LEVEL_CHANGE = 12

        private const val CONTRIBUTE_TOP5_CHANGE = 13

        private const val CHAT_REPLY = 14

        private const val DIAMOND_GIFT_REPLY = 15

        private const val AVATAR_FRAME = 16

        private const val AVATAR_FRAME_REPLY = 17

        private const val BATCH_DIAMOND_GIFT = 18

        private const val BATCH_DIAMOND_GIFT_REPLY = 19

        private const val TIMER = 20

        private const val EMOJI = 21

        private const val EMOJI_REPLY = 22

        private const val LUCKY_DRAW = 23

        private const val PICTURE = 24

        private const val PICTURE_REPLY = 25

        private const val NEW_USER_IN_ROOM = 26

        private const val PASS = 27

        private const val COUNT_DOWN_TIMER = 28

        private const val MAGIC_CARD = 29

        private const val MAGIC_CARD_REPLY = 30

    }

    /**
     * Builds a fresh view group for the view-type code. Some rows also receive the adapter itself
     * as a second argument. Any code not listed, including DEFAULT, falls back to
     * CommonMsgViewGroup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = when (viewType) {
            PLATFORM_GUIDE -> PlatformGuideMsgViewGroup(activity)
            ANNOUNCEMENT -> AnnouncementMsgViewGroup(activity)
            CHAT -> ChatMsgViewGroup(activity, this)
            LUCKY_NUMBER -> LuckyNumberMsgViewGroup(activity)
            FOLLOW_ROOM -> FollowMsgViewGroup(activity)
            JOIN_ROOM -> JoinMsgViewGroup(activity)
            DIAMOND_GIFT -> GiftMsgViewGroup(activity, this)
            BATCH_DIAMOND_GIFT -> BatchGiftMsgViewGroup(activity, this)
            NEW_MEMBER -> NewMemberMsgViewGroup(activity)
            NEW_MANAGER -> NewManagerMsgViewGroup(activity)
            MEMBER_LEVEL_CHANGE -> MemberLevelChangeMsgViewGroup(activity)
            CONTRIBUTE_TOP5_CHANGE -> ContributeTop5ChangeMsgViewGroup(activity)
            CHAT_REPLY -> ChatMsgReplyViewGroup(activity, this)
            DIAMOND_GIFT_REPLY -> GiftMsgReplyViewGroup(activity, this)
            BATCH_DIAMOND_GIFT_REPLY -> BatchGiftMsgReplyViewGroup(activity, this)
            AVATAR_FRAME -> AvatarFrameMsgViewGroup(activity, this)
            AVATAR_FRAME_REPLY->AvatarFrameMsgReplyViewGroup(activity,this)
            MAGIC_CARD_REPLY->MagicCardMsgReplyViewGroup(activity,this)
            MAGIC_CARD ->MagicCardMsgViewGroup(activity,this)
            EMOJI -> EmojiMsgViewGroup(activity, this)
            EMOJI_REPLY -> EmojiMsgReplyViewGroup(activity, this)
            LUCKY_DRAW -> LuckyDrawMsgViewGroup(activity)
            PICTURE -> PictureMsgViewGroup(activity,this)
            PICTURE_REPLY -> PictureMsgReplyViewGroup(activity,this)
            NEW_USER_IN_ROOM -> NewUserInRoomMsgViewGroup(activity)
            PASS -> PassMsgViewGroup(activity)
            COUNT_DOWN_TIMER -> CountTimerMsgViewGroup(activity)
            else -> CommonMsgViewGroup(activity)
        }

        // The view group is the holder's whole item view, so later binds reach it through
        // holder.item.
        return ViewHolder(layout)
    }

    /**
     * Full bind: chooses the showData call by the runtime type of the held view, then casts the
     * model at the same position to the type that view expects. The cast only holds while
     * getItemViewType and onCreateViewHolder keep the same model-to-view pairing; otherwise it
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skips binding once the activity or the room engine is going away. The holder then keeps
        // whatever it showed before.
        if (activity.isDestroyed || activity.isFinishing || roomEngine.isDestroyed()) {
            return
        }
        val item = holder.item
        // Position indexes dataList directly, so it must be a current adapter position inside 0
        // until dataList.size.
        val data = dataList[position]
        // The picture check is computed once, so it can drive both the debug log below and the
        // PictureMsgViewGroup branch further down.
        val isImgMsg =item is PictureMsgViewGroup
        if (isImgMsg) {
            logD(logTag) { s.d(byteArrayOf(), "") + position }
        }
        // PlatformGuideMsgViewGroup is the only row here that takes no model; showData is called
        // without reading data.
        if (item is PlatformGuideMsgViewGroup) {
            item.showData()
        } else if (item is AnnouncementMsgViewGroup) {
            // Announcement, follow and join rows also get the room engine along with their model.
            item.showData(roomEngine, data as AnnouncementMsgModel)
        } else if (item is ChatMsgViewGroup) {
            item.showData(data as ChatMsgModel)
        } else if (item is LuckyNumberMsgViewGroup) {
            item.showData(data as LuckyNumberMsgModel)
        } else if (item is FollowMsgViewGroup) {
            item.showData(roomEngine, data as FollowRoomMsgModel)
        } else if (item is JoinMsgViewGroup) {
            item.showData(roomEngine, data as JoinRoomMsgModel)
        } else if (item is GiftMsgViewGroup) {
            item.showData(data as GiftMsgModel)
        } else if (item is BatchGiftMsgViewGroup) {
            item.showData(data as BatchGiftMsgModel)
        } else if (item is NewManagerMsgViewGroup) {
            item.showData(data as NewManagerMsgModel)
        } else if (item is NewMemberMsgViewGroup) {
            item.showData(data as NewMemberMsgModel)
        } else if (item is MemberLevelChangeMsgViewGroup) {
            item.showData(data as MemberLevelChangeMsgModel)
        } else if (item is ContributeTop5ChangeMsgViewGroup) {
            item.showData(data as ContributeTop5ChangeMsgModel)
        } else if (item is ChatMsgReplyViewGroup) {
            item.showData(data as ChatMsgReplyModel)
        } else if (item is GiftMsgReplyViewGroup) {
            item.showData(data as GiftMsgReplyModel)
        } else if (item is BatchGiftMsgReplyViewGroup) {
            item.showData(data as BatchGiftMsgReplyModel)
        }else if (item is AvatarFrameMsgViewGroup) {
            item.showData(data as AvatarFrameMsgModel)
        }else if(item is MagicCardMsgViewGroup){
            item.showData(data as MagicCardMsgModel)
        } else if (item is AvatarFrameMsgReplyViewGroup) {
            item.showData(data as AvatarFrameMsgReplyModel)
        }else if(item is MagicCardMsgReplyViewGroup){
            item.showData(data as MagicCardMsgReplyModel)
        } else if (item is EmojiMsgViewGroup) {
            item.showData(data as SendEmojiMsgModel)
        } else if (item is EmojiMsgReplyViewGroup) {
            item.showData(data as SendEmojiMsgReplyModel)
        }else if(item is LuckyDrawMsgViewGroup){
            item.showData(data as LuckyDrawMsgModel)
        }else if(isImgMsg){
            (item as PictureMsgViewGroup).showData(data as PictureMsgModel)
        }else if(item is PictureMsgReplyViewGroup){
            item.showData(data as PictureMsgReplyModel)
        }else if(item is NewUserInRoomMsgViewGroup){
            item.showData(data as NewUserInRoomMsgModel)
        }else if(item is PassMsgViewGroup){
            item.showData(data as PassMsgModel)
        }else if(item is CountTimerMsgViewGroup){
            item.showData(data as CountdownTimerMsgModel)
        }
    }
    /**
     * Partial bind: only the first payload is inspected. A MsgChangeType there refreshes just the
     * affected part of the row without a full showData. An empty list or any other payload goes to
     * the superclass, which in RecyclerView falls back to the full two-argument bind.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if(payloads.isNotEmpty() && payloads[0] is MsgChangeType){
            when(payloads[0] as MsgChangeType){
                // Each change type goes to a helper that checks the view and model types itself. A
                // row that does not match is left untouched rather than fully rebound.
                MsgChangeType.WELCOME_NEW_USER->updateWelcomeNewUser(holder,position)
                MsgChangeType.PICTURE->updatePicture(holder,position)
                MsgChangeType.AVATAR_FRAME-> updateAvatarFrame(holder, position)
                MsgChangeType.AVATAR-> updateAvatar(holder, position)
                MsgChangeType.USER_NAME-> updateUserName(holder, position)
                MsgChangeType.ROLE-> updateRoleLayout(holder, position)
                // VIP level, contribution and medal changes all redraw the same mark area, so they
                // share one helper.
                MsgChangeType.VIP_LEVEL,MsgChangeType.CONTRIBUTE,MsgChangeType.USER_MEDAL -> {
                    updateMarkLayout(holder,position)
                }
                else -> super.onBindViewHolder(holder, position, payloads)
            }
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Refreshes the welcome state only when both the row and its model are the new-user-in-room
     * kind.
     */
    private fun updateWelcomeNewUser(holder: ViewHolder, position: Int) {
        val item = holder.item
        val msg = dataList[position]
        if(item is NewUserInRoomMsgViewGroup && msg is NewUserInRoomMsgModel){
            item.updateWelcomeNewUser(msg)
        }
    }

    /**
     * Logs the position, then updates the image of a picture row. Other rows at that position are
     * ignored.
     */
    private fun updatePicture(holder: ViewHolder, position: Int) {
        logD(logTag) { s.d(byteArrayOf(), "") + position }
        val item = holder.item
        val msg = dataList[position]
        if(item is PictureMsgViewGroup && msg is PictureMsgModel){
            item.updatePicture(msg)
        }
    }


    /**
     * The item count is read from dataList, so every change to the list must be followed by a
     * notify call for RecyclerView to stay consistent.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Maps the model at a position to its view-type code with is checks tried in order. The first
     * matching class wins, and any model not listed returns DEFAULT.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return when {
            item is PlatformGuideMsgModel -> {
                PLATFORM_GUIDE
            }
            item is AnnouncementMsgModel -> {
                ANNOUNCEMENT
            }

            item is ChatMsgModel -> {
                CHAT
            }

            item is LuckyNumberMsgModel -> {
                LUCKY_NUMBER
            }

            item is FollowRoomMsgModel -> {
                FOLLOW_ROOM
            }

            item is JoinRoomMsgModel -> {
                JOIN_ROOM
            }

            item is GiftMsgModel -> {
                DIAMOND_GIFT
            }

            item is BatchGiftMsgModel -> {
                BATCH_DIAMOND_GIFT
            }

            item is NewManagerMsgModel -> {
                NEW_MANAGER
            }

            item is NewMemberMsgModel -> {
                NEW_MEMBER
            }

            item is MemberLevelChangeMsgModel -> {
                MEMBER_LEVEL_CHANGE
            }

            item is ContributeTop5ChangeMsgModel -> {
                CONTRIBUTE_TOP5_CHANGE
            }

            item is ChatMsgReplyModel -> {
                CHAT_REPLY
            }

            item is GiftMsgReplyModel -> {
                DIAMOND_GIFT_REPLY
            }

            item is BatchGiftMsgReplyModel -> {
                BATCH_DIAMOND_GIFT_REPLY
            }

            item is AvatarFrameMsgModel -> {
                AVATAR_FRAME
            }
            item is MagicCardMsgModel -> {
                MAGIC_CARD
            }
            item is AvatarFrameMsgReplyModel -> {
                AVATAR_FRAME_REPLY
            }
            item is MagicCardMsgReplyModel -> {
                MAGIC_CARD_REPLY
            }

            item is SendEmojiMsgModel -> { EMOJI }
            item is SendEmojiMsgReplyModel -> {EMOJI_REPLY}
            item is LuckyDrawMsgModel ->{ LUCKY_DRAW }
            item is PictureMsgModel -> PICTURE
            item is PictureMsgReplyModel -> PICTURE_REPLY
            item is NewUserInRoomMsgModel -> NEW_USER_IN_ROOM
            item is PassMsgModel -> PASS
            item is CountdownTimerMsgModel -> COUNT_DOWN_TIMER

            else -> {
                // Unknown models still get a row, built as CommonMsgViewGroup by
                // onCreateViewHolder.
                DEFAULT
            }
        }
    }

    /**
     * These update helpers share one pattern: they act only when the row is some UserMsgViewGroup
     * and the model is a RoomUserMsgModel, and they pass the model's srcUser to the view. Rows
     * without a user are skipped silently.
     */
    private fun updateAvatarFrame(holder: ViewHolder, idx: Int) {
        val item = holder.item
        val data = dataList[idx]
        // UserMsgViewGroup is checked with a star projection, so any of its specialisations
        // accepts the update.
        if (item is UserMsgViewGroup<*> && data is RoomUserMsgModel) {
            item.updateAvatarFrame(data.srcUser)
        }
    }

    /**
     * Redraws the mark layout from the sender's current data. It serves the VIP level,
     * contribution and medal change types.
     */
    private fun updateMarkLayout(holder: ViewHolder, idx: Int) {
        val item = holder.item
        val data = dataList[idx]
        if (item is UserMsgViewGroup<*> && data is RoomUserMsgModel) {
            item.updateMarkLayout(data.srcUser)
        }
    }

    /**
     * Redraws the role view from the sender after a ROLE change.
     */
    private fun updateRoleLayout(holder: ViewHolder, idx: Int) {
        val item = holder.item
        val data = dataList[idx]
        if (item is UserMsgViewGroup<*> && data is RoomUserMsgModel) {
            item.updateRoleView(data.srcUser)
        }
    }

    /**
     * Redraws the displayed user name from the sender after a USER_NAME change.
     */
    private fun updateUserName(holder: ViewHolder, idx: Int) {
        val item = holder.item
        val data = dataList[idx]
        if (item is UserMsgViewGroup<*> && data is RoomUserMsgModel) {
            item.updateUserName(data.srcUser)
        }
    }

    /**
     * Redraws the avatar from the sender after an AVATAR change.
     */
    private fun updateAvatar(holder: ViewHolder, idx: Int) {
        val item = holder.item
        val data = dataList[idx]
        if (item is UserMsgViewGroup<*> && data is RoomUserMsgModel) {
            item.updateAvatar(data.srcUser)
        }
    }

    /**
     * Minimal holder whose item field is the view group built in onCreateViewHolder.
     */
    class ViewHolder(val item: View) : RecyclerView.ViewHolder(item)

    private val logTag get() =""
    internal var hasPopupWindowShowing = false

    /**
     * Ordered message list backing every position the adapter reports. It is changed only through
     * the methods below, each of which sends its own notification.
     */
    private val dataList: MutableList<RoomMsgModel> = mutableListOf()

    /**
     * Receives a message id. Reading it before setReplyClickListener assigns it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var replyClick: (String) -> Unit

    /**
     * Receives a message id. It must be assigned by setMsgLongClickListener before any use, or
     * reading it throws UninitializedPropertyAccessException.
     */
    internal lateinit var msgLongClick: (String) -> Unit

    /**
     * addData emits true here before trimming old messages, so collectors can close popups that
     * may point at rows about to be removed.
     */
    internal val dismissPopupWindowFlow = MutableSharedFlow<Boolean>()
    internal val dismissDialogFlow = MutableSharedFlow<Boolean>()

    /**
     * Collects the user messages whose exact class is in groupByList and returns a window of at
     * most limit of them around msgId. Subclasses do not match, because the check compares
     * javaClass.
     */
    internal fun getListGroupByMsgType(
        msgId: String,
        groupByList: List<Class<*>>,
        limit: Int = 15
    ): List<RoomUserMsgModel> {
        // Stays 0 when msgId is absent, so the window then starts at the first matching message.
        var idx = 0
        val list = mutableListOf<RoomUserMsgModel>()
        dataList.forEachIndexed { index, item ->
            if (item is RoomUserMsgModel && groupByList.contains(item.javaClass)) {
                list += item
                // If several collected messages share msgId, the last one sets idx.
                if (msgId == item.id) {
                    idx = list.size - 1
                }
            }
        }

        val listSize = list.size
        // Small lists are returned whole, so the window logic below always has more than limit
        // items to choose from.
        if (listSize <= limit) {
            return list
        }

        // Return at most [limit] items around the requested message
        val halfLimit = (limit / 2)
        // Example with limit 15 (halfLimit 7) and 20 items: idx 3 gives subList(0, 15). idx 18
        // gives subList(5, 20), because 18 >= 13. idx 10 gives subList(3, 18), which has 7 items
        // on each side.
        return if (idx < halfLimit) {
            list.subList(0, limit)
        } else if (idx >= listSize - halfLimit) {
            // Near the end, the window is pinned to the last limit items so it never runs past
            // listSize.
            list.subList(listSize - limit, listSize)
        } else {
            // Centred case: the window starts halfLimit before idx and is always exactly limit
            // long. The end is start + limit.
            list.subList(idx - halfLimit, limit + (idx - halfLimit))
        }
    }

    /**
     * Wraps the caller's position callback in replyClick, which turns a message id into a list
     * position and calls back only when that id is present.
     */
    fun setReplyClickListener(replyClickPosition: (Int) -> Unit) {
        replyClick = {
            val position = findPosition(it)
            if (position != -1) {
                replyClickPosition(position)
            }
        }
    }

    /**
     * Same id-to-position translation as setReplyClickListener, but for long presses. Ids that
     * cannot be found are ignored.
     */
    fun setMsgLongClickListener(msgLongClickPosition: (Int) -> Unit) {
        msgLongClick = {
            val position = findPosition(it)
            if (position != -1) {
                msgLongClickPosition(position)
            }
        }
    }

    /**
     * Runs the block on the main thread after delayMillis, 50 by default, by posting to the
     * activity window's decor view.
     */
    fun postDelayed(delayMillis: Long = 50, runnable: () -> Unit) {
        activity.window.decorView.postDelayed({ runnable() }, delayMillis)
    }

    /**
     * Returns the index of the first announcement message, or -1 when there is none.
     */
    fun findAnnouncementPosition(): Int {
        dataList.forEachIndexed { index, item ->
            if (item is AnnouncementMsgModel) {
                return index
            }
        }
        return -1
    }

    /**
     * Linear search for the first message with the given id. Returns -1 when none matches.
     */
    private fun findPosition(msgId: String): Int {
        dataList.forEachIndexed { index, item ->
            if (item.id == msgId) {
                return index
            }
        }
        return -1
    }

    /**
     * Marks one message to show its background animation on the next bind.
     */
    fun updateShowBgAnimData(position:Int) {
        // Positions at or past the end of the list are ignored.
        if(position >= dataList.size){
            return
        }
        dataList[position].showBgAnim = true
        // Rebinds every visible row, not just the changed one.
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list with a copy of the elements of newDataList and rebinds everything.
     */
    fun setDataAndNotify(newDataList: List<RoomMsgModel>) {
        dataList.clear()
        dataList.addAll(newDataList)
        notifyDataSetChanged()
    }

    /**
     * Appends a message at the end and notifies that single insertion.
     */
    fun addData(entity: RoomMsgModel) {
        dataList.add(entity)
        notifyItemInserted(dataList.size - 1)
        // Once 300 messages are reached, keep only the latest 200
        if (dataList.size >= 300) {
            // The dismiss signal is emitted in a coroutine tied to the activity lifecycle, while
            // the trim below goes ahead right away on the current thread.
            activity.lifecycleScope.launch {
                dismissPopupWindowFlow.emit(true)
            }
            // Example: the 300th message makes the list 300 long. takeLast keeps items 100 to 299,
            // which is 200 messages, and the first 100 positions are reported as removed.
            val newDataList = dataList.takeLast(200)
            dataList.clear()
            dataList.addAll(newDataList)
            // The removal count of 100 matches the trim only when the list is exactly 300 long at
            // this point.
            notifyItemRangeRemoved(0, 100)
        }
    }

    /**
     * Removes one message and tells RecyclerView which position disappeared.
     */
    fun deleteData(entity: RoomMsgModel) {
        // indexOf finds the first element equal to entity by equals, not by id. Absent messages
        // cause no change and no notification.
        val idx = dataList.indexOf(entity)
        if (idx == -1) {
            return
        }
        dataList.removeAt(idx)
        notifyItemRemoved(idx)
        // Publishes DELETE_MSG only after an actual removal, so listeners never hear about a
        // delete that did not happen.
        NotificationPublisher.publishNotification(NotificationEvent.DELETE_MSG, Unit)
    }

    /**
     * Finds the first message whose id matches data.id and requests a partial rebind with
     * changeType as the payload. The list element itself is not replaced, so the view reads
     * whatever the stored model already holds.
     */
    fun updateItemAndNotify(data: RoomMsgModel, changeType: MsgChangeType) {
        var idx = -1
        for (index in dataList.indices) {
            val item = dataList[index]
            // Matching is by id, so a different object with the same id still targets the stored
            // row.
            if (item.id == data.id) {
                idx = index
                break
            }
        }
        // Unknown ids send no notification.
        if (idx >= 0) {
            notifyItemChanged(idx, changeType)
        }
    }
}
