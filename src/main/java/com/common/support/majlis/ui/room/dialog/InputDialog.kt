/*
 * A bottom-anchored full-screen dialog for typing a room chat message, optionally starting with a
 * highlighted mention of another user and showing a reply preview. The draft text, mention user,
 * reply user and reply message are not held in fields: the argument constructor seeds
 * InputDialogDataCacheUtils, the getters at the end read it on every access, and onDismiss either
 * releases it after a send or writes the current text back so a later dialog can restore the
 * draft. onViewCreated wires the emoji/keyboard helper, the reply view, the text watcher and the
 * click handlers, and onShow then raises the keyboard. Text goes out through the onSend callback,
 * emoji through onSendEmoji, and pictures through MajlisImageUploadUtils and the room MsgEngine
 * after a VIP check.
 */
package com.common.support.majlis.ui.room.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.msg.MsgEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogInputBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.widget.UnifiedClickableSpan
import com.common.support.majlis.ui.widget.emoji.EmojiKeyboardSwitchUtils
import com.common.support.majlis.ui.widget.emoji.EmojiSource
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.ToastUtils
import com.common.support.utils.catchException
import com.common.support.utils.color
import com.common.support.utils.mainHandler
import com.common.support.utils.runDelayedOnUiThread
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setHeight
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputDialog : BaseFullScreenDialogFragment<MajlisDialogInputBinding> {

    /**
     * window 根view
     */
    private var decorView: View? = null

    /**
     * Last keyboard height reported by the helper's keyboardShow callback; the emoji panel is
     * resized to match it.
     */
    var keyboardHeight = 0

    /**
     * 消息发送成功
     */
    private var sendSuccess = false

    /**
     * Nullable so that destroy can drop the reference once the dialog is dismissed.
     */
    private var onSendEmoji: ((emojiId: Long) -> Unit)? = null
    /**
     * Only the argument constructor assigns this, and isInitialized reports whether that has
     * happened.
     */
    private lateinit var onSend: (
        userModel: RoomUserTinyModel?,
        replyUserModel: RoomUserTinyModel?,
        msg: String,
        replyMsg: Any?
    ) -> Unit

    /**
     * 标记@文本范围的span
     */
    private val span = BackgroundColorSpan(0)

    /**
     * Drawn over the same range as span in setInputSpan, so the mention prefix shows in the
     * highlight colour with no underline.
     */
    private val atTextColorSpan = object : UnifiedClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color(R.color.majlis_FFFF853B)
            ds.isUnderlineText = false
        }
    }

    /**
     * Enforced twice: the text watcher truncates longer input, and handleSend refuses to send and
     * shows a toast.
     */
    private val maxLength: Int = 300

    private var replyUtils: InputDialogReplyViewUtils? = null

    /**
     * True only when the instance was built with the argument constructor, because the no-arg one
     * never assigns onSend.
     */
    override fun isInitialized(): Boolean {
        return this::onSend.isInitialized
    }

    constructor() : super()

    /**
     * recover 是否是设置重新恢复数据,true表示需要恢复数据,false表示全新保存数据
     */
    constructor(
        atUser: RoomUserTinyModel?,
        recover: Boolean = false,
        replyMsg: Any? = null,
        onSendEmoji: (emojiId: Long) -> Unit,
        onSend: (
            userModel: RoomUserTinyModel?,
            replyUserModel: RoomUserTinyModel?,
            msg: String,
            replyMsg: Any?
        ) -> Unit
    ) : this() {
        this.onSend = onSend
        this.onSendEmoji = onSendEmoji
        // The same atUser is cached as both the mention target and the reply target; recover
        // chooses between restoring earlier cached data and starting fresh.
        InputDialogDataCacheUtils.init(recover = recover, atUserModel = atUser, replyUserModel = atUser, replyMsg = replyMsg)
    }

    /**
     * The helper is created only when the context is a FragmentActivity; otherwise it stays null
     * and every helper?. call does nothing. The reply view and the edit text are set up before the
     * click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            if (it !is FragmentActivity) return@let
            it.lifecycle.addObserver(lifecycleObserver)
            decorView = it.window?.decorView
            helper = EmojiKeyboardSwitchUtils(
                activity = it,
                source = EmojiSource.ROOM_MSG,
                ivEmojiKeyboard = binding.ivEmojiKeyboard,
                emojiIconId = R.drawable.majlis_ic_room_input_emoji,
                keyboardIconId = R.drawable.majlis_ic_room_input_keyboard,
                etMessageInput = binding.etInput,
                inputRootView = binding.clRoot,
                emojiRootView = binding.clEmoji,
                rvId = 0,
                needMarkView = false,
                changHeight = false,
                callback = object : EmojiKeyboardSwitchUtils.EventCallback {
                    override fun keyboardShow(height: Int) {
                        catchException {
                            keyboardHeight = height
                            // Taken together the condition reduces to "panel height already equals
                            // the keyboard height". Example: panel 0 and keyboard 800 resizes the
                            // panel to 800, and a second report of 800 is skipped.
                            if ((binding.clEmoji.height != 0 || height == 0)
                                && binding.clEmoji.height == height
                            ) {
                                return@catchException
                            }
                            binding.clEmoji.setHeight(height)
                        }
                    }

                    override fun keyboardHide(keyboardHideByToggle: Boolean) {
                        logD(logTag) { s.d(byteArrayOf(), "") + keyboardHideByToggle }
                        // A hide caused by toggling to the emoji panel keeps the dialog open; any
                        // other keyboard hide closes it.
                        if (keyboardHideByToggle) return
                        mainHandler.post { dismissSafely() }
                    }

                    override fun onSendEmoji(emojiModel: EmojiModel) {
                        logD(logTag) { s.d(byteArrayOf(), "") }
                        // After forwarding the emoji id, the panel is collapsed and the dismiss is
                        // posted, so picking an emoji both sends it and closes the input.
                        this@InputDialog.onSendEmoji?.invoke(emojiModel.id)
                        // 收回自定义表情
                        helper?.hideEmoji(binding.clEmoji)
                        mainHandler.post { dismissSafely() }
                    }
                }
            )
        }

        initReplyContent()

        initEditText()

        initEvent()
    }

    /**
     * The toggle icon's tag is compared with a fixed value to decide whether the keyboard or the
     * emoji panel is what needs hiding before the dismiss.
     */
    private fun clickMarkView() {
        // 收回键盘
        if (binding.ivEmojiKeyboard.tag == s.d(byteArrayOf(), "")) {
            hideKeyboard()
        } else {
            // 收回自定义表情
            helper?.hideEmoji(binding.clEmoji)
        }
        logD(logTag) { s.d(byteArrayOf(), "") }
        mainHandler.post { dismissSafely() }
    }

    /**
     * Called from onDismiss; it releases the helper, unregisters the pause observer added in
     * onViewCreated, and drops the emoji callback.
     */
    fun destroy() {
        helper?.destroy()
        val activity = context as? FragmentActivity
        activity?.lifecycle?.removeObserver(lifecycleObserver)
        onSendEmoji = null
    }

    /**
     * The dialog closes whenever the host activity pauses, and onDismiss then saves the unsent
     * draft.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            dismissSafely()
        }
    }

    private var helper: EmojiKeyboardSwitchUtils? = null

    private fun hideKeyboard() {
        KeyBoardUtil.hideKeyBoardInActivityForce(activity, binding.etInput)
    }

    /**
     * After a send the whole cache is released; otherwise the current text is stored together with
     * whatever models are still cached, which leaves out a reply removed through releaseReply.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        destroy()
        if (sendSuccess) {
            InputDialogDataCacheUtils.releaseAll()
        } else {
            InputDialogDataCacheUtils.setData(binding.etInput.text, userModel, replyUserModel, replyMsg)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogInputBinding {
        return MajlisDialogInputBinding.inflate(inflater, container, false)
    }

    private fun initReplyContent() {
        // With no reply user an empty name is passed; closing the reply view removes only the
        // reply data from the cache.
        val replyUserName = replyUserModel?.nickname ?: ""
        replyUtils = InputDialogReplyViewUtils(binding.flLayout, requireActivity())
        replyUtils?.addReplyViewInRoot(replyUserName, replyMsg) {
            InputDialogDataCacheUtils.releaseReply()
        }
    }

    /**
     * 设置需要显示的文本
     *
     * @return @文本
     */
    private fun setShowText(): String {
        // There are three cases: no mention user gives the plain cached text; a mention of the
        // current user (matched on MajlisConfig.userId) also gives plain text and returns an empty
        // prefix; any other user gives a styled prefix via setInputSpan.
        return userModel?.let {
            if (it.id == MajlisConfig.userId) {
                binding.etInput.setText(inputText)
                ""
            } else {
                setInputSpan(it, inputText, span)
            }
        } ?: "".also {
            binding.etInput.setText(inputText)
        }
    }

    /**
     * 初始化输入框
     */
    private fun initEditText() {
        // The returned prefix is captured here and used by the watcher to check whether the
        // mention is still intact.
        val atText = setShowText()
        val text = binding.etInput.text?.toString() ?: ""

        binding.etInput.setSelection(text.length)

        // The initial button state follows the restored text, so a recovered draft opens with the
        // send button showing.
        refreshSendAndPictureBtn(text.isNotEmpty() && !text.isOnlyContainsWhiteSpace())

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                // 空白切换图片
                refreshSendAndPictureBtn(text.isNotEmpty() && !text.isOnlyContainsWhiteSpace())
                // For a self-mention atText is empty, and startsWith("") is always true, so that
                // case is handled like having no mention.
                if (userModel == null || editable.startsWith(atText)) {
                    if (editable.length > maxLength) {
                        toastRes(R.string.majlis_room_input_limit)
                        //至多保留前maxLength个字符
                        binding.etInput.setText(editable.subSequence(0, maxLength).toString())
                        binding.etInput.setSelection(maxLength)
                    }
                } else {
                    // 修改后的文本没有包含@内容
                    InputDialogDataCacheUtils.releaseNonReply()
                    runCatching {
                        editable.delete(editable.getSpanStart(span), editable.getSpanEnd(span))
                    }
                }
            }
        })
    }

    /**
     * The send and picture buttons are mutually exclusive: text that is empty or only spaces and
     * newlines shows the picture button.
     */
    private fun refreshSendAndPictureBtn(isSend: Boolean) {
        if (isSend) {
            binding.ivSend.visible()
            binding.ivPicture.gone()
        } else {
            binding.ivSend.gone()
            binding.ivPicture.visible()
        }
    }

    private fun setInputSpan(
        userTinyModel: RoomUserTinyModel,
        recoverText: Editable?,
        span: BackgroundColorSpan,
    ): String {
        // A non-empty recovered draft takes priority over a fresh prefix, and an empty one counts
        // as no draft.
        val atTip = getAtText(userTinyModel.nickname)
        // 保留之前历史被清除的输入文本
        val text = recoverText?.let { if (it.isEmpty()) null else it } ?: atTip
        // 当@昵称变得很短时，text的长度可能会小于atTip，导致无法对text添加atTip范围内的span
        if (text.length < atTip.length) {
            binding.etInput.setText(text)
        } else {
            val showText = SpannableString(text)
            // EXCLUSIVE_EXCLUSIVE keeps characters typed at either edge of the mention out of the
            // highlighted range.
            showText.setSpan(span, 0, atTip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            showText.setSpan(atTextColorSpan, 0, atTip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.etInput.setText(showText)
        }
        // The prefix is returned even when no span was applied, so the watcher still tests the
        // text against it.
        return atTip
    }

    private fun getAtText(name: String ): String {
        return RoomMsgBusinessCommonUtils.getAtName(name) + RoomMsgBusinessCommonUtils.getAtSeparator()
    }

    private fun initEvent() {
        // 点击遮罩关闭输入框
        binding.flMark.unifiedClick { clickMarkView() }

        // 发送消息
        binding.ivSend.unifiedClick {
            handleSend(binding.etInput)
        }

        // 切换表情键盘
        binding.ivEmojiKeyboard.unifiedClick {
            // When the tag matches the fixed value, the base class's fullScreenForDialog runs
            // before the toggle.
            if (binding.ivEmojiKeyboard.tag == s.d(byteArrayOf(), "")) {
                fullScreenForDialog()
            }
            // 切换表情键盘为系统键盘,或者系统键盘为表情键盘
            helper?.toggle()
        }

        // The outer layout acts as a close area only while its alpha is not fully opaque.
        binding.flLayout.unifiedClick {
            // alpha 不为 1 时点击才关闭
            if (binding.flLayout.alpha != 1F) {
                clickMarkView()
            }
        }

        binding.ivPicture.unifiedClick {
            // The tap is ignored without a room engine, and refused with a toast while an earlier
            // image upload is still in progress.
            val msgEngine = MajlisCoreEngine.roomEngine?.childMsgEngine ?: return@unifiedClick
            if (msgEngine.isUploadingImage()) {
                ToastUtils.safeShowToast(string(R.string.majlis_toast_error_room_image_uploading))
                return@unifiedClick
            }

            handlePicture(msgEngine)
        }
    }

    /**
     * The keyboard is hidden and the dialog dismissed before the VIP check, so a non-VIP user sees
     * the tips dialog in its place.
     */
    private fun handlePicture(msgEngine: MsgEngine) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        // 隐藏键盘
        hideKeyboard()
        dismissSafely()
        if (!MajlisCoreEngine.userEngine.childVipEngine.isVip) {
            showVipTipDialog()
            return
        }
        val activity = (activity as? BaseActivity) ?: return
        val maxLimitSize = 5 * 1024L
        val imageUtils = MajlisImageUploadUtils(activity)
        // The first callback asks for the input to be shown again after 200 ms, but only while the
        // room connection is not DISCONNECTED. The second callback measures the chosen image and
        // sends it.
        imageUtils.startUploadRoomMsgPicture(maxLimitSize, {
            // 当前房间连接未断开时需要
            if (MajlisCore.roomConnectionState != ConnectionStateType.DISCONNECTED) {
                runDelayedOnUiThread(200L) {
                    NotificationPublisher.publishNotification(NotificationEvent.ROOM_SHOW_INPUT, Unit)
                }
            }
        }, { id, uri ->
            logD { s.d(byteArrayOf(), "") + id + " " + uri }
            // The image is measured on the IO dispatcher because it reads content streams. The
            // coroutine belongs to the activity's lifecycleScope.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val (w, h) = getImageOriginSize(activity, uri)
                // Any zero dimension, including the 0 to 0 that getImageOriginSize returns on an
                // exception, means the picture message is not sent.
                if (w == 0 || h == 0) {
                    logE(logTag) { s.d(byteArrayOf(), "") + (w to h) }
                    return@launch
                }
                msgEngine.sendPictureMsg(id, uri, w, h)
            }
        })
    }

    /**
     * The EXIF orientation is read first; it stays 1 when no descriptor is opened. Then only the
     * bounds are decoded, without pixels. Width and height are swapped for 90 and 270 degree
     * rotations, so a 4000x3000 image tagged ROTATE_90 yields 3000 to 4000.
     */
    internal fun getImageOriginSize(activity: BaseActivity, uri: Uri): Pair<Int, Int> {
        var inputStream: InputStream? = null
        try {
            // exif
            var orientation = 1
            activity.contentResolver.openFileDescriptor(uri, s.d(byteArrayOf(), ""))?.use { p ->
                val exifInterface = ExifInterface(p.fileDescriptor)
                orientation = exifInterface.getAttributeInt(s.d(byteArrayOf(), ""), ExifInterface.ORIENTATION_NORMAL)
            }

            val op = BitmapFactory.Options()
            op.inJustDecodeBounds = true
            inputStream = activity.contentResolver.openInputStream(uri)
            BitmapFactory.decodeStream(inputStream, null, op)
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90,
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    op.outHeight to op.outWidth
                }
                else -> {
                    op.outWidth to op.outHeight
                }
            }
        } catch (e: Exception) {
            logE(logTag, e)
        } finally {
            // The stream is closed on every path, and a failure to close is only printed, so it
            // cannot replace the result.
            inputStream?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return 0 to 0
    }

    /**
     * 非VIP提示
     */
    private fun showVipTipDialog() {
        // The message includes the minimum VIP level. Confirming opens VipMainActivity, while
        // cancelling or closing the dialog publishes ROOM_SHOW_INPUT so the input can come back.
        val activity = getActivity() ?: return
        TipsDialog
            .Builder()
            .setContent(
                activity.getString(
                    R.string.majlis_room_send_picture_vip_limit,
                    VipLevelConstants.minLevel().toString()
                )
            )
            .setConfirmCancelBtn(
                {
                    activity.startActivity(Intent(activity, VipMainActivity::class.java))
                },
                {
                    NotificationPublisher.publishNotification(NotificationEvent.ROOM_SHOW_INPUT, Unit)
                }
            )
            .setOnClickCloseListener {
                NotificationPublisher.publishNotification(NotificationEvent.ROOM_SHOW_INPUT, Unit)
            }
            .buildAndShow(activity)
    }

    /**
     * 判断字符串中的字符是否都是空白
     */
    private fun String.isOnlyContainsWhiteSpace(): Boolean {
        // Only space and newline count as blank, so a tab counts as content, and an empty string
        // returns true. handleSend uses the broader isBlank check.
        this.forEach {
            if (it != ' ' && it != '\n') {
                return false
            }
        }
        return true
    }

    /**
     * 处理发送消息
     */
    private fun handleSend(etInput: EditText) {
        // Over-length text is not sent but still falls through to hide the keyboard and dismiss,
        // which leaves sendSuccess false so the draft is saved. Forbidden and blank input return
        // early and leave the dialog open.
        var text = etInput.text.toString()

        //校验长度
        if (text.length > maxLength) {
            toastRes(R.string.majlis_room_input_limit)
        } else {
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_SEND_MSG)
            val roomEngine = MajlisCoreEngine.roomEngine
            if (roomEngine == null) {
                dismissAllowingStateLossSafely()
                return
            }

            //校验是否被禁言
            if (roomEngine.childUserEngine.userInfo.isForbidden) {
                ToastUtils.safeShowToast(string(R.string.majlis_business_card_been_forbid))
                return
            }

            if (text.isBlank()) {
                toastRes(R.string.majlis_room_msg_cannot_empty)
                return
            }
            // This is set before onSend so that the dismiss which follows releases the cache
            // instead of saving the text.
            sendSuccess = true

            // 只处理首个
            userModel?.let { atUserModel ->
                val atPrefix: String = getAtText(atUserModel.nickname)
                // Only the first occurrence of the prefix is removed, wherever it appears; the
                // mention itself travels separately as userModel.
                text = text.replaceFirst(atPrefix, "")
            }

            onSend.invoke(userModel, replyUserModel, text, replyMsg)
        }

        // 隐藏键盘
        logD(logTag) { s.d(byteArrayOf(), "") }
        hideKeyboard()
        dismissSafely()
    }

    /**
     * 显示键盘
     */
    private fun showKeyboard() {
        // The keyboard is shown after 150 ms, and 400 ms later the field takes focus and its
        // height is reset to -2 (WRAP_CONTENT).
        val etInput = binding
        mainHandler.postDelayed({
            KeyBoardUtil.showKeyBoardInActivityForce(activity, binding.etInput)
            mainHandler.postDelayed({
                binding.etInput.requestFocus()
                etInput.etInput.layoutParams.height = -2
                etInput.etInput.requestLayout()
            }, 400L)
        }, 150L)
    }

    override fun onDialogConfig() {
        super.onDialogConfig()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind
            // it.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    override fun onShow() {
        super.onShow()
        showKeyboard()
    }

    /**
     * These getters read the cache on every access, so a releaseReply or releaseNonReply takes
     * effect here at once.
     */
    private val userModel: RoomUserTinyModel?
        get() = InputDialogDataCacheUtils.getCacheAtUserModel()

    private val replyUserModel: RoomUserTinyModel?
        get() = InputDialogDataCacheUtils.getCacheReplyUserModel()

    private val replyMsg: Any?
        get() = InputDialogDataCacheUtils.getCacheReplyMsg()

    private val inputText: Editable?
        get() = InputDialogDataCacheUtils.getCacheText()
}
