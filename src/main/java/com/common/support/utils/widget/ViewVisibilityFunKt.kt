/*
 * Plain-function forms of the visibility and layout extensions, for callers that pass the view as
 * an argument. The nullable ones do nothing on null; the width, margin and RTL helpers need a
 * non-null view.
 */
@file:JvmName("ViewVisibilityFunKt")

package com.common.support.utils.widget

import android.view.View

fun visible(view: View?) {
    view?.visible()
}

fun gone(view: View?) {
    view?.gone()
}

fun invisible(view: View?) {
    view?.invisible()
}

fun View?.isVisible(): Boolean = this?.visibility == View.VISIBLE

fun removeSelfFromParent(view: View?) {
    view?.removeSelfFromParent()
}

inline fun <T : View> invokeAfterVisible(view: T, condition: Boolean, block: (T) -> Unit) =
    view.invokeAfterVisible(condition, block)

fun setViewWidth(view: View, width: Int) = view.setViewWidth(width)

fun setHorizontalMargin(view: View, margin: Int) = view.setHorizontalMargin(margin)

fun isRtl(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
