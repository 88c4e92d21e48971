@file:JvmName("ViewVisibilityKt")

package com.common.support.utils.widget

import android.view.View
import android.view.ViewGroup

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.removeSelfFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/** Shows the view when [condition] holds and then runs [block] on it; hides it otherwise. */
inline fun <T : View> T.invokeAfterVisible(condition: Boolean, block: (T) -> Unit) {
    if (condition) {
        visible()
        block(this)
    } else {
        gone()
    }
}
