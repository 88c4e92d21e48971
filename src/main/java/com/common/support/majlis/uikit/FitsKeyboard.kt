/*
 * Adds the soft keyboard's height to the bottom padding of the activity's content view so that the
 * content stays visible above the keyboard. The content view is the first child of the window's
 * content frame, or that child's first child when it is a DrawerLayout. Its original padding is
 * saved once, at construction. enable sets the soft input mode and registers this object as a
 * global layout listener once, and disable removes it. On each layout pass, the keyboard height is
 * recomputed and the padding is changed only when that height differs from the last one.
 */
package com.common.support.majlis.uikit

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout

/**
 * 键盘挤占内容View
 */
class FitsKeyboard(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Keeps the listener from being added or removed twice.
     */
    private var isAddListener = false

    private var lastKeyboardHeight: Int = 0

    private val window: Window = activity.window
    private val decorView: View = window.decorView

    private var paddingLeft: Int = 0
    private var paddingTop: Int = 0
    private var paddingRight: Int = 0
    private var paddingBottom: Int = 0

    private val contentView: View? = (decorView.findViewById<View>(
            android.R.id.content) as FrameLayout).run {
        var v: View? = getChildAt(0)
        v = v?.takeIf { it !is DrawerLayout }
            ?: run { (v as? DrawerLayout)?.getChildAt(0) }
        v?.apply {
            this@FitsKeyboard.paddingLeft = this.paddingLeft
            this@FitsKeyboard.paddingTop = this.paddingTop
            this@FitsKeyboard.paddingRight = this.paddingRight
            this@FitsKeyboard.paddingBottom = this.paddingBottom
        }
        v
    }

    fun enable(mode: Int) {
        window.setSoftInputMode(mode)
        if (!isAddListener) {
            decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
            isAddListener = true
        }
    }

    fun disable() {
        if (isAddListener) {
            decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            isAddListener = false
        }
    }

    override fun onGlobalLayout() {
        // 如果视图为空则无法计算，结束方法执行
        val contentView = contentView ?: return
        val r = Rect()
        //get Screen visible rect
        decorView.getWindowVisibleDisplayFrame(r)
        // 内容View高度超出可见区域底部的部分即为键盘高度
        val rootInvisibleHeight = contentView.height - r.bottom
        val keyboardHeight = if (rootInvisibleHeight >= 0) rootInvisibleHeight else 0
        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight
            var isKeyboardShowing = false
            var bottom = 0
            if (keyboardHeight > 0) {
                isKeyboardShowing = true
                bottom = keyboardHeight + paddingBottom
            }
            if (isKeyboardShowing) {
                contentView.setPadding(paddingLeft, paddingTop, paddingRight, bottom)
            } else {
                contentView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                lastKeyboardHeight = 0
            }
        }
    }
}
