package com.common.support.majlis.ui.room.msg.view

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.notification.SendEmojiMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgEmojiBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.widget.emoji.EmojiUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.launch

/**
 * Binds one emoji message row: it shows the sender, plays the emoji with an optional loading
 * placeholder, opens a reply/delete popup on long press and turns a finished swipe into a reply.
 */
class EmojiMsgViewGroup(private val activity: AppCompatActivity, private val msgAdapter: MsgAdapter) :
    UserMsgViewGroup<MajlisRecyclerItemRoomMsgEmojiBinding>(activity) {

    /**
     * The last popup opened by a long press, kept so the adapter's dismiss flow can close it; it
     * stays null until the first long press.
     */
    private var operationPopupWindow: RoomMsgOperationPopupWindow? = null

    init {
        // Close the operation popup whenever the adapter asks for it
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                // Only a true emission closes the popup; false values are ignored, and the
                // collector lasts as long as the activity's lifecycleScope.
                if (it) {
                    operationPopupWindow?.dismissSafely()
                }
            }
        }
    }

    /**
     * Set only by showData, so moveEnd must not run before the first bind or this lateinit access
     * throws.
     */
    private lateinit var data: SendEmojiMsgModel

    fun showData(data: SendEmojiMsgModel) {
        this.data = data
        showUserData(data)
        val binding = contentBinding
        val emojiModel = data.sendEmojiModel
        // The placeholder appears only on the first display while the emoji has no result yet;
        // otherwise it is cleared, because a reused row may still show one from an earlier
        // message.
        if (data.animFirstShow && !emojiModel.hasResult()) {
            binding.groupDefault.visible()
            binding.ivLoading.setAnimation(s.d(byteArrayOf(), ""))
        } else {
            binding.ivLoading.clear()
            binding.groupDefault.gone()
        }
        // Only this emoji id gets 10dp padding on every side; all others are set to 0 so a reused
        // view drops the old padding.
        if (emojiModel.emojiId == 9910002L) {
            val dp = getDP(10)
            binding.ivEmoji.setPadding(dp, dp, dp, dp)
        } else {
            val dp = getDP(0)
            binding.ivEmoji.setPadding(dp, dp, dp, dp)
        }
        binding.ivEmoji.clear()
        EmojiUtils.showEmoji(
            binding.ivEmoji,
            emojiModel.emojiId,
            emojiModel.resultNumber,
            data.animFirstShow
        ) {
            // Runs when the emoji finishes showing and hides the placeholder if it is still
            // visible.
            if (binding.groupDefault.isVisible) {
                binding.ivLoading.clear()
                binding.groupDefault.gone()
            }
        }
        // Reset after the first bind so binding the same model again neither replays the animation
        // nor shows the placeholder.
        if (data.animFirstShow) {
            data.animFirstShow = false
        }

        binding.ivEmoji.setOnLongClickListener {
            msgAdapter.msgLongClick.invoke(data.id)
            msgAdapter.postDelayed {
                // Blocks row moves while the popup is open; the dismiss listener below turns this
                // off again.
                setMoveIntercepted(true)
                msgAdapter.hasPopupWindowShowing = true
                val window = RoomMsgOperationPopupWindow.showReplyDelete(
                    contentBinding.ivEmoji,
                    actionReply = {
                        RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, data, data.sendEmojiModel)
                    },
                    actionDelete = {
                        RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(activity, msgAdapter, data)
                    }
                )
                operationPopupWindow = window
                window.setOnDismissListener {
                    setMoveIntercepted(false)
                    msgAdapter.hasPopupWindowShowing = false
                }
            }
            // Returning true consumes the long press.
            true
        }
    }

    override fun getMoveIntercepted(): Boolean
        {
            return false
        }

    /**
     * The reply is saved and opened only when a room engine exists; otherwise the swipe just
     * finishes.
     */
    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        val roomEngine = MajlisCoreEngine.roomEngine
        if (roomEngine != null) {
            roomEngine.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendEmojiModel)
        }
    }

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgEmojiBinding {
        return MajlisRecyclerItemRoomMsgEmojiBinding.inflate(inflater)
    }
}
