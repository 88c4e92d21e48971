/*
 * Shows, hides and detects the Android soft keyboard for an activity or a view. Detection compares
 * the decor view's height with the bottom of its visible display frame and counts a gap above
 * getDP(150) as an open keyboard. The forced show and hide methods check that state first, call
 * InputMethodManager with flags 0, and fall back to a toggle when the call returns false. Hiding
 * from outside an activity sends a back key from a coroutine on a cached IO scope. If sending
 * fails, it hides the keyboard through the decor view on the UI thread. Each public method logs
 * its arguments and returns early on null, giving false where it returns a value.
 */
package com.common.support.majlis.utilkit.keyboard

import android.app.Activity
import android.app.Instrumentation
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.majlis.utilkit.logDForUtilKit
import com.common.support.utils.getDP

import ijiami_majlis.s.s.s

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object KeyBoardUtil {
    private val logTag = ""

    /**
     * Cached scope for mockBackPressed, rebuilt by getScope once it is no longer active.
     */
    private var scope: CoroutineScope? = null

    /**
     * Synchronized so concurrent callers get one shared scope. SupervisorJob keeps one failed
     * launch from cancelling the scope, and the handler receives uncaught exceptions.
     */
    @Synchronized
    private fun getScope(): CoroutineScope {
        scope?.let {
            if (it.isActive) {
                return it
            }
        }
        return CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))).also {
            scope = it
        }
    }

    /**
     * @param activity : 第一次在界面弹出 软键盘的 activity
     * @param editText : 需要能焦点的 EditText 获取 焦点之后才可以
     */
    fun showKeyboardFirstInActivity(activity: Activity?, editText: EditText?) {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity + " " + editText }
        if (activity == null || editText == null) {
            return
        }
        // The window shows the keyboard when it takes focus, and the focused editText becomes its
        // input target.
        activity
            .window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        editText.requestFocus()
    }

    /**
     * 切换软键盘的显示状态
     */
    fun toggleKeyBoardInActivity(v: View?) {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + v }
        if (v == null) {
            return
        }
        (v.context.getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager)
            .toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
    }

    /**
     * 强制显示软键盘
     */
    fun showKeyBoardInActivityForce(activity: Activity?, v: View?) {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity + " " + v }
        if (activity == null || v == null) {
            return
        }
        // Returning when already open keeps the toggle fallback below from closing the keyboard.
        if (isKeyBoardShowing(activity)) {
            return
        }

        if (!showSoftInputFromWindow(v)) {
            toggleKeyBoardInActivity(v)
        }
    }

    /**
     * 强制隐藏软键盘
     */
    fun hideKeyBoardInActivityForce(activity: Activity?, v: View?) {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity + " " + v }
        if (activity == null || v == null) {
            return
        }
        // Returning when already closed keeps the toggle fallback below from opening the keyboard.
        if (!isKeyBoardShowing(activity)) {
            return
        }
        if (!hideSoftInputFromWindow(v)) {
            toggleKeyBoardInActivity(v)
        }
    }

    fun showKeyBoardInActivityNormal(v: View?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + v }
        if (v == null) {
            return false
        }
        // An implicit show can later be closed by a HIDE_IMPLICIT_ONLY hide. The result is the
        // manager's own success flag.
        return (v.context.getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager)
            .showSoftInput(
                v,
                InputMethodManager.SHOW_IMPLICIT
            )
    }

    fun hideKeyBoardInActivityNormal(v: View?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + v }
        if (v == null) {
            return false
        }
        // With HIDE_IMPLICIT_ONLY, a keyboard shown with flags 0 stays open and this may return
        // false.
        return (v.context.getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager)
            .hideSoftInputFromWindow(
                v.windowToken,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
    }

    fun showSoftInputFromWindow(view: View?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + view }
        if (view == null) {
            return false
        }
        return (view.context
            .getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager)
            .showSoftInput(view, 0)
    }

    fun hideSoftInputFromWindow(view: View?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + view }
        if (view == null) {
            return false
        }
        return (view.context
            .getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyBoardOutActivity(activity: Activity?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity }
        if (activity == null) {
            return false
        }
        // Back is sent only when a keyboard is detected, so it is not delivered to the activity as
        // a normal back press.
        if (isKeyBoardShowing(activity)) {
            mockBackPressed(activity)
            return true
        }
        return false
    }

    fun isKeyBoardShowing(activity: Activity?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity }
        if (activity == null) {
            return false
        }
        val decorViewHeight = activity.window.decorView.height
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Example: decor height 2400 and visible bottom 1500 give 900 px. If getDP(150) yields
        // 450, the keyboard counts as showing.
        val heightDiff = decorViewHeight - rect.bottom
        return isKeyBoardShowingByHeight(heightDiff)
    }

    fun isKeyBoardShowingByHeight(keyboardHeight: Int): Boolean {
        return keyboardHeight > getDP(150)
    }

    // Sends a back key event; if that fails, hides the keyboard from the decor view on the UI thread.
    private fun mockBackPressed(activity: Activity) {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity }
        getScope().launch {
            try {
                logDForUtilKit(logTag) { s.d(byteArrayOf(), "") }
                // Instrumentation's sync send blocks and must not run on the main thread, which is
                // why it runs in the IO scope; any exception it throws is caught below.
                Instrumentation().sendKeyDownUpSync(
                    KeyEvent.KEYCODE_BACK
                )
            } catch (e: Exception) {
                logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + e.message }
                activity.runOnUiThread {
                    // runCatching discards any failure of the fallback hide.
                    runCatching {
                        hideSoftInputFromWindow(
                            activity.window.decorView
                        )
                    }
                }
            }
        }
    }
}
