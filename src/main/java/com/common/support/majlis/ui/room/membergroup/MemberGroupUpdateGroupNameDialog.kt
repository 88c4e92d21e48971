/*
 * Dialog for renaming a member group. It prefills an edit field with the current name and caps
 * input at eight characters. Each edit updates a count label and decides whether the save button
 * is enabled. Saving sends the new name through the room's member group engine via request and
 * handles the response by error code. It also hides the keyboard when the room connection drops,
 * and closes itself when a network error dialog event is published.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupUpdateGroupNameBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.filterBreakLine
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.string
import com.common.support.utils.widget.dismissAllowingStateLossSafely

import ijiami_majlis.s.s.s

/**
 * 修改会员组名称
 * @constructor originalText 原有的文本
 * @property onSave (String)->Unit 点击保存回调
 */
class MemberGroupUpdateGroupNameDialog() :
    BaseCenterDialogFragment<MajlisDialogMemberGroupUpdateGroupNameBinding>() {
    /**
     * Enforced by the LengthFilter and shown as the denominator of the count label.
     */
    private val maxLength = 8
    /**
     * Compared against String.length, so a name shorter than two characters keeps save disabled.
     */
    internal val minLength = 2
    /**
     * Resolved once, on first access. If there is no room engine it stays null and save clicks are
     * ignored.
     */
    private val memberGroupEngine: MemberGroupEngine? by lazy { MajlisCoreEngine.roomEngine?.childMemberGroupEngine }
    /**
     * Only the secondary constructor assigns this, so a fragment built with the no-arg constructor
     * leaves it unset.
     */
    private lateinit var originalText: CharSequence
    private lateinit var onSave: (String) -> Unit

    /**
     * Supplies the prefilled name and the callback that receives the saved name.
     */
    constructor(originalText: CharSequence, onSave: (String) -> Unit) : this() {
        this.originalText = originalText
        this.onSave = onSave
    }

    /**
     * False when the dialog was built with the no-arg constructor, because originalText was never
     * assigned.
     */
    override fun isInitialized(): Boolean
        = ::originalText.isInitialized

    /**
     * View setup runs first, then the save click handler, then the flow observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initObserve()
    }

    private fun initView() {
        contentBinding.apply {
            // Registered before setText, so the filter also truncates a prefilled name that is
            // longer than maxLength.
            editContent.filters = arrayOf<InputFilter>(object : InputFilter.LengthFilter(maxLength) {
            })

            // Name length with newlines removed. It is used only to place the cursor.
            val totalStr = originalText.toString().replace("\n", "").length

            editContent.setText(originalText)
            // The cursor is clamped to maxLength. For example, an 11-character name puts the
            // cursor at 8, the end of the truncated text.
            var range = totalStr
            if (range > maxLength) {
                range = maxLength
            }
            editContent.setSelection(range)
            // The initial count uses the raw original length. A 5-character name shows 5, then the
            // separator, then 8.
            tvContentWordNum.setText(getProgressSpannableString(originalText.length))
            // 输入变化时更新字数与保存按钮状态
            editContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    tvContentWordNum.text = getProgressSpannableString(editable.length)
                    val s = editable.toString()
                    // Enabled only when the text differs from originalText, has at least minLength
                    // characters and is not blank. For example, "ab" enables save, while "a" or
                    // two spaces keep it disabled.
                    btnSave.isEnabled = when {
                        s == originalText -> false
                        s.length < minLength -> false
                        s.isBlank() -> false
                        else -> true
                    }
                    // Restyles the button from the isEnabled value just set.
                    setStrokeAndNotify()
                    // Runs after the count and button state have been computed from the text as
                    // typed.
                    editContent.filterBreakLine()
                }

            })

            // The watcher was added after setText and has not fired yet, so this styles the button
            // from its current enabled state.
            setStrokeAndNotify()
        }
    }

    /**
     * The label is current, then a separator, then max, frozen into an immutable SpannedString.
     */
    private fun getProgressSpannableString(current: Int, max: Int = maxLength): CharSequence {
        val tip = SpannableStringBuilder()

        tip.append("$current")
        tip.append(s.d(byteArrayOf(), ""))
        tip.append("$max")
        return SpannedString(tip)
    }

    /**
     * Styling follows btnSave.isEnabled, so callers set isEnabled before calling this.
     */
    internal fun setStrokeAndNotify() {
        contentBinding.apply {
            btnSave.setCommonBtnEnabledStatus(btnSave.isEnabled)
        }
    }

    private fun initEvent() {
        contentBinding.apply {
            btnSave.unifiedClick {
                val engine = memberGroupEngine ?: return@unifiedClick
                // Read at click time, so onSave receives exactly the text that was sent.
                val newName = editContent.editableText.toString()
                // On success the keyboard is hidden, the name is passed to onSave, a toast is
                // shown and the dialog closes, in that order.
                request(
                    send = {
                        engine.updateMemberGroupName(newName)
                    }, onSuccess = {
                        KeyboardUtils.hideSystemKeyBoard(editContent)
                        onSave(newName)
                        ToastUtils.safeShowToast(string(R.string.majlis_room_member_group_update_dialog_success))
                        dismiss()
                    }, onFailure = { errorCode: Int, errorMsg: String ->
                        when (errorCode) {
                            // 名称含违禁内容
                            310013 -> {
                                // Only a toast is shown and the dialog stays open, so the user can
                                // edit the name.
                                ToastUtils.safeShowToast(string(R.string.majlis_room_member_group_update_dialog_banned))
                            }

                            // 以提示弹窗展示服务端返回的信息
                            411100 -> {
                                // The keyboard is hidden before the tips dialog is shown on the
                                // host activity, and then this dialog closes.
                                KeyboardUtils.hideSystemKeyBoard(editContent)
                                TipsDialog.Builder()
                                    .setContent(errorMsg)
                                    .setOkBtn {}
                                    .buildAndShow(requireActivity())
                                dismiss()
                            }

                            else -> {
                                // Any other code gets the shared failure handling, and the dialog
                                // closes.
                                commonOnFailAction(errorCode, errorMsg)
                                dismiss()
                            }
                        }


                    })
            }
        }
    }

    private fun initObserve() {
        observe(MajlisCore.roomConnectionStateFlow()) { state ->
            when (state) {
                ConnectionStateType.DISCONNECTED -> {
                    // Only a disconnection reacts, and it hides the keyboard without closing the
                    // dialog.
                    KeyboardUtils.hideSystemKeyBoard(contentBinding.editContent)
                }

                else -> Unit
            }
        }
        // Any event on this channel closes the dialog, and a state loss is tolerated.
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.SHOW_NETWORK_ERROR_DIALOG)) { _ ->
            dismissAllowingStateLossSafely()
        }
    }


    override fun getTitleRes(): Int {
        return R.string.majlis_401342
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogMemberGroupUpdateGroupNameBinding {
        // Inflated without attaching. The container only supplies layout parameters.
        return MajlisDialogMemberGroupUpdateGroupNameBinding.inflate(inflater, container, false)
    }

    override fun onShow() {
        super.onShow()
        // The keyboard request is posted on the root view and runs 100 ms after onShow.
        contentBinding.root.postDelayed({
            contentBinding.apply {
                KeyboardUtils.showKeyboard(editContent)
            }
        }, 100)
    }

    /**
     * The keyboard is hidden before the base close handling runs.
     */
    override fun onCLickCloseBtn() {
        contentBinding.apply {
            KeyboardUtils.hideSystemKeyBoard(editContent)
            super.onCLickCloseBtn()
        }
    }
}
