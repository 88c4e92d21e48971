@file:JvmName("ViewVisibilityKt")

package com.common.support.utils.widget

import android.view.View
import android.view.ViewGroup

/** Shows the view (a null one is left alone) and gives it back, for chaining. */
fun <T : View?> T.visible(): T = apply { this?.visibility = View.VISIBLE }

fun <T : View?> T.gone(): T = apply { this?.visibility = View.GONE }

fun <T : View?> T.invisible(): T = apply { this?.visibility = View.INVISIBLE }

val View?.isVisible: Boolean
    get() = this?.visibility == View.VISIBLE

fun View?.removeSelfFromParent() {
    (this?.parent as? ViewGroup)?.removeView(this)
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
