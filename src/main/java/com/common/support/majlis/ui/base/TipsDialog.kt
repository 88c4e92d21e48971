/*
 * Builds and shows a centered tips dialog made of a content text and up to two styled buttons,
 * plus a helper for the room-creation tip. Builder collects settings and passes them to the full
 * constructor, which copies them into fields. onViewCreated then attaches the default tips layout
 * to the base dialog's content container, fills the text and buttons from those fields and wires
 * the clicks. Each button click runs its listener first and then dismisses, unless dismissal is
 * intercepted for that side.
 */
package com.common.support.majlis.ui.base

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.bean.SpanArg
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.utils.buildSpannableTextWithImageAndColor
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.SymbolReplace
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.databinding.MajlisDialogTipsBinding
import com.common.support.majlis.ui.databinding.MajlisViewTipsDefaultUiBinding
import com.common.support.majlis.ui.type.CommonBtnStyleType
import com.common.support.majlis.ui.utils.ext.setCommonBtnDisabled
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabled
import com.common.support.majlis.ui.utils.ext.setCommonBtnNegatived
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.dimenInt
import com.common.support.utils.widget.invokeAfterVisible
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.setViewWidth

/**
 * 创建房间的提示弹框
 */
fun createRoomTipDialog(
    createDiamond: Long,
    activity: FragmentActivity,
    callBack: (() -> Unit)? = null
) {
    // Image and coloured-text span args are applied to the resource string; the bitmap lambda
    // supplies an 18dp diamond image, and the amount is createDiamond as decimal text, e.g. 1500
    // becomes "1500".
    val string = activity.buildSpannableTextWithImageAndColor(
        R.string.majlis_12500002,
        SpanArg.ImageSpanArg(
            SymbolReplace.DIAMOND
        ) { ImageUtil.getDiamondBitmap(activity, 18.getDP()) },
        SpanArg.TextSpanArg(createDiamond.toString(), R.color.majlis_FC166)
    )

    // The left button has no listener, so tapping it only dismisses; the right one invokes
    // callBack and then dismisses, because the builder leaves both intercept flags false. Nothing
    // is shown if the activity is finishing or destroyed.
    TipsDialog.Builder()
        .setLeftBtn(R.string.majlis_200605.string())
        .setRightBtn(
            R.string.majlis_common_confirm.string()
        ) {
            callBack?.invoke()
        }
        .setContent(string).buildAndShow(activity)
}

/**
 *  Tips dialog with a content text and up to two buttons
 */
class TipsDialog : BaseCenterDialogFragment<MajlisDialogTipsBinding> {

    /**
     * Needed for fragment recreation; a dialog restored through it keeps every field default,
     * including titleRes 0 and an unassigned content.
     */
    constructor()

    /**
     * Parameter order must stay in step with Builder.build, which passes every argument by
     * position; many neighbours share a type, so reordering would still compile and silently swap
     * values.
     */
    constructor(
        checkDisconnect: Boolean = true,
        titleRes: Int,
        showCloseBtn: Boolean = true,
        content: String,
        spannableContent: Spannable? = null,
        charSequenceContent: CharSequence? = null,
        leftBtnText: String? = null,
        leftBtnListener: (() -> Unit)? = null,
        rightBtnText: String? = null,
        rightBtnListener: (() -> Unit)? = null,
        isCancelableOutside: Boolean = false,
        onDismiss: (() -> Unit)? = null,
        leftBtnStyle: CommonBtnStyleType = CommonBtnStyleType.NEGATIVE,
        rightBtnStyle: CommonBtnStyleType = CommonBtnStyleType.ENABLE,
        interceptLeftDismiss: Boolean = false,
        interceptRightDismiss: Boolean = false,
        onClickCloseListener: (() -> Unit)? = null
    ) : this() {
        this.checkDisconnect = checkDisconnect
        this.titleRes = titleRes
        this.showCloseBtn = showCloseBtn
        this.content = content
        this.spannableContent = spannableContent
        this.charSequenceContent = charSequenceContent
        this.leftBtnText = leftBtnText
        this.leftBtnListener = leftBtnListener
        this.rightBtnText = rightBtnText
        this.rightBtnListener = rightBtnListener
        this.isCancelableOutside = isCancelableOutside
        this.onDismiss = onDismiss
        this.leftBtnStyle = leftBtnStyle
        this.rightBtnStyle = rightBtnStyle
        this.interceptLeftDismiss = interceptLeftDismiss
        this.interceptRightDismiss = interceptRightDismiss
        this.onClickCloseListener = onClickCloseListener
    }

