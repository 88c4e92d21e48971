@file:JvmName("ViewClickKt")

package com.common.support.utils.widget

import android.view.View

import java.util.WeakHashMap

private var lastGlobalClickTime = 0L
private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * Whether a click on this view counts: more than [delay] ms since the last one that counted,
 * on this view alone or, when [isGlobal], on any view.
 */
fun View.clickEnable(delay: Long = 500L, isGlobal: Boolean = true): Boolean {
    val now = System.currentTimeMillis()
    val last = if (isGlobal) lastGlobalClickTime else lastClickTimes[this] ?: 0L
    if (now - last in 0 until delay) return false
    if (isGlobal) lastGlobalClickTime = now else lastClickTimes[this] = now
    return true
}

/** Click listener that drops clicks coming faster than [delay]; those go to [invalidClick]. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(
    delay: Long = 500L,
    isGlobal: Boolean = true,
    invalidClick: ((T) -> Unit)? = null,
    validClick: (T) -> Unit
) {
    setOnClickListener {
        if (clickEnable(delay, isGlobal)) validClick(it as T) else invalidClick?.invoke(it as T)
    }
}
