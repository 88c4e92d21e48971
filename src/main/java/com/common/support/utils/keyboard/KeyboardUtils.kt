/*
 * Shows, hides and watches the soft keyboard for activities, dialogs and views. Keyboard height is
 * inferred from how far the decor view extends past the visible window frame.
 * registerSoftInputChangedListener stores its layout listener as a tag on the content view, and
 * unregisterSoftInputChangedListener reads that tag back, so both must be called on the same
 * activity, register first.
 */
package com.common.support.utils.keyboard

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import com.common.support.utils.ScreenUtils

import ijiami_majlis.s.s.s

object KeyboardUtils {

    /**
     * 在Dialog中弹开键盘
     *
     * @param dialog   dialog
     * @param editText 显示键盘的输入框, 获取焦点
     */
    fun showKeyboardInDialog(dialog: Dialog?, editText: EditText) {
        // With a null dialog only focus is requested; the mode asks the window to show the
        // keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        editText.requestFocus()
    }

    /**
     * 在Activity弹开键盘
     *
     * @param activity activity
     * @param editText 显示键盘的输入框, 获取焦点
     */
    fun showKeyboardInActivity(activity: Activity, editText: EditText) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        editText.requestFocus()
    }

    /**
     * 弹开键盘 给指定的editText 获取焦点
     *
     * @param editText 显示键盘的输入框, 获取焦点
     */
    fun showKeyboard(editText: EditText) {
        // The manager is asked to show only if focus was actually taken; a failed lookup or cast
        // to InputMethodManager skips the call.
        if (editText.requestFocus()) {
            (editText.context.getSystemService(s.d(byteArrayOf(), "")) as? InputMethodManager)
                ?.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        }
    }

    /**
     * 判断键盘是否正在显示：先尝试收起，收起成功则重新弹出并返回true
     */
    fun isShowKeyboard(v: View): Boolean {
        val imm = v.context.getSystemService(s.d(byteArrayOf(), "")) as? InputMethodManager ?: return false
        // hideSoftInputFromWindow returns true only when it hid something, so true means the
        // keyboard was up, and it is shown again at once to restore it.
        return if (imm.hideSoftInputFromWindow(v.windowToken, 0)) {
            imm.showSoftInput(v, 0)
            true
        } else {
            false
        }
    }

    /**
     * 收起键盘
     */
    fun hideSystemKeyBoard(v: View) {
        val imm = v.context.getSystemService(s.d(byteArrayOf(), "")) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * 获取activity的rootView的不可见高度
     *
     * @param activity activity
     * @return activity的rootView的不可见高度
     */
    private fun getDecorViewInvisibleHeight(activity: Activity): Int {
        val decorView = activity.window.decorView
        val outRect = Rect()
        decorView.getWindowVisibleDisplayFrame(outRect)
        // Example: decor bottom 2400 and visible frame bottom 1500 give 900; if the status and
        // navigation bars total 200, 900 is returned, while a delta of 150 counts as no keyboard
        // and gives 0.
        val delta = Math.abs(decorView.bottom - outRect.bottom);
        return if (delta <= ScreenUtils.getStatusBarHeight() + ScreenUtils.getNavigationBarHeight(activity)) {
            0
        } else delta
    }

    /**
     * 注册软键盘改变监听器
     *
     * @param activity activity
     * @param listener listener
     */
    fun registerSoftInputChangedListener(activity: Activity, listener: OnSoftInputChangedListener) {
        val window = activity.window
        // The no-limits flag is cleared so the window is laid out within the screen before the
        // first height is measured.
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val contentView = window.findViewById<View>(android.R.id.content) as FrameLayout
        // A one-element array lets the lambda update the last height; it starts at the current
        // value, so registering fires no callback.
        val height = intArrayOf(getDecorViewInvisibleHeight(activity))
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val currentHeight = getDecorViewInvisibleHeight(activity)
            // Example: 0 to 900 reports 900, a repeated 900 reports nothing, and back to 0 reports
            // 0.
            if (height[0] != currentHeight) {
                listener.onSoftInputChanged(currentHeight)
                height[0] = currentHeight
            }
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, onGlobalLayoutListener)
    }

    /**
     * 反注册软键盘改变监听器
     *
     * @param activity activity
     */
    fun unregisterSoftInputChangedListener(activity: Activity) {
        val contentView = activity.window.findViewById<View>(android.R.id.content) ?: return
        val tag = contentView.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER)
        if (tag is ViewTreeObserver.OnGlobalLayoutListener) {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(tag)
        }
    }

    private const val TAG_ON_GLOBAL_LAYOUT_LISTENER = -8
    /**
     * 软键盘改变监听器
     */
    interface OnSoftInputChangedListener {
        fun onSoftInputChanged(height: Int)
    }
}