    private var checkDisconnect = true
    private var titleRes = 0
    override fun getTitleRes() = titleRes
    private var showCloseBtn = true
    /**
     * Assigned only by the full constructor; initView reads it only when neither spannableContent
     * nor charSequenceContent is set.
     */
    private lateinit var content: String
    private var spannableContent: Spannable? = null
    private var charSequenceContent: CharSequence? = null
    private var leftBtnStyle = CommonBtnStyleType.NEGATIVE
    private var rightBtnStyle = CommonBtnStyleType.ENABLE
    private var leftBtnText: String? = null
    private var leftBtnListener: (() -> Unit)? = null
    private var rightBtnText: String? = null
    private var rightBtnListener: (() -> Unit)? = null
    private var isCancelableOutside = false
    override fun isCancelableOutside() = isCancelableOutside
    private var onDismiss: (() -> Unit)? = null
    private var interceptLeftDismiss = false
    private var interceptRightDismiss = false
    private var onClickCloseListener: (() -> Unit)? = null

    /**
     * True for every builder-made dialog, because Builder defaults titleRes to a real resource;
     * false after creation through the no-arg constructor.
     */
    override fun isInitialized(): Boolean
        = titleRes != 0

    // View Ref
    private lateinit var tvContent: EffectTextView
    private lateinit var tvLeft: EffectTextView
    private lateinit var tvRight: EffectTextView

    // Content view, or null before the view has been inflated
    val contentTextView: EffectTextView?
        get() = if (::tvContent.isInitialized) tvContent else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must be attached and the three views cached before initView and initEvent
        // read them.
        inflateView()

