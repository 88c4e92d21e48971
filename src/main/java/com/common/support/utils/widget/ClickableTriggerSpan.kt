/*
 * Span whose click goes to onValidClick only when the view's clickEnable check passes for the
 * given delay and global flag; otherwise onInvalidClick, a no-op by default, runs.
 */
package com.common.support.utils.widget

import android.text.style.ClickableSpan
import android.view.View

/**
 * @suppress 文本span点击事件封装短时间防抖功能
 * @param delay 防抖延时，默认500ms
 * @param isGlobal 是否多个平级布局要进行防抖，默认同一时间只允许一个
 * 视情况要不要重写onInvalidClick
 */
abstract class ClickableTriggerSpan(private val delay:Long = 500L, private val isGlobal:Boolean = true): ClickableSpan() {
    abstract fun onValidClick(widget: View)

    open fun onInvalidClick(widget: View){}

    override fun onClick(widget: View) {
        if (widget.clickEnable(delay, isGlobal)) {
            onValidClick(widget)
        } else {
            onInvalidClick(widget)
        }
    }

}
