/*
 * Reports which emoji cell the finger is over while a long-press preview is active. On ACTION_DOWN
 * it records the child view under the touch. On ACTION_MOVE, while isLongClickPreview is true, it
 * finds the view now under the finger and calls moveListener when that view's EmojiModel id
 * differs from the recorded one. It also claims the gesture from its parent. On ACTION_UP or
 * ACTION_CANCEL it clears the recorded view and calls dismissPopListener.
 */
package com.common.support.majlis.ui.widget.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.uikit.FindViewByCoordinateUtils

class EmojiRecyclerView
@JvmOverloads
constructor(
    context: Context,
    attr: AttributeSet? = null,
    style: Int = 0,
) : RecyclerView(context, attr, style) {
    var moveListener: ((View) -> Unit)? = null
    var dismissPopListener: (() -> Unit)? = null
    // Set by the caller; while false, every event goes through plain RecyclerView handling.
    var isLongClickPreview = false

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.dispatchTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cacheCurrentView = FindViewByCoordinateUtils.getView(this, event.x, event.y)
                return super.dispatchTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (isLongClickPreview) {
                    FindViewByCoordinateUtils.getView(this, event.x, event.y)?.also { current ->
                        if (cacheCurrentView != null && cacheCurrentView != current) {
                            // Views are compared by EmojiModel id, not identity, so two views
                            // carrying the same id do not retrigger. Tags that are not EmojiModel
                            // give null ids, which compare equal.
                            if ((cacheCurrentView?.tag as? EmojiModel?)?.id != (current.tag as? EmojiModel?)?.id) {
                                moveListener?.invoke(current)
                                cacheCurrentView = current
                            }
                        }
                    }
                    // Stops ancestors from intercepting the rest of the gesture. Returning true
                    // consumes the move, so the list does not scroll while previewing.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                } else {
                    return super.dispatchTouchEvent(event)
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (isLongClickPreview) {
                    cacheCurrentView = null
                    dismissPopListener?.invoke()
                }
                return super.dispatchTouchEvent(event)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private var cacheCurrentView: View? = null
}