        if (!::tvContent.isInitialized) return
        initView()
        initEvent()
    }

    private fun inflateView() {
        // Inflates the default tips layout into the base binding's clContent container and binds
        // it to get the typed views.
        val viewBinding = MajlisViewTipsDefaultUiBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.majlis_view_tips_default_ui, contentBinding.clContent, true
            )
        )
        tvContent = viewBinding.tvContent
        tvLeft = viewBinding.tvLeft
        tvRight = viewBinding.tvRight
    }

    private fun initView() {
        // Precedence is spannableContent, then charSequenceContent, then the plain String, so a
        // Builder that called both setSpannableContent and setContent shows only the spannable.
        tvContent.text = spannableContent ?: charSequenceContent ?: content
        // LinkMovementMethod makes clickable spans in the content respond to taps; the highlight
        // colour set next replaces the default tap highlight on those spans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.highlightColor = color(R.color.majlis_00000000)

        // The same 15dp horizontal padding, converted once, goes on both buttons while their
        // vertical padding is kept.
        val dp15 = getDP(15)

        // The condition passed to invokeAfterVisible is whether a text was set for this button;
        // the style, text and padding are applied through it.
        invokeAfterVisible(tvLeft, leftBtnText != null) { leftButton ->
            setBtnStyle(leftButton, leftBtnStyle)
            leftButton.text = leftBtnText
            leftButton.setPaddingRelative(
                dp15, leftButton.paddingTop, dp15, leftButton.paddingBottom
            )
        }

        invokeAfterVisible(tvRight, rightBtnText != null) { rightButton ->
            setBtnStyle(rightButton, rightBtnStyle)
            rightButton.text = rightBtnText
            rightButton.setPaddingRelative(
                dp15, rightButton.paddingTop, dp15, rightButton.paddingBottom
            )

        }

        // 根据按钮是否可见或不可见来设置宽度
        if (tvLeft.isVisible && !tvRight.isVisible) {
            // Width rule: a single visible button gets the large width; otherwise, with both or
            // neither visible, only tvRight gets the small width and tvLeft keeps its layout
            // width. E.g. setOkBtn alone shows only tvRight, which becomes large.
            setViewWidth(tvLeft, dimenInt(R.dimen.majlis_dialog_common_btn_width_large))
        } else if (!tvLeft.isVisible && tvRight.isVisible) {
            setViewWidth(tvRight, dimenInt(R.dimen.majlis_dialog_common_btn_width_large))
        } else {
            setViewWidth(tvRight, dimenInt(R.dimen.majlis_dialog_common_btn_width_small))
        }
    }

    private fun setBtnStyle(button: EffectTextView, style: CommonBtnStyleType) {
        // Each style pairs a background drawable with the matching common-button extension; by
        // default the left button is NEGATIVE and the right ENABLE.
        when (style) {
            CommonBtnStyleType.ENABLE -> {
                button.setBackgroundResource(R.drawable.majlis_ic_btn_global_primary_48)
                button.setCommonBtnEnabled()
            }

            CommonBtnStyleType.NEGATIVE -> {
                button.setBackgroundResource(R.drawable.majlis_ic_btn_global_secondary_48)
                button.setCommonBtnNegatived()
            }

            CommonBtnStyleType.DISABLE -> {
                button.setBackgroundResource(R.drawable.majlis_ic_btn_global_disable_48)
                button.setCommonBtnDisabled()
            }
        }
    }

    override fun isCloseBtnVisible(): Boolean
        = showCloseBtn

    /**
     * The base dialog inflates this binding as the outer frame, and inflateView adds the default
     * tips layout to its clContent.
     */
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup
    ) = MajlisDialogTipsBinding.inflate(inflater, container, false)

    private fun initEvent() {
        // The listener runs before dismiss; with interceptLeftDismiss true the dialog stays open,
        // and the listener must dismiss it if that is wanted.
        tvLeft.unifiedClick(checkDisconnect = checkDisconnect) {
            leftBtnListener?.invoke()
            if (!interceptLeftDismiss) dismiss()
        }

        tvRight.unifiedClick(checkDisconnect = checkDisconnect) {
            rightBtnListener?.invoke()
            if (!interceptRightDismiss) dismiss()
        }

        // Inside this lambda, dismiss() calls the captured onDismiss callback, not
        // DialogFragment.dismiss, because the parameter name shadows the method.
        onDismiss?.let { dismiss ->
            setDismissListener { dismiss() }
        }
    }

    override fun onCLickCloseBtn() {
        // Base close handling runs first, then the extra listener.
        super.onCLickCloseBtn()
        onClickCloseListener?.invoke()
    }

    class Builder {

        private var checkDisconnect = true
        /**
         * Non-zero default, so dialogs from build() report isInitialized true even without
         * setTitleRes.
         */
        private var titleRes: Int = R.string.majlis_user_card_role_dialog_title
        private var showCloseBtn = true
        /**
         * Empty default means content is always assigned for a dialog made by build().
         */
        private var content: String = ""
        private var charSequenceContent: CharSequence? = null
        private var spannableContent: Spannable? = null
        private var leftBtnStyle = CommonBtnStyleType.NEGATIVE
        private var rightBtnStyle = CommonBtnStyleType.ENABLE
        private var leftBtnText: String? = null
        private var leftBtnListener: (() -> Unit)? = null
        private var rightBtnText: String? = null
        private var rightBtnListener: (() -> Unit)? = null
        private var isCancelableOutside = false
        private var dismissListener: (() -> Unit)? = null
        private var interceptLeftDismiss = false
        private var interceptRightDismiss = false
        private var onClickCloseListener: (() -> Unit)? = null

        /**
         * dismissListener fills the onDismiss slot; the argument order follows the constructor
         * exactly.
         */
        fun build(): TipsDialog {
            return TipsDialog(
                checkDisconnect,
                titleRes,
                showCloseBtn,
                content,
                spannableContent,
                charSequenceContent,
                leftBtnText,
                leftBtnListener,
                rightBtnText,
                rightBtnListener,
                isCancelableOutside,
                dismissListener,
                leftBtnStyle,
                rightBtnStyle,
                interceptLeftDismiss,
                interceptRightDismiss,
                onClickCloseListener
            )
        }

        fun buildAndShow(activity: FragmentActivity): TipsDialog {
            val dialog = build()
            // The dialog is built either way; when the activity is finishing or destroyed it is
            // returned without being shown.
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show(activity)
            }
            return dialog
        }


        fun setCheckDisconnect(checkDisconnect: Boolean) = apply {
            this.checkDisconnect = checkDisconnect
        }

        fun setTitleRes(res: Int) = apply {
            this.titleRes = res
        }

        fun setCloseBtn(isVisible: Boolean) = apply {
            showCloseBtn = isVisible
        }

        /**
         * The String and CharSequence overloads fill different fields; a String argument picks
         * this overload and any other CharSequence picks the next one.
         */
        fun setContent(text: String) = apply {
            content = text
        }

        fun setContent(text: CharSequence) = apply {
            charSequenceContent = text
        }

        fun setSpannableContent(text: Spannable) = apply {
            spannableContent = text
        }

        /**
         * Resolves the resource at call time with string(textRes) and stores it as plain content.
         */
        fun setContentRes(textRes: Int) = apply {
            content = string(textRes)
        }

        fun setLeftBtnStyle(style: CommonBtnStyleType) = apply {
            leftBtnStyle = style
        }

        fun setRightBtnStyle(style: CommonBtnStyleType) = apply {
            rightBtnStyle = style
        }

        fun setLeftBtn(text: String, clickListener: (() -> Unit)? = null) = apply {
            leftBtnText = text
            leftBtnListener = clickListener
        }

        fun setRightBtn(text: String, clickListener: (() -> Unit)? = null) = apply {
            rightBtnText = text
            rightBtnListener = clickListener
        }

        /**
         * Preset button helpers overwrite both the text and the listener of their side, so the
         * last call for a side wins; single-button presets such as this one leave the left side
         * unchanged.
         */
        fun setOkBtn(
            clickListener: (() -> Unit)? = null
        ) = apply {
            rightBtnText = string(R.string.majlis_common_ok)
            rightBtnListener = clickListener
        }

        fun setOkAppealBtn(
            onOk: (() -> Unit)? = null, onAppeal: (() -> Unit)? = null
        ) = apply {
            rightBtnText = string(R.string.majlis_common_ok)
            rightBtnListener = onOk
            leftBtnText = string(R.string.majlis_faq)
            leftBtnListener = onAppeal
        }

        fun setOkCancelBtn(
            onOk: (() -> Unit)? = null, onCancel: (() -> Unit)? = null
        ) = apply {
            rightBtnText = string(R.string.majlis_common_ok)
            rightBtnListener = onOk
            leftBtnText = string(R.string.majlis_permission_cancel)
            leftBtnListener = onCancel
        }

        fun setConfirmCancelBtn(
            onConfirm: (() -> Unit)? = null, onCancel: (() -> Unit)? = null
        ) = apply {
            rightBtnText = string(R.string.majlis_common_confirm)
            rightBtnListener = onConfirm
            leftBtnText = string(R.string.majlis_permission_cancel)
            leftBtnListener = onCancel
        }

        fun setConfirmBtn(
            onConfirm: (() -> Unit)? = null
        ) = apply {
            rightBtnText = string(R.string.majlis_common_confirm)
            rightBtnListener = onConfirm
        }

        fun setDeleteCancelBtn(
            onDelete: (() -> Unit)? = null, onCancel: (() -> Unit)? = null
        ) = apply {
            rightBtnText = string(R.string.majlis_chat_msg_delete)
            rightBtnListener = onDelete
            leftBtnText = string(R.string.majlis_permission_cancel)
            leftBtnListener = onCancel
        }

        fun setRechargeCancelBtn(
            onOk: (() -> Unit)? = null, onCancel: (() -> Unit)? = null
        ) = apply {
            rightBtnText = string(R.string.majlis_common_recharge)
            rightBtnListener = onOk
            leftBtnText = string(R.string.majlis_permission_cancel)
            leftBtnListener = onCancel
        }

        fun setAcceptDeclineBtn(
            onAccept: (() -> Unit)? = null, onDecline: (() -> Unit)? = null
        ) = apply {
            rightBtnText = string(R.string.majlis_common_accept)
            rightBtnListener = onAccept
            leftBtnText = string(R.string.majlis_common_decline)
            leftBtnListener = onDecline
        }

        fun setCancelableOutside(cancelable: Boolean) = apply {
            isCancelableOutside = cancelable
        }

        fun setAcceptBtn(
            onAccept: (() -> Unit)? = null
        ) = apply {
            rightBtnText = string(R.string.majlis_common_accept)
            rightBtnListener = onAccept
        }

        fun setCreateRoleBtn(
            onAgree: (() -> Unit)? = null
        ) = apply {
            rightBtnText = string(R.string.majlis_create_role)
            rightBtnListener = onAgree
        }

        fun setDismissListener(listener: (() -> Unit)?) = apply {
            dismissListener = listener
        }

        /**
         * Both flags are reassigned on every call, so setInterceptDismiss(left = true) also resets
         * right to false.
         */
        fun setInterceptDismiss(left: Boolean = false, right: Boolean = false) = apply {
            interceptLeftDismiss = left
            interceptRightDismiss = right
        }

        /**
         * Runs after the base close-button handling in onCLickCloseBtn.
         */
        fun setOnClickCloseListener(listener: (() -> Unit)?) = apply {
            onClickCloseListener = listener
        }
    }
}
