/*
 * A centered dialog for editing one piece of text with a length limit, which hands the result to a
 * save callback. The secondary constructor copies every option into fields. onViewCreated then
 * runs initView to style and fill the input and to wire the Save button and a text watcher. It
 * next runs initObserve, which may react to connection and network events. Once shown, the input
 * gets focus and the keyboard opens; Save hides the keyboard, passes the text to onSave and
 * dismisses.
 */
package com.common.support.majlis.ui.room.setting

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogCenterEditBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.filterBreakLine
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * Only the secondary constructor sets these fields. An instance built with the no-arg constructor
 * keeps the defaults and leaves originalText and onSave uninitialized.
 */
class CenterEditDialog() : BaseCenterDialogFragment<MajlisDialogCenterEditBinding>() {

    private var maxLength: Int = 0
    private lateinit var originalText: CharSequence
    private var titleRes: Int = 0
    private var hintRes: Int = 0
    private var isFilterBreakLine: Boolean = false
    private var allowEmpty: Boolean = false
    private var textColor: Int = 0
    private var textColorHint: Int = 0
    private var limitColor: Int = 0
    private var dismissOnDisconnect: Boolean = false
    /**
     * Optional extra predicate checked on every text change. Save is enabled only while it also
     * returns true.
     */
    private var extraBtnEnabledCondition: (() -> Boolean)? = null

    constructor(
        maxLength: Int = 24,
        @StringRes titleRes: Int,
        originalText: CharSequence,
        @StringRes hintRes: Int,
        isFilterBreakLine: Boolean,
        allowEmpty: Boolean = false,
        dismissOnDisconnect: Boolean = false,
        @ColorInt textColor: Int = 0,
        @ColorInt textColorHint: Int = 0,
        @ColorInt limitColor: Int = 0,
        extraBtnEnabledCondition: (() -> Boolean)? = null,
        onSave: (String) -> Unit
    ) : this() {
        this.maxLength = maxLength
        this.titleRes = titleRes
        this.originalText = originalText
        this.hintRes = hintRes
        this.isFilterBreakLine = isFilterBreakLine
        this.allowEmpty = allowEmpty
        this.dismissOnDisconnect = dismissOnDisconnect
        this.textColor = textColor
        this.textColorHint = textColorHint
        this.limitColor = limitColor
        this.extraBtnEnabledCondition = extraBtnEnabledCondition
        this.onSave = onSave
    }

    /**
     * Reports whether onSave was assigned, which happens only through the secondary constructor.
     */
    override fun isInitialized(): Boolean {
        return ::onSave.isInitialized
    }

    private lateinit var onSave: (String) -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
    }

    override fun onShow() {
        super.onShow()
        // Focus and the keyboard are requested 200 ms after showing, not at once.
        contentBinding.root.postDelayed({
            contentBinding.editContent.requestFocus()
            KeyboardUtils.showKeyboard(contentBinding.editContent)
        }, 200)
    }

    private fun initView() {
        contentBinding.apply {
            btnSave.setCommonBtnEnabledStatus(false)
            // A color of 0 means "not given" and falls back to a theme resource, so fully
            // transparent (0) cannot be chosen explicitly; the same holds for the hint and counter
            // colors.
            if (textColor == 0) {
                editContent.setTextColor(color(R.color.majlis_FC33))
            } else {
                editContent.setTextColor(textColor)
            }
            if (textColorHint == 0) {
                editContent.setHintTextColor(color(R.color.majlis_FC35))
            } else {
                editContent.setHintTextColor(textColorHint)
            }
            if (limitColor == 0) {
                tvContentWordNum.setTextColor(color(R.color.majlis_FC35))
            } else {
                tvContentWordNum.setTextColor(limitColor)
            }

            // The length filter also applies to setText below, so a 30-character originalText with
            // maxLength 24 is cut to 24 characters.
            editContent.filters = arrayOf<InputFilter>(object : InputFilter.LengthFilter(maxLength) {})
            // Cursor position is derived from the original length, minus every "\n" when break
            // lines are filtered; "ab\ncd" gives 5, or 4 with filtering.
            var length = originalText.length
            if (isFilterBreakLine) {
                length = originalText.toString().replace("\n", "").length
            }

            editContent.setText(originalText)
            editContent.setHint(hintRes)
            // Clamped to maxLength because the filter may have shortened the text; 30 with
            // maxLength 24 puts the cursor at 24.
            editContent.setSelection(if (length > maxLength) maxLength else length)
            // The initial counter uses originalText.length before filtering, while later updates
            // use the actual edited length.
            tvContentWordNum.text =
                getString(R.string.majlis_length_format, originalText.length.toString(), maxLength.toString())

            editContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    tvContentWordNum.text =
                        getString(R.string.majlis_length_format, s.length.toString(), maxLength.toString())
                    val originalContent = s.toString()
                    // Save stays disabled while the text still equals the original.
                    var canSave = originalContent != originalText
                    if (!allowEmpty) {
                        // Without allowEmpty, empty or whitespace-only text also keeps Save
                        // disabled.
                        canSave = canSave && originalContent.isNotEmpty() && !originalContent.isBlank()
                    }
                    extraBtnEnabledCondition?.let {
                        canSave = canSave && it()
                    }
                    btnSave.setCommonBtnEnabledStatus(canSave)

                    // Break-line filtering runs after the Save state and counter are computed from
                    // the current text.
                    if (isFilterBreakLine) {
                        editContent.filterBreakLine()
                    }
                }
            })

            // The keyboard is hidden before onSave and dismiss. The callback receives the full
            // current text, without trimming.
            btnSave.unifiedClick(validClick = {
                KeyboardUtils.hideSystemKeyBoard(contentBinding.editContent)
                val newContent = editContent.editableText.toString()
                onSave(newContent)
                dismiss()
            })
        }
    }

    private fun initObserve() {
        // Both observers are registered only when dismissOnDisconnect is set. A disconnect only
        // hides the keyboard, while a network error event closes the dialog even after state is
        // saved.
        if (dismissOnDisconnect) {
            // 断开连接时收起键盘
            observe(MajlisCore.roomConnectionStateFlow()) { type ->
                if (type == ConnectionStateType.DISCONNECTED) {
                    KeyboardUtils.hideSystemKeyBoard(contentBinding.editContent)
                }
            }
            observe(NotificationPublisher.subscribe<Any>(NotificationEvent.SHOW_NETWORK_ERROR_DIALOG)) {
                // 网络错误时关闭弹窗
                dismissAllowingStateLossSafely()
            }
        }
    }

    override fun getTitleRes() = titleRes

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): MajlisDialogCenterEditBinding {
        return MajlisDialogCenterEditBinding.inflate(inflater, container, false)
    }

    /**
     * Hides the keyboard before the base close handling runs.
     */
    override fun onCLickCloseBtn() {
        KeyboardUtils.hideSystemKeyBoard(contentBinding.editContent)
        super.onCLickCloseBtn()
    }

}
