/*
 * Shows and hides a loading indicator in two independent ways: as a LoadingDialog shown on the
 * activity, or as an overlay view inflated into a caller-supplied ViewGroup and then toggled by
 * visibility. The dialog path keeps only the dialog reference, while the overlay path keeps the
 * last ViewGroup and a cancelable flag. A back-press callback is registered at construction. Only
 * showLoading(viewGroup, cancelable = true) enables it, and when it fires it hides the overlay in
 * the stored group. The overlay is found again by its fixed id, so repeated calls reuse one view
 * per group.
 */
package com.common.support.majlis.ui.loading

import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.common.support.majlis.ui.widget.interceptClick

internal class LoadingHelper(private val activity: FragmentActivity) {
    /**
     * Non-null from showLoading until dismissLoading or destroy, and a dialog that is still
     * showing blocks a new one.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Last group passed to either overlay method, and the back callback hides the overlay here.
     */
    private var viewGroup: ViewGroup? = null
    private var cancelableByViewGroup = false
    /**
     * Assigned inside init through also, so it is set before any public method can read it.
     */
    private lateinit var backCallback: OnBackPressedCallback
    /**
     * Uses the activity as lifecycle owner, so the dispatcher drops the callback when the activity
     * is destroyed. It starts disabled, so back presses pass through until a cancelable overlay is
     * shown.
     */
    init {
        activity.onBackPressedDispatcher.addCallback(
            activity,
            object : OnBackPressedCallback(
                false
            ) {
                override fun handleOnBackPressed() {
                    if (cancelableByViewGroup) {
                        dismissLoading(viewGroup)
                    }
                }
            }.also { backCallback = it }
        )
    }

    /**
     * If the current dialog is still showing, the call returns at once and its text, background
     * and margin are ignored. Otherwise a new dialog replaces the old reference.
     */
    fun showLoading(loadingText: String = "", showLoadingBg: Boolean = false, cancelable: Boolean = false, topMargin: Int = -1) {
        loadingDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        loadingDialog = LoadingDialog(loadingText, cancelable)
        loadingDialog?.setLoadingBgVisible(showLoadingBg)
        loadingDialog?.setTopMargin(topMargin)
        loadingDialog?.show(activity)
    }

    /**
     * Touches only the dialog path. Clearing the reference makes the next showLoading build a
     * fresh dialog.
     */
    fun dismissLoading() {
        loadingDialog?.setLoadingBgVisible(false)
        loadingDialog?.dismissAllowingStateLossSafely()
        loadingDialog = null
    }

    fun destroy() {
        loadingDialog?.setLoadingBgVisible(false)
        loadingDialog?.dismissAllowingStateLossSafely()
        loadingDialog = null
    }

    /**
     * The group and flag are stored before the null check, so a null group still updates the back
     * callback. The first call inflates the overlay, and later calls only refresh it while it is
     * hidden.
     */
    fun showLoading(viewGroup: ViewGroup?, loadingText: String = "", topMargin: Int = 0, cancelable: Boolean = false) {
        this.viewGroup = viewGroup
        cancelableByViewGroup = cancelable
        backCallback.isEnabled = cancelable
        viewGroup?.let { renderView ->
            var loadingView = renderView.findViewById<View?>(R.id.majlis_loading_id)

            if (renderView.findViewById<View?>(R.id.majlis_loading_id) == null) {
                // Inflated with no parent, and its layout params are replaced just below, after
                // addView.
                loadingView = View.inflate(MajlisUIInternal.application, R.layout.majlis_dialog_loading, null)
                val tvLoading = loadingView.findViewById<EffectTextView?>(R.id.tv_loading)
                tvLoading?.apply {
                    // Empty text hides the label instead of showing a blank one.
                    if (loadingText.isNotEmpty()) {
                        this.visible()
                    } else {
                        this.gone()
                    }
                    text = loadingText
                }

                // This id is what later show and dismiss calls look up.
                loadingView.id = R.id.majlis_loading_id
                renderView.addView(loadingView)
                // With topMargin = 48, the overlay fills the group but its top edge sits 48 px
                // down.
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                layoutParams.topMargin = topMargin
                loadingView.layoutParams = layoutParams
                loadingView.interceptClick()
                startLoading(loadingView)
            } else {
                // An overlay that is already visible is left untouched, so the new text and margin
                // are ignored.
                if (loadingView != null && loadingView.visibility != View.VISIBLE) {
                    val tvLoading = loadingView.findViewById<EffectTextView?>(R.id.tv_loading)
                    tvLoading?.apply {
                        if (loadingText.isNotEmpty()) {
                            this.visible()
                        } else {
                            this.gone()
                        }
                        text = loadingText
                    }
                    loadingView.layoutParams.let {
                        if (it is ConstraintLayout.LayoutParams) {
                            // requestLayout runs only when the margin actually changed.
                            if(it.topMargin != topMargin){
                                it.topMargin = topMargin
                                loadingView.requestLayout()
                            }
                        }
                    }
                    loadingView.visibility = View.VISIBLE
                    loadingView.interceptClick()
                    startLoading(loadingView)
                }
            }
        }
    }

    fun dismissLoading(viewGroup: ViewGroup?) {
        this.viewGroup = viewGroup
        // Disabled even when the group is null or has no overlay.
        backCallback.isEnabled = false
        viewGroup?.let { renderView ->
            if (renderView.findViewById<View?>(R.id.majlis_loading_id) != null) {
                val loadingView = renderView.findViewById<View?>(R.id.majlis_loading_id)
                // An overlay that is already GONE is skipped, so repeated dismiss calls do
                // nothing.
                if (loadingView != null && loadingView.visibility != View.GONE) {
                    loadingView.visibility = View.GONE
                    stopLoading(loadingView)
                }
            }
        }
    }

    private fun startLoading(view: View){
    }

    private fun stopLoading(view: View){
    }


}
