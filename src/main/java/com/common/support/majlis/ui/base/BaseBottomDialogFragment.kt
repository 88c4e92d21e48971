/*
 * Base for view-binding dialogs docked to the bottom of the screen. onDialogConfig gives the
 * window full width and either the subclass height or wrap content, or in the full-screen theme
 * the screen height minus the status bar and an extra offset. It also hides the keyboard and lets
 * touches outside cancel the dialog. createView inflates the binding through createContentView
 * and, when the subclass returns a BlurModel, inserts a background view behind all content.
 */
package com.common.support.majlis.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.utils.ScreenUtils
import com.common.support.utils.SystemBarUtil
import com.common.support.utils.color

abstract class BaseBottomDialogFragment<T : ViewBinding> : BaseDialogFragment() {

    /**
     * Assigned in createView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set

    override fun onDialogConfig() {
        dialog?.run {
            window?.let {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Heights of 0 or less fall back to WRAP_CONTENT; 600 gives a 600 px window.
                it.attributes.height = getHeightInPx().run { return@run if (this > 0) this else ViewGroup.LayoutParams.WRAP_CONTENT }
                // A true first value overrides the height set above; the second is subtracted too,
                // so a 2400 px screen with an 80 px status bar and second 100 gives 2220 px.
                screenTheme().run {
                    if (first) //全屏主题
                        it.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight() - second
                        )
                }
                // Reassigning attributes pushes the edited width and height to the window; editing
                // the returned object alone does not apply them.
                it.attributes = it.attributes
                it.setGravity(Gravity.BOTTOM)
                SystemBarUtil.fullScreenForDialog(it)
            }
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createContentView(inflater, container)
        addBlurImageView()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    protected open fun screenTheme(): Pair<Boolean, Int> = Pair(false, 0)

    /**
     * 注意 弹窗高度小于等于0 默认高度  WRAP_CONTENT
     */
    @Px
    protected open fun getHeightInPx() = 0

    /**
     * 添加模糊背景
     */
    protected open fun openBlurEffect(): BlurModel? = null

    /**
     * Returns quietly when there is no BlurModel or no attached activity; the binding root must be
     * a ConstraintLayout, because the cast throws for any other root type.
     */
    private fun addBlurImageView() {
        val blurModel = openBlurEffect() ?: return
        val context = activity ?: return
        val container = binding.root as ConstraintLayout? ?: return

        val childView = View(context)

        val conf = blurModel
        // A drawable resource takes precedence; foreResId 0 means use foreColor instead.
        if (conf.foreResId != 0) {
            childView.setBackgroundResource(conf.foreResId)
        } else {
            childView.setBackgroundColor(color(conf.foreColor))
        }
        // Width -1 is MATCH_PARENT and height 0 with top and bottom tied to the parent (id 0)
        // stretches it from marginTop down to the bottom.
        val layoutParams = ConstraintLayout.LayoutParams(-1, 0)
        layoutParams.topToTop = 0
        layoutParams.bottomToBottom = 0
        layoutParams.setMargins(0, conf.marginTop, 0, 0)
        childView.layoutParams = layoutParams
        // Index 0 draws it first, behind every view from the layout.
        container.addView(childView, 0)
    }

    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): T

}
