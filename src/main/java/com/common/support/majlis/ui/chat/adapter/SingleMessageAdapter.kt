/*
 * Binds one-to-one chat messages into RecyclerView rows. It picks a row layout from the view type,
 * then one of four content helpers from the message kind: gift, emoji, room share, or plain text.
 * ViewHolder.bind sets the avatar and hands content binding to that helper.
 * bindMessageContentContainer swaps the helper's send or receive view into the shared frame, and
 * getCanResendView returns the helper's send view. The text helper also handles translation: it
 * asks the core translate engine for new translations, redisplays stored ones by finding the item
 * in the paged snapshot, and uses the attached RecyclerView, held only while attached, to scroll
 * to the changed row.
 */
package com.common.support.majlis.ui.chat.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.common.support.effect.EffectTextView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.SpanArg
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.SendLuckGiftUiModel
import com.common.support.majlis.core.data.request.TranslateModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.config.ChatConstants
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.chat.widget.ChatMessageItemDecoration
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.emoji.EmojiUtils
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.toJson
import com.common.support.utils.DP
import com.common.support.utils.appendX
import com.common.support.utils.buildSpannableTextWithImageAndColor
import com.common.support.utils.string
import com.common.support.utils.SymbolReplace
import com.common.support.utils.textWithClickable
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setHeight
import com.common.support.utils.widget.setPaddingBottom
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView
import ijiami_majlis.s.s.s
import kotlinx.coroutines.launch

/**
 * resend is passed to every ViewHolder's base class, and openUserInfoActivity receives the user id
 * of whichever avatar is tapped.
 */
