/*
 * Wraps the platform PopupWindow so that both show paths first return early when the host is a
 * finishing or destroyed AppCompatActivity, then install a transparent background and measure the
 * root view that the subclass supplies. Drop-down shows also run a sequence that clears focus,
 * shows the popup, applies full-screen system bar handling, and then either restores focus or
 * enables outside-touch dismissal, depending on keepFocusable. Location-based shows skip that
 * sequence.
 */
package com.common.support.majlis.ui.base

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity

import com.common.support.majlis.ui.utils.logE
import com.common.support.utils.SystemBarUtil

import ijiami_majlis.s.s.s

/**
 * PopupWindow基类
 */
abstract class BasePopupWindow(private val context: Context) : PopupWindow(context) {

    protected val logTag = javaClass.simpleName ?: ""

    /**
     * default 宽高
     */
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * true:显示后保持Focusable
     * false:显示后不保持Focusable, 改为点击外部可关闭
     */
    var keepFocusable = true

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        // Forwards with top-left gravity, so both drop-down overloads share the same guarded path.
        showAsDropDown(anchor, xoff, yoff, Gravity.TOP or Gravity.LEFT)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        if (context is AppCompatActivity && (context.isFinishing || context.isDestroyed)) return
        // 透明背景
        setBackgroundDrawable(BitmapDrawable())
        // A zero measure spec is UNSPECIFIED, so the content reports its natural size before it is
        // placed.
        getRootView().measure(0, 0)
        showInFullScreen {
            try {
                // Exceptions thrown while showing are logged rather than propagated to the caller.
                super.showAsDropDown(anchor, xoff, yoff, gravity)
            } catch (e: Exception) {
                logE(s.d(byteArrayOf(), ""), e)
            }
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        if (context is AppCompatActivity && (context.isFinishing || context.isDestroyed)) return
        // 透明背景
        setBackgroundDrawable(BitmapDrawable())
        getRootView().measure(0, 0)
        super.showAtLocation(parent, gravity, x, y)
    }

    fun dismissSafely() {
        try {
            if (!isShowing) return
            dismiss()
        } catch (e: Exception) {
            logE(logTag, e)
        }
    }

    abstract fun getRootView(): View

    private fun showInFullScreen(showImpl: () -> Unit) {
        // 显示前先取消焦点，显示并设置全屏后再根据 keepFocusable 恢复
        isFocusable = false
        update() // 更新设置
        showImpl()
        // Runs after the show call, because the popup must already be shown before the system bar
        // handling is applied to it.
        SystemBarUtil.fullScreenForPopupWindow(this)
        if (keepFocusable) {
            isFocusable = true
            update()
        } else {
            isOutsideTouchable = true
            update()
        }
    }
}
