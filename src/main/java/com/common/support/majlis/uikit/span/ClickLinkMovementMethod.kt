/*
 * A single shared movement method. It handles a touch only when the touch lands on a ClickableSpan
 * and returns false otherwise, so the TextView and its parent keep their own clicks.
 */
package com.common.support.majlis.uikit.span

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Clicks the ClickableSpan under the finger; touches elsewhere are left to the view, so the
 * text view's own click and its parent's still work.
 */
class ClickLinkMovementMethod private constructor() : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        // Moves and cancels are not consumed.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false
        val layout = widget.layout ?: return false
        // Turns the touch point into the layout's coordinates by removing padding and adding
        // scroll.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        // A touch past the end of a line would snap to the nearest character, so it is passed on.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return false
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val span = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() ?: return false
        // DOWN is consumed so that UP comes here, and the click happens only on UP.
        if (action == MotionEvent.ACTION_UP) span.onClick(widget)
        return true
    }

    companion object {
        private val lazyInstance by lazy { ClickLinkMovementMethod() }

        @JvmStatic
        fun getInstance(): ClickLinkMovementMethod = lazyInstance
    }
}