class SingleMessageAdapter(
    internal val activity: BaseActivity,
    private val resend: (ChatMessageModel) -> Unit,
    internal val openUserInfoActivity: (Long) -> Unit,
    private val addFriend: () -> Unit
) : BaseMessageAdapter<SingleMessageAdapter.ViewHolder>() {

    /**
     * Set on attach and cleared on detach, so showTranslateResult returns early and does no
     * rebinding or scrolling while the adapter is detached.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * 获取气泡配置
     */
    private fun getManualConfig(
        message: ChatMessageModel
    ): MajlisBubbleUtil.ManualConfig {
        // The config flips when either the layout direction or the sender flips. In an LTR UI my
        // own message gets RTL and the other party's gets LTR. In an RTL UI my message gets LTR
        // and the other party's gets RTL.
        return if (isRtlLayout()) {
            // RTL 界面语言
            if (!message.isMe) MajlisBubbleUtil.ManualConfig.RTL
            else MajlisBubbleUtil.ManualConfig.LTR
        } else {
            // LTR 界面语言
            if (message.isMe) MajlisBubbleUtil.ManualConfig.RTL
            else MajlisBubbleUtil.ManualConfig.LTR
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 inflates the send item, 3 the tip layout and 4 the luck-gift layout. Types 1, 2
        // and any other value share the receive item. The helpers treat only type 0 as "send", so
        // every other type uses their receive views.
        val rootView = when (viewType) {
            0 -> inflater.inflate(
                com.common.support.majlis.ui.R.layout.majlis_chat_message_send_item,
                parent,
                false
            )

            1 -> inflater.inflate(
                com.common.support.majlis.ui.R.layout.majlis_chat_message_receive_item,
                parent,
                false
            )

            2 -> inflater.inflate(
                com.common.support.majlis.ui.R.layout.majlis_chat_message_receive_item,
                parent,
                false
            )

            3 -> {
                inflater.inflate(
                    com.common.support.majlis.ui.R.layout.majlis_chat_message_tip,
                    parent,
                    false
                )
            }

            4 -> {
                inflater.inflate(
                    com.common.support.majlis.ui.R.layout.majlis_chat_message_luck_gift,
                    parent,
                    false
                )
            }

            else -> inflater.inflate(
                com.common.support.majlis.ui.R.layout.majlis_chat_message_receive_item,
                parent,
                false
            )
        }

        return ViewHolder(rootView)
    }

    /**
     * Binds room-share messages. Its views come from lazy inflater and finder delegates, so a
     * holder that never shows a room share never creates them.
     */
    inner class RoomShareViewHolderHelper(
        view: View,
        flMessageContent: FrameLayout
    ) {

        private val sendView by lazy(RoomShareSendViewInflater(view))
        internal val receiveView by lazy(RoomShareReceiveViewInflater(view))

        private val ivRoomImg by lazy(RoomShareIvRoomImgFinder(view))
        private val tvRoomName by lazy(RoomShareTvRoomNameFinder(view))
        private val tvRoomId by lazy(RoomShareTvRoomIdFinder(view))

        fun getMessageContentView(itemViewType: Int): View {
            // Only view type 0 maps to the send view; all other types get the receive view.
            return if (itemViewType == 0) sendView else receiveView
        }

        /**
         * The resend target is the send view whatever the view type, because only own messages can
         * be resent.
         */
        fun getCanResendView(): View {
            return sendView
        }

        fun bindMessageContent(message: ChatMessageModel, itemViewType: Int) {
            val content = message.msgInfo.roomShareContent
            // The click listener is rebound on every bind with the current content, so a recycled
            // row never opens the previous message's room.
            getMessageContentView(itemViewType).unifiedClick(validClick = RoomShareClickListener(content, this@SingleMessageAdapter))

            ImageUtil.setRoomAvatar(ivRoomImg, content?.imageUrl ?: "")
            tvRoomName.text = content?.name ?: ""
            val roomId = content?.showId ?: ""
            // Under RTL the id value comes first, followed by the reversed label string; under LTR
            // the label prefixes the id. Null content yields an empty name, an empty id and an
            // empty image URL.
            if (isRtlLayout()) {
                tvRoomId.text =
                    "${roomId}${string(com.common.support.majlis.ui.R.string.majlis_common_id_reverse)}"
            } else {
                tvRoomId.text = "${string(com.common.support.majlis.ui.R.string.majlis_common_id)}${roomId}"
            }
        }
    }

    inner class SendEmojiViewHolderHelper(
        view: View,
        flMessageContent: FrameLayout
    ) {

        private val sendView by lazy(EmojiSendViewInflater(view))
        internal val receiveView by lazy(EmojiReceiveViewInflater(view))
        private val ivEmoji by lazy(EmojiIvEmojiFinder(view))

        fun getMessageContentView(itemViewType: Int): View {
            return if (itemViewType == 0) sendView else receiveView
        }

        fun getCanResendView(): View {
            return sendView
        }

        fun bindMessageContent(message: ChatMessageModel) {
            val content = message.msgInfo.sendEmojiContent
            // A message whose emoji content is null hides the emoji view entirely instead of
            // showing a stale one.
            if (content != null) {
                ivEmoji.visible()
                // The view is reused across rows, so its previous content is cleared before the
                // new emoji is shown.
                ivEmoji.clear()
                // 表情 9910002 需要额外的内边距
                if (content.emojiId == 9910002L) {
                    val padding = 10.DP
                    ivEmoji.setPadding(padding, padding, padding, padding)
                } else {
                    val padding = 0.DP
                    ivEmoji.setPadding(padding, padding, padding, padding)
                }
                // Both branches show the emoji the same way, animating only when the content is
                // not yet marked as shown. Only received emojis mark themselves as shown and
                // persist that flag.
                if (message.isMe) {
                    // 自己发送的表情
                    EmojiUtils.showEmoji(
                        ivEmoji,
                        content.emojiId,
                        content.resultNumber,
                        !content.getAnimShown()
                    )
                } else {
                    // 对方发送的表情
                    EmojiUtils.showEmoji(
                        ivEmoji,
                        content.emojiId,
                        content.resultNumber,
                        !content.getAnimShown()
                    )
                    // The in-memory flag is set first, so a rebind before the database update
                    // lands does not replay the animation. A copy of the content with animShown =
                    // true is then serialised into msgInfo and written through chatEngine after
                    // the emoji-specific delay from ChatConstants.
                    if (!content.getAnimShown()) {
                        content.setAnimShown(true)
                        val contentStr = content.copy(animShown = true).toJson()
                        val msgInfoStr = message.msgInfo.copy(content = contentStr).toJson()
                        val delayMillis = ChatConstants.getSpecialEmojiDelayTime(content.emojiId)
                        chatEngine.updateMsgInfoContent(message.mid, msgInfoStr, delayMillis)
                    }
                }
            } else {
                ivEmoji.gone()
            }
        }
    }

    /**
     * Binds gift messages: the bubble behind the gift, the gift image, and the quantity drawn as
     * one image per digit.
     */
    inner class SendGiftViewHolderHelper(
        view: View,
        internal val flMessageContent: FrameLayout
    ) {

        private val context: Context = view.context

        private val sendView by lazy(GiftSendViewInflater(view))
        internal val receiveView by lazy(GiftReceiveViewInflater(view))

        private val vGift by lazy(GiftVGiftFinder(view))
        internal val clGift by lazy(GiftClGiftFinder(view))
        private val ivGift by lazy(GiftIvGiftFinder(view))
        private val llNumber by lazy(GiftLlNumberFinder(view))

        fun getMessageContentView(itemViewType: Int): View {
            return if (itemViewType == 0) sendView else receiveView
        }

        fun getCanResendView(): View {
            return sendView
        }

        fun bindMessageContent(message: ChatMessageModel, friendModel: FriendModel?) {

            // 加载气泡
            val bubbleInfo = if (message.isMe) {
                chatEngine.myBubbleInfo
            } else {
                friendModel?.bubbleModel
            }
            // The first layer is not loaded here. The listener sizes clGift to wrap content when
            // its flag is true or clGift is already visible, and collapses it to 0×0 otherwise.
            // When loading finishes, clGift is asked to lay out again.
            MajlisBubbleUtil.loadBubble(
                view = vGift,
                bubbleInfo = bubbleInfo,
                firstLayer = com.common.support.majlis.ui.R.drawable.majlis_ic_chat_gift_bg,
                bubbleConfig = MajlisBubbleUtil.BubbleConfig.createDefault(
                    autoMirror = false,
                    manualConfig = getManualConfig(message)
                ),
                loadFirstLayer = false,
                listener = {
                    val layoutParams = clGift.layoutParams
                    if (it || clGift.isVisible) {
                        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        layoutParams.width = 0
                        layoutParams.height = 0
                    }
                    clGift.layoutParams = layoutParams
                },
                finalResult = {
                    clGift.requestLayout()
                }
            )

            val content = message.msgInfo.sendGiftContent
            // A null content or missing image URL falls back to the gift placeholder drawable.
            ImageUtil.setImage(
                ivGift,
                content?.image ?: "",
                com.common.support.majlis.ui.R.drawable.majlis_ic_gift_placeholder
            )
            // Digit images from a previous bind are removed first, because the row is recycled.
            llNumber.removeAllViews()
            content?.let {
                val num = it.num.toString()
                // Each decimal character of num becomes its own ImageView, using the resource from
                // getGiftQuantityRes. The digit 1 is 14dp wide and every other digit 22dp, all
                // 26dp high. Example: num = 12 gives two images, 14dp + 22dp = 36dp wide.
                for (i in num.toCharArray()) {
                    val imageView = ImageView(context)
                    imageView.setImageResource(ImageUtil.getGiftQuantityRes(i))
                    val width = if (i.digitToInt() == 1) 14.DP else 22.DP
                    llNumber.addView(imageView, width, 26.DP)
                }
            }
        }
    }

    /**
     * 文本消息的 ViewHolder 封装，包括翻译内容的展示。
     */
    inner class SimpleViewHolderHelper(
        view: View,
        internal val flMessageContent: FrameLayout
    ) {

        /**
         * The send and receive views are created lazily by providers; getMessageContentView picks
         * between them by view type.
         */
        private val sendView by lazy(SendViewProvider(view))
        internal val receiveView by lazy(ReceiveViewProvider(view))

        // 消息内容
        internal val vMessageContent by lazy(LazyThreadSafetyMode.NONE) { flMessageContent.findViewById<View>(com.common.support.majlis.ui.R.id.v_message_content) }
        internal val tvMessageContent by lazy(LazyThreadSafetyMode.NONE) { flMessageContent.findViewById<EffectTextView>(com.common.support.majlis.ui.R.id.tv_message_content) }

        // 翻译内容
        internal val llTranslate by lazy(LazyThreadSafetyMode.NONE) { flMessageContent.findViewById<LinearLayout>(com.common.support.majlis.ui.R.id.ll_translate) }
        private val tvTranslateContent by lazy(LazyThreadSafetyMode.NONE) { flMessageContent.findViewById<TextView>(com.common.support.majlis.ui.R.id.tv_translate_content) }
        private val tvTranslateStatus by lazy(LazyThreadSafetyMode.NONE) { flMessageContent.findViewById<TextView>(com.common.support.majlis.ui.R.id.tv_translate_status) }
        private val pbTranslating by lazy(LazyThreadSafetyMode.NONE) { flMessageContent.findViewById<ContentLoadingProgressBar>(com.common.support.majlis.ui.R.id.pb_translating) }

        fun getMessageContentView(itemViewType: Int): View {
            return if (itemViewType == 0) sendView else receiveView
        }

        fun getCanResendView(): View {
            return sendView
        }

        /**
         * Shows or hides the translate row immediately. The ?. call skips it when the lookup found
         * no view.
         */
        internal fun smoothToggleTranslate(show: Boolean) {
            if (show) {
                llTranslate?.visible()
            } else {
                llTranslate?.gone()
            }
        }

        /**
         * The row is located by mid in the current paged snapshot. -1 means it is not loaded, and
         * nothing happens. Otherwise the row is rebound and, 300 ms later, scrolled into view.
         */
        internal fun showTranslateResult(mid: String) {
            val recyclerView = recyclerView ?: return
            val position = snapshot().indexOfFirst { it?.chatMessage?.mid == mid }
            if (position > -1) {
                notifyItemChanged(position)
                recyclerView.postDelayed({
                    // 延迟 300ms 后滚动到该消息
                    recyclerView.scrollToPosition(position)
                }, 300)
            }
        }

        /**
         * 请求翻译
         */
        internal fun requestTranslate(message: ChatMessageModel) {
            // An existing translation is redisplayed without calling the translate engine. The
            // item is looked up in the snapshot on the activity's lifecycle scope and skipped if
            // it is an emoji, gift or room share. The return prevents a second network request.
            if (message.msgInfo.translateMessage != null) {
                activity.lifecycleScope.launch {
                    val mid = message.mid
                    // 重新展示之前已翻译的内容
                    logD(logTag) { "重新展示之前已翻译的内容" }
                    snapshot().firstOrNull { it?.chatMessage?.mid == mid }
                        ?.apply {
                            if (!chatMessage.isSendEmoji && !chatMessage.isSendGift && !chatMessage.isRoomShare) {
                                showTranslateMessage(message, this@SingleMessageAdapter, this@SimpleViewHolderHelper)
                            }
                        }
                }
                return
            }
            // Friend-request-accepted messages translate the local "accepted" string. Other
            // messages translate textContent, and a null textContent returns before any UI
            // changes.
            val text = if (message.isFriendRequestAgree) {
                string(com.common.support.majlis.ui.R.string.majlis_chat_apply_accepted)
            } else {
                message.msgInfo.textContent ?: return
            }
            val messageId = message.mid
            // 重置翻译 UI 状态
            tvTranslateContent?.gone()
            tvTranslateStatus?.gone()
            pbTranslating?.visible()
            smoothToggleTranslate(true)
            val translateEngine = MajlisCoreEngine.translateEngine
            // The request is tied to the activity's lifecycle scope. Its success callback receives
            // the message, this helper and the message id; failures go through the intercepting
            // failure callback with this helper.
            Request<TranslateModel>(activity.lifecycleScope)
                .onSuccess(RequestTranslateCallback(this@SingleMessageAdapter, message, this, messageId))
                .onFailureWithIntercept(RequestTranslateFailureCallback(this@SingleMessageAdapter, this))
                .send {
                    translateEngine.translate(text, messageId)
                }
        }

        /**
         * Shows a tip dialog with a single confirm button, built from the given string resource.
         */
        internal fun showNetWorkTipDialog() {
            TipsDialog.Builder()
                .setContentRes(com.common.support.majlis.ui.R.string.majlis_13000068)
                .setRightBtn(string(com.common.support.majlis.ui.R.string.majlis_common_confirm))
                .buildAndShow(activity)
        }

        /**
         * 取消翻译
         */
        internal fun hideTranslate(message: ChatMessageModel) {
            // The package-qualified call targets the top-level hideTranslate, not this member of
            // the same name. If the message is no longer in the snapshot, nothing happens.
            activity.lifecycleScope.launch {
                val mid = message.mid
                snapshot().firstOrNull { it?.chatMessage?.mid == mid }
                    ?.apply {
                        com.common.support.majlis.ui.chat.adapter.hideTranslate(message, this@SingleMessageAdapter, this@SimpleViewHolderHelper)
                    }
            }
        }

        fun bindMessageContent(message: ChatMessageModel, friendModel: FriendModel?) {

            // For the other party, a null friendModel is logged and leaves bubbleInfo null;
            // otherwise the friend's bubble model is logged and used.
            val bubbleInfo = if (message.isMe) {
                chatEngine.myBubbleInfo
            } else if (friendModel == null) {
                logD(logTag) { "好友数据：null" }
                friendModel?.bubbleModel
            } else {
                logD(logTag) { "好友数据：${friendModel.bubbleModel}" }
                friendModel.bubbleModel
            }
            // The default drawable depends only on the sender side: a sender drawable for my
            // messages, a receiver drawable otherwise.
            val firstLayer = if (message.isMe) {
                com.common.support.majlis.ui.R.drawable.majlis_ic_chat_bubble_default_sender
            } else {
                com.common.support.majlis.ui.R.drawable.majlis_ic_chat_bubble_default_receiver
            }
            // As with gifts, the listener either sizes the content view to wrap content or
            // collapses it to 0×0, and the final result makes the text view lay out again.
            MajlisBubbleUtil.loadBubble(
                view = vMessageContent,
                bubbleInfo = bubbleInfo,
                firstLayer = firstLayer,
                bubbleConfig = MajlisBubbleUtil.BubbleConfig.createDefault(
                    autoMirror = false,
                    manualConfig = getManualConfig(message)
                ),
                loadFirstLayer = false,
                listener = {
                    val layoutParams = vMessageContent.layoutParams
                    if (it || vMessageContent.isVisible) {
                        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        layoutParams.width = 0
                        layoutParams.height = 0
                    }
                    vMessageContent.layoutParams = layoutParams
                },
                originalPath = {
                },
                finalResult = {
                    tvMessageContent.requestLayout()
                }
            )

            // Handlers from the previous message are cleared first. Future-type messages, which
            // only get placeholder text, are left with no click or long-press popup.
            tvMessageContent.setOnLongClickListener(null)
            tvMessageContent.movementMethod = null

            // show copy and translate
            if (message.isFuture) {
                // Messages flagged isFuture show a fixed placeholder string instead of their
                // content and get no copy or translate actions.
                tvMessageContent.text =
                    string(com.common.support.majlis.ui.R.string.majlis_chat_message_future)
            } else if (message.isFriendRequestAgree) {
                showCopyAndTranslateText(
                    message,
                    string(com.common.support.majlis.ui.R.string.majlis_chat_apply_accepted)
                )
            } else {
                showCopyAndTranslateText(message, message.msgInfo.textContent)
            }
        }

        fun showCopyAndTranslateText(message: ChatMessageModel, text: String) {

            // 是否展示翻译内容
            val translateMessage = message.msgInfo.translateMessage
            // The translation is shown only when one exists and its isShow flag is set. The
            // progress bar is hidden and the content and status are shown. Otherwise the whole
            // translate row is hidden.
            if (translateMessage != null && translateMessage.isShow) {
                llTranslate?.visible()
                pbTranslating?.gone()
                tvTranslateContent?.visible()
                tvTranslateStatus?.visible()
                tvTranslateContent?.text = translateMessage.translateContent
            } else {
                llTranslate?.gone()
            }

            // One popup action is shared by a tap on the text and a long press. It is built with
            // the current translateMessage, so the popup reflects this bind's translation state.
            val show: () -> Unit = ShowPopupAction(ChatOperationPopupProvider(message, this, translateMessage, this@SingleMessageAdapter))

            tvMessageContent.textWithClickable(text) {
                show()
            }
            // Returning true consumes the long press, so it is not also handled as a click.
            tvMessageContent.setOnLongClickListener {
                show()
                true
            }
        }

    }

    /**
     * Each holder creates its four helpers lazily. A holder recycled across message kinds can end
     * up holding several helpers, all sharing the same flMessageContent.
     */
    inner class ViewHolder(internal val view: View) :
        BaseMessageViewHolder(view = view, resend = resend) {

        // 普通消息
        private val simpleHelper by lazy { SimpleViewHolderHelper(view, flMessageContent) }

        // 发送礼物消息
        private val sendGiftHelper by lazy { SendGiftViewHolderHelper(view, flMessageContent) }

        // 转发房间消息
        private val roomShareHelper by lazy { RoomShareViewHolderHelper(view, flMessageContent) }

        // 发送表情消息
        private val sendEmojiHelper by lazy { SendEmojiViewHolderHelper(view, flMessageContent) }

        private val llTip by lazy { view.findViewById<LinearLayout>(com.common.support.majlis.ui.R.id.ll_tip) }
        private val tvLuckGift by lazy { view.findViewById<TextView>(com.common.support.majlis.ui.R.id.tv_luck_gift) }

        override fun bindHeaderView(position: Int, item: ChatMessageWithFriendModel) {
            val showTip = item.chatMessage.msgInfo.textContent == s.d(byteArrayOf(), "")
            // When the text matches, the tip is shown with wrap-content height and bottom padding
            // equal to the item decoration size. Otherwise it is hidden with zero padding and zero
            // height, so it takes no space.
            if (showTip) {
                llTip.setPaddingBottom(ChatMessageItemDecoration.DECORATION)
                llTip.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                llTip.visible()
            } else {
                llTip.gone()
                llTip.setPaddingBottom(0)
                llTip.setHeight(0)
            }
        }

        override fun bindLuckGiftView(position: Int, item: ChatMessageWithFriendModel) {
            // textContent is parsed as JSON into a SendLuckGiftUiModel. A parse failure prints the
            // stack trace and yields null, which leaves tvLuckGift's text unchanged.
            val entity = try {
                GsonUtils.instance(false, emptyMap())
                    .fromJson(item.chatMessage.msgInfo.textContent, SendLuckGiftUiModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            entity?.apply {
                // The text is built from the string resource with sender, recipient and gift name,
                // a diamond image span, and the win amount coloured with majlis_FC169.
                val content = activity.buildSpannableTextWithImageAndColor(
                    com.common.support.majlis.ui.R.string.majlis_12500010,
                    SpanArg.TextSpanArg(senderName),
                    SpanArg.TextSpanArg(toUserName),
                    SpanArg.TextSpanArg(giftName),
                    SpanArg.ImageSpanArg(SymbolReplace.DIAMOND, TextContentBitmapProvider(this@SingleMessageAdapter)),
                    SpanArg.TextSpanArg(
                        winAmount.appendX(),
                        com.common.support.majlis.ui.R.color.majlis_FC169
                    )
                )
                tvLuckGift.text = content
            }
        }

        override fun bindMessageContentContainer(message: ChatMessageModel) {

            // The content view is chosen in the same priority order as bind and getCanResendView:
            // gift, then emoji, then room share, then text. These three dispatches must stay in
            // step, or the bound helper and the attached view would differ.
            val messageContentView =
                if (message.isSendGift) sendGiftHelper.getMessageContentView(itemViewType)
                else if (message.isSendEmoji) sendEmojiHelper.getMessageContentView(itemViewType)
                else if (message.isRoomShare) roomShareHelper.getMessageContentView(itemViewType)
                else simpleHelper.getMessageContentView(itemViewType)

            // The frame holds one content view at a time. Removing first also keeps addView from
            // throwing when the chosen view is already a child of this frame.
            if (flMessageContent.childCount != 0) {
                flMessageContent.removeAllViews()
            }
            flMessageContent.addView(messageContentView)
            // The cast relies on addView having given the child FrameLayout layout params; the
            // content is pinned to the top.
            val flLayoutParams = messageContentView.layoutParams as FrameLayout.LayoutParams
            flLayoutParams.gravity = Gravity.TOP
            // isSingle is checked before isSendGift, so a message that is both gets spaceHeight +
            // 40dp rather than + 70dp. Any other message has its minimum height reset to 0 for
            // recycled rows.
            if (message.isSingle) {
                flMessageContent.minimumHeight = MajlisBubbleUtil.BubbleConfig.spaceHeight + 40.DP
            } else if (message.isSendGift) {
                flMessageContent.minimumHeight = MajlisBubbleUtil.BubbleConfig.spaceHeight + 70.DP
            } else {
                flMessageContent.minimumHeight = 0
            }
        }

        override fun getCanResendView(
            message: ChatMessageModel,
        ): View {
            return if (message.isSendGift) sendGiftHelper.getCanResendView()
            else if (message.isSendEmoji) sendEmojiHelper.getCanResendView()
            else if (message.isRoomShare) roomShareHelper.getCanResendView()
            else simpleHelper.getCanResendView()
        }

        /**
         * The avatar is bound first, then content through the same gift, emoji, room share, text
         * dispatch as the container.
         */
        override fun bind(position: Int, message: ChatMessageModel, friendModel: FriendModel?) {

            bindAvatar(position, message, friendModel)

            if (message.isSendGift) {
                sendGiftHelper.bindMessageContent(message, friendModel)
            } else if (message.isSendEmoji) {
                sendEmojiHelper.bindMessageContent(message)
            } else if (message.isRoomShare) {
                roomShareHelper.bindMessageContent(message, itemViewType)
            } else {
                simpleHelper.bindMessageContent(message, friendModel)
            }
        }

        private fun bindAvatar(
            position: Int,
            message: ChatMessageModel,
            friendInfo: FriendModel?
        ) {
            // My messages use chatEngine's frame and MajlisConfig's avatar URL, and the click
            // opens my own profile id. Friend messages use friendInfo's frame and header URL,
            // empty when friendInfo is null, and the click is handled by BindAvatarFriendAction.
            if (message.isMe) {
                ivAvatarFrame.setFrame(
                    chatEngine.myAvatarFrameInfo
                )
                ImageUtil.setUserAvatar(ivAvatar, MajlisConfig.getAvatarUrl())
                ivAvatar.unifiedClick {
                    // 当前用户是我，跳转到我的主页
                    openUserInfoActivity.invoke(MajlisConfig.getUserId())
                }
            } else {
                ivAvatarFrame.setFrame(
                    friendInfo?.avatarFrameModel
                )
                ImageUtil.setUserAvatar(ivAvatar, friendInfo?.headerUrl ?: "")
                // 当前用户是好友，跳转到好友主页
                ivAvatar.unifiedClick(validClick = BindAvatarFriendAction(friendInfo, this@SingleMessageAdapter))
            }
        }
    }
}
