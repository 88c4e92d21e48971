/*
 * Null-tolerant helpers that set a view's size, margins, relative padding and end compound
 * drawable. Size and margin setters go through updateLayoutParams, which returns on a null view,
 * falls back to wrap-content MarginLayoutParams when the view has none yet, edits the params and
 * assigns them back. Margin setters act only when the params are MarginLayoutParams; with any
 * other params type they change nothing and raise no error.
 */
@file:JvmName("ViewLayoutKt")

package com.common.support.utils.widget

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.common.support.utils.ScreenUtils

private inline fun View?.updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    this ?: return
    // The fallback is a MarginLayoutParams, so margin setters still take effect on a view that has
    // no params yet.
    val params = layoutParams ?: ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.block()
    // Assigning the params back through the setter makes the view request a new layout; editing
    // the object alone would not.
    layoutParams = params
}

private inline fun View?.updateMargins(block: ViewGroup.MarginLayoutParams.() -> Unit) =
    updateLayoutParams { (this as? ViewGroup.MarginLayoutParams)?.block() }

fun View?.resize(width: Int, height: Int) = updateLayoutParams {
    this.width = width
    this.height = height
}

fun View?.setHeight(height: Int) = updateLayoutParams { this.height = height }

fun View?.setViewWidth(width: Int) = updateLayoutParams { this.width = width }

fun View?.startMargin(margin: Int) = updateMargins { marginStart = margin }

fun View?.endMargin(margin: Int) = updateMargins { marginEnd = margin }

fun View?.topMargin(margin: Int) = updateMargins { topMargin = margin }

fun View?.bottomMargin(margin: Int) = updateMargins { bottomMargin = margin }

fun View?.setHorizontalMargin(margin: Int) = updateMargins {
    marginStart = margin
    marginEnd = margin
}

/** Pushes the view below the status bar. */
fun View?.setTopMarginByStatusBarHeight() = updateMargins { topMargin = ScreenUtils.getStatusBarHeight() }

fun View?.setPaddingStart(padding: Int) {
    this ?: return
    setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)
}

fun View?.setPaddingBottom(padding: Int) {
    this ?: return
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, padding)
}

fun TextView.setCompoundDrawableEnd(drawable: Drawable?) {
    val current = compoundDrawablesRelative
    // A drawable with empty bounds would draw at zero size, so it gets its intrinsic size; bounds
    // already set are kept as they are.
    drawable?.let { if (it.bounds.isEmpty) it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
    // Only the end slot changes; the start, top and bottom drawables are passed back as they were.
    setCompoundDrawablesRelative(current[0], current[1], drawable, current[3])
}
