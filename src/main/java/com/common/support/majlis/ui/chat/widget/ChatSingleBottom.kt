/*
 * Drives the bottom input bar of a one-to-one chat screen, switching it between a text/emoji input
 * row and an add-friend panel based on the relation to the current chat partner. The host view
 * supplies the binding and the click listener. This class fills and wires the views in initView
 * and initEvent, sets up the emoji/keyboard switcher and lifecycle cleanup in initObserve, reads
 * the relation once in initData, and takes later changes from the friend relation flow. Gifts go
 * through a dialog manager that is created on first use and then reused. chatEngine.friendModel is
 * the shared state read by the relation filter, the gift dialog and initData.
 */
package com.common.support.majlis.ui.chat.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.common.support.effect.EffectTextView
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.config.IChatDetail
import com.common.support.majlis.ui.databinding.MajlisChatMessageInputBinding
import com.common.support.majlis.ui.gift.SendGiftDialogManager
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.emoji.EmojiKeyboardSwitchUtils
import com.common.support.majlis.ui.widget.emoji.EmojiSource
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.isOnlyContainsWhiteSpace
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Holds no views of its own: it reads and writes only the host's binding and reports user actions
 * through the host's click listener.
 */
internal class ChatSingleBottom(private val host: ChatDetailBottomView) : ChatBottomProxy {
    private val context: Context = host.context
    private val binding: MajlisChatMessageInputBinding = host.binding
    /**
     * Built only when the context is a FragmentActivity, so every use is a safe call that does
     * nothing otherwise.
     */
    private var helper: EmojiKeyboardSwitchUtils? = null
    /**
     * Created by the first showGiftDialog call that passes its checks, then reused for later
     * opens.
     */
    private var sendGiftDialogManager: SendGiftDialogManager? = null

    private val chatEngine: ChatEngine by lazy {
        MajlisCoreEngine.getUserEngine().childChatEngine
    }

    private val friendEngine: FriendEngine by lazy {
        MajlisCoreEngine.getUserEngine().childFriendEngine
    }

    /**
     * Resolved on first read from the layout that initView inflates into flAddFriend, so initView
     * must run before initEvent first touches it.
     */
    private val tvAddFriend: EffectTextView by lazy {
        binding.flAddFriend.findViewById(R.id.tv_add_friend)
    }

