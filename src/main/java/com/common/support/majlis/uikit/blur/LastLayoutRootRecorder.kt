/*
 * Keeps views as a stack in the order they were added. getLastLayoutRoot returns the one before
 * the newest, so with A, B, C added it gives B.
 */
package com.common.support.majlis.uikit.blur

import android.view.View

class LastLayoutRootRecorder {
    private val lastLayoutRoot = arrayListOf<View>()
    fun getLastLayoutRoot(): View? {
        return if (lastLayoutRoot.size < 2) {
            null
        } else {
            lastLayoutRoot[lastLayoutRoot.size - 2]
        }
    }

    fun add(view: View) {
        lastLayoutRoot.add(view)
    }

    fun clear() {
        lastLayoutRoot.clear()
    }

    fun removeLast() {
        lastLayoutRoot.removeLastOrNull()
    }
}
