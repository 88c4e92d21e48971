/*
 * Chat message input bar that inflates its layout, limits typing to 300 characters and forwards
 * sends to an outside listener. At construction it picks a proxy from the current conversation
 * type. It then runs the proxy's view, event and observe hooks in that order. initData is left for
 * the caller to trigger later. Gift and emoji requests from outside are passed straight to the
 * proxy. A send is blocked when the wallet is frozen or the text is blank, and dropped when it is
 * shorter than a set minimum.
 */
package com.common.support.majlis.ui.chat.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisChatMessageInputBinding
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.utils.isOnlyContainsWhiteSpace
import com.common.support.utils.toastRes

class ChatDetailBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    companion object {
        internal val logTag = ""
    }

    private val chatEngine: ChatEngine
    internal var binding: MajlisChatMessageInputBinding

    private var minLength = 0
    var onClickListener: OnClickListener? = null

    /**
     * Assigned in initProxy during init, and read by every forwarding method below.
     */
    private lateinit var proxy: ChatBottomProxy

    init {
        chatEngine = MajlisCoreEngine.userEngine.childChatEngine
        // Inflating with this as the parent attaches the layout to the bar itself.
        binding = MajlisChatMessageInputBinding.bind(inflate(context, R.layout.majlis_chat_message_input, this))

        // Must run before the proxy calls below, or reading the lateinit proxy would throw.
        initProxy()
        binding.root.interceptClick()
        initEditTextFilters()
        proxy.initView()
        proxy.initEvent()
        proxy.initObserve()
    }

    /**
     * Zero turns the minimum off. With 5, for example, a 3-character message is dropped in
     * onClickSend without any feedback.
     */
    fun setMinLength(minLength: Int) {
        this.minLength = minLength
    }

    fun setHint(hint: String) {
        binding.etMessageInput.hint = hint
    }

    fun clear() {
        binding.etMessageInput.setText("")
    }

    private fun initEditTextFilters() {
        binding.etMessageInput.run {
            filters = arrayOf(InputFilter.LengthFilter(300))
        }
    }

    internal fun onClickSend() {
        (context as FragmentActivity? ?: return).apply {

            // The frozen check comes first, so a frozen user gets the tip dialog even when the
            // text is blank.
            if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
                FrozenBalanceDialogUtil.showTipDialog(this)
                return
            }

            // A null editable is treated as an empty string.
            val text = binding.etMessageInput.text?.toString() ?: ""
            if (isOnlyContainsWhiteSpace(text)) {
                R.string.majlis_room_msg_cannot_empty.toastRes()
                return
            }
            // Text below the minimum gets no toast and no callback. With minLength 5, "hi" (length
            // 2) sends nothing, while minLength 0 lets any non-blank text through.
            if (minLength == 0 || text.length >= minLength) {
                onClickListener?.onClickSend(text)
            }
        }
    }

    private fun initProxy() {
        // The type is read once, at construction. Only SINGLE gets ChatSingleBottom, and every
        // other type falls back to the empty default.
        proxy = when (chatEngine.chatConvType) {
            ChatConvType.SINGLE -> ChatSingleBottom(this)
            else -> ChatDefaultBottom(this)
        }
    }

    fun initData() {
        proxy.initData()
    }

    fun setGiftData(giftData: GiftWallModel) {
        // Always requests one unit of the chosen gift.
        proxy.showGiftDialog(giftData.giftId, 1)
    }

    fun hideEmoji() {
        proxy.hideEmoji()
    }

    /**
     * Only the text send must be implemented. The other callbacks do nothing by default, and
     * onClickSendGiftEntry returns false.
     */
    interface OnClickListener {
        // 点击发送
        fun onClickSend(text: String)
        // 点击礼物
        fun onClickSend(dialog: DialogFragment?, giftModel: SendGiftMessageBean, data: FriendModel) {

        }
        // 点击发送表情
        fun onClickSendEmoji(emojiId: Long) {

        }
        // 点击打开礼物界面
        fun onClickSendGiftEntry(): Boolean {
            return false
        }

        fun onClickAddFriend() {

        }

    }
}