    /**
     * The emoji toggle is shown and the helper built only for FragmentActivity hosts; otherwise
     * helper stays null and the toggle keeps its layout visibility.
     */
    override fun initObserve() {
        if (context is FragmentActivity) {
            binding.ivEmojiKeyboard.visible()
            helper = EmojiKeyboardSwitchUtils(
                context,
                source = EmojiSource.CHAT_MSG,
                ivEmojiKeyboard = binding.ivEmojiKeyboard,
                R.drawable.majlis_ic_chat_emoji,
                R.drawable.majlis_ic_chat_keyboard,
                etMessageInput = binding.etMessageInput,
                inputRootView = binding.clRoot,
                emojiRootView = binding.clEmoji,
                rvId = R.id.rv_list,
                false,
                callback = object : EmojiKeyboardSwitchUtils.EventCallback {

                    override fun onSendEmoji(emojiModel: EmojiModel) {
                        // Sending an emoji is handed to the host listener by id only.
                        host.onClickListener?.onClickSendEmoji(emojiModel.id)
                    }

                    // Keyboard show and hide events are ignored.
                    override fun keyboardHide(keyboardHideByToggle: Boolean) {
                    }

                    override fun keyboardShow(height: Int) {
                    }
                }
            )
        }
        if (context is LifecycleOwner) {
            // Releases the emoji helper and the gift dialog manager when the owner is destroyed;
            // either may never have been created.
            context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    helper?.destroy()
                    sendGiftDialogManager?.destroy()
                }
            })

            // The flow emits (userId, relation) pairs. Only a pair whose first item equals the
            // current partner's id refreshes the bar, so pairs for other users, or any pair while
            // friendModel is null, change nothing.
            context.observe(friendEngine.friendRelationFlow) { pair ->
                ChatDetailBottomView.logTag.logD { s.d(byteArrayOf(), "") + pair.first + " " + pair.second }
                val friendModel = chatEngine.friendModel
                ChatDetailBottomView.logTag.logD { s.d(byteArrayOf(), "") + friendModel }
                if (friendModel != null && friendModel.id == pair.first) {
                    refreshViewByRelation(pair.second)
                }
            }
        }
    }

    /**
     * Only FRIEND and NONE change the views; any other relation leaves the bar as it is.
     */
    private fun refreshViewByRelation(relation: UserRelationType) {
        ChatDetailBottomView.logTag.logD { s.d(byteArrayOf(), "") + relation }
        binding.apply {
            when (relation) {
                // Friends get the input row and emoji panel back, and the add-friend panel hides.
                UserRelationType.FRIEND -> {
                    flAddFriend.gone()
                    etMessageInput.visible()
                    ivEmojiKeyboard.visible()
                    clEmoji.visible()
                }

                UserRelationType.NONE -> {
                    // The keyboard is forced down only when a chat detail screen is the top
                    // activity.
                    if (MajlisUIInternal.stackTopActivity is IChatDetail) {
                        KeyBoardUtil.hideKeyBoardInActivityForce(
                            context as? Activity,
                            etMessageInput
                        )
                    }
                    // Clearing the text also fires afterTextChanged, which shows the gift button
                    // and hides send.
                    etMessageInput.setText("")
                    flAddFriend.visible()
                    etMessageInput.gone()
                    ivEmojiKeyboard.gone()
                    clEmoji.gone()
                }

                else -> {}
            }
        }
    }

    override fun initView() {
        binding.apply {
            // Removing views first keeps a repeated initView from stacking copies of the
            // add-friend layout.
            flAddFriend.removeAllViews()
            flAddFriend.addView(
                ConstraintLayout.inflate(
                    context,
                    R.layout.majlis_chat_message_input_add_friend,
                    null
                )
            )
        }

        binding.etMessageInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val message = s?.toString() ?: ""
                // Text is sendable only if it is non-empty and not all whitespace. For example, "
                // " keeps the gift button, while "hi " shows send.
                val sendEnable = message.isNotEmpty() && !isOnlyContainsWhiteSpace(message)
                // After each edit exactly one of gift and send is visible.
                binding.ivGift.apply {
                    if (!sendEnable) {
                        visible()
                    } else {
                        gone()
                    }
                }
                binding.ivMessageSend.apply {
                    if (sendEnable) {
                        visible()
                    } else {
                        gone()
                    }
                }
            }
        })
        // Starts in the empty-input state with gift visible; send keeps its layout visibility
        // until the first edit.
        binding.ivGift.visible()
    }

    override fun initEvent() {
        binding.ivEmojiKeyboard.unifiedClick {
            helper?.toggle()
        }
        binding.etMessageInput.unifiedClick {
            helper?.showKeyboard()
        }
        binding.ivMessageSend.unifiedClick {
            host.onClickSend()
        }
        // Closes the emoji panel and the keyboard, then opens the gift dialog with the default
        // gift id and count.
        binding.ivGift.unifiedClick {
            hideEmoji()
            KeyBoardUtil.hideKeyBoardInActivityForce(context as? Activity, binding.etMessageInput)
            showGiftDialog()
        }
        tvAddFriend.unifiedClick {
            host.onClickListener?.onClickAddFriend()
        }
    }

    /**
     * Logs and returns when the context is not a FragmentActivity or there is no chat partner. The
     * host listener can also take over the entry by returning true, in which case no dialog opens.
     */
    override fun showGiftDialog(giftId: Long, num: Long) {
        if (context !is FragmentActivity) {
            ChatDetailBottomView.logTag.logE { s.d(byteArrayOf(), "") }
            return
        }
        val friendModel = chatEngine.friendModel
        if (friendModel == null) {
            ChatDetailBottomView.logTag.logE { s.d(byteArrayOf(), "") }
            return
        }

        if (host.onClickListener?.onClickSendGiftEntry() == true) {
            return
        }

        // The send callback captures friendModel as read on this first call; later opens reuse the
        // same manager and callback.
        if (sendGiftDialogManager == null) {
            val sendGiftScene = TrackCommonScene.CHAT
            sendGiftDialogManager = SendGiftDialogManager(
                activity = context,
                scene = sendGiftScene,
                giftEngine = chatEngine.childGiftEngine,
            ) { fragment, _, gift, sendCount, isCombo ->
                host.onClickListener?.onClickSend(
                    fragment,
                    SendGiftMessageBean(
                        giftId = gift.id,
                        num = sendCount.toLong(),
                        image = gift.imageUrl,
                        price = gift.price.toDouble(),
                        isFromBackpack = isCombo,
                        vipLevelLimit = gift.vipLevelLimit
                    ),
                    friendModel,
                )
            }
        }

        // Preselects the partner as recipient. num is narrowed to Int, so a count above
        // Int.MAX_VALUE wraps.
        sendGiftDialogManager?.showDialog(
            selectedUser = BottomUserModel(
                userId = friendModel.id,
                nickname = friendModel.name,
                avatarUrl = friendModel.headerUrl
            ), selectedGiftId = giftId, selectedQuantity = num.toInt(),
            from = SendGiftFromType.PRIVATE_CHAT_BOTTOM_RIGHT
        )
        // The open event is tracked on every call that reaches this point, including calls that
        // reuse an existing manager.
        MajlisCoreEngine.getTrackEventEngine().trackGiftVisitEvent(
            TrackVisitEventType.GIFT_DIALOG_OPEN,
            TrackGiftSource.CHAT_PAGE
        )
    }

    /**
     * With no partner it only logs. Otherwise it starts a gift list refresh, then looks up the
     * relation in a new MainScope coroutine that no lifecycle cancels; a null result leaves the
     * bar unchanged.
     */
    override fun initData() {
        val friendModel = chatEngine.friendModel
        if (friendModel == null) {
            ChatDetailBottomView.logTag.logE { s.d(byteArrayOf(), "") }
            return
        }
        chatEngine.childGiftEngine.updateAllGifts()
        MainScope().launch {
            val relation = friendEngine.getFriendRelation(friendModel.id)
            if (relation != null) {
                runOnUiThread {
                    refreshViewByRelation(relation)
                }
            }
        }
    }

    /**
     * Passes the emoji panel view to the helper to hide it; does nothing when the helper was never
     * created.
     */
    override fun hideEmoji() {
        binding.clEmoji.apply {
            helper?.hideEmoji(this)
        }
    }
}
