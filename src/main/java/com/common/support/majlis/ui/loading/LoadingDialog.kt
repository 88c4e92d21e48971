/*
 * Full-screen loading dialog that shows either fixed text or a ten-second reconnect countdown. The
 * secondary constructor stores the options, while the no-arg constructor leaves loadingText unset,
 * which isInitialized reports. onViewCreated applies cancelability, picks the text or the
 * countdown, and moves the spinner when a top margin was set. The countdown calls
 * onFinishCountDown and then dismisses, and onDismiss cancels the timer.
 */
package com.common.support.majlis.ui.loading

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogLoadingBinding
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * @description 不对外使用
 */
internal class LoadingDialog() : BaseFullScreenDialogFragment<MajlisDialogLoadingBinding>() {

    companion object {
        /**
         * Countdown length in milliseconds.
         */
        private const val RECONNECTION_TIME = 10000L
    }

    private var showLoadingBg: Boolean = false

    private var timer: CountDownTimer? = null

    /**
     * -1 means no custom margin; any other value is applied in onViewCreated.
     */
    private var topMarginValue: Int = -1

    private lateinit var loadingText: String

    private var cancelable: Boolean = false

    private var onFinishCountDown: (() -> Unit)? = null

    constructor(
        loadingText: String = "",
        cancelable: Boolean = false,
        onFinishCountDown: (() -> Unit)? = null
    ) : this() {
        this.loadingText = loadingText
        this.cancelable = cancelable
        this.onFinishCountDown = onFinishCountDown
    }

    /**
     * True only when the secondary constructor ran; an instance created through the no-arg
     * constructor reports false.
     */
    override fun isInitialized(): Boolean = ::loadingText.isInitialized

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            // Cancelability is applied only when the dialog has a window.
            it.window?.run {
                it.setCanceledOnTouchOutside(cancelable)
                it.setCancelable(cancelable)
            }
            binding.run {
                // Fixed text wins. The countdown starts only when the text is empty and a callback
                // was given; otherwise the label keeps its layout state.
                if (loadingText.isNotEmpty()) {
                    tvLoading.visibility = View.VISIBLE
                    tvLoading.text = loadingText
                } else if (null != onFinishCountDown) {
                    tvLoading.visibility = View.VISIBLE
                    startCountDown()
                }
                if (topMarginValue != -1) {
                    (ivLoading.layoutParams as ConstraintLayout.LayoutParams).run {
                        // With the bottom constraint removed, the margin positions the spinner
                        // from the top alone.
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        topMargin = topMarginValue
                    }
                    ivLoading.requestLayout()
                }
            }
        }
    }

    private fun startCountDown() {
        timer = object : CountDownTimer(RECONNECTION_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding one keeps the label from showing 0: with 9,998 ms left it shows 10, and
                // with 999 ms it shows 1.
                binding.tvLoading.text = getString(
                    R.string.majlis_common_reconnecting,
                    "${millisUntilFinished / 1000 + 1}"
                )
            }

            override fun onFinish() {
                // The callback runs before dismissal; dismissing then reaches onDismiss, which
                // cancels and clears the timer.
                onFinishCountDown?.invoke()
                dismissAllowingStateLossSafely()
            }
        }
        timer?.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops further ticks or onFinish from running after the dialog is dismissed.
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogLoadingBinding {
        return MajlisDialogLoadingBinding.inflate(inflater, container, false)
    }

    override fun dimAmount(): Float {
        // Without showLoadingBg, the background is not dimmed at all.
        return if (showLoadingBg) super.dimAmount() else 0F
    }

    fun setLoadingBgVisible(showLoadingBg: Boolean) {
        // Read only through dimAmount, so it affects only dimming applied after this call.
        this.showLoadingBg = showLoadingBg
    }

    fun setTopMargin(topMarginValue: Int) {
        // Read only in onViewCreated, so it must be set before the view is created.
        this.topMarginValue = topMarginValue
    }
}
