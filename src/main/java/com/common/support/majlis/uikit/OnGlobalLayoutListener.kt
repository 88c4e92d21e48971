/*
 * Detects the soft keyboard on every global layout by comparing the root view's height with the
 * window's visible frame, and calls the listener only when the open or closed state flips.
 * observer must run first, because it stores the activity that getActivityRoot dereferences with
 * !!, and removeObserver depends on that too.
 */
package com.common.support.majlis.uikit

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

import com.common.support.utils.ScreenNavigationBarUtils
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP

class OnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        private const val DEFAULT_BOTTOM_MARGIN = 0
    }

    private val r = Rect()
    private var activity: Activity? = null

    private fun getActivityRoot(): View {
        return activity!!.window.decorView.findViewById(android.R.id.content)
    }

    private var wasOpened = false

    private var changeListener: (keyboardHeight: Int) -> Unit = {}
    override fun onGlobalLayout() {
        // Returns quietly until observer has supplied an activity.
        activity?: return
        val activityRoot = getActivityRoot()
        // 获取当前窗口可视区域大小
        activityRoot.getWindowVisibleDisplayFrame(r)
        //获取屏幕的高度
        val screenHeight = activityRoot.rootView.height
        // 计算出可视化界面
        val heightDiff = screenHeight - r.height()

        // 高度差超过100dp视为键盘打开，否则视为键盘关闭
        val openingMin = 100.getDP()
        val isOpen = heightDiff > openingMin
        // Layout passes that don't change the open state are ignored, so the listener gets one
        // call per transition.
        if (isOpen == wasOpened) {
            return
        }
        wasOpened = isOpen
        var getMaxHeight = 0
        if (isOpen) {
            // While open, the reported height is the app screen height minus the visible height,
            // less the status bar when there is no navigation bar or on Huawei before Android P;
            // closing always reports 0.
            getMaxHeight = ScreenUtils.getAppScreenHeight() - r.height()
            val navigationH = 0
            getMaxHeight -= when {
                ScreenNavigationBarUtils.getNavigationBarHeight(activity!!) == 0 -> ScreenUtils.getStatusBarHeight()
                ScreenNavigationBarUtils.isHuawei() && Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> ScreenUtils.getStatusBarHeight()
                else -> navigationH
            }
        }
        changeListener.invoke(getMaxHeight)
    }

    fun observer(activity: Activity, onKeyboardChange: (keyboardHeight: Int) -> Unit = {}) {
        this.activity = activity
        changeListener = onKeyboardChange
        val activityRoot = getActivityRoot()
        activityRoot.rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun removeObserver() {
        val activityRoot = getActivityRoot()
        activityRoot.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
