/*
 * Shows a toast from any thread by moving the call onto the main thread with the application
 * context. Empty text, or a call made before the app is initialised, shows nothing. Errors from
 * Toast go through catchException.
 */
package com.common.support.utils

import android.widget.Toast

internal object ToastUtilsInternal {

    fun showShortToast(content: CharSequence) = show(content, Toast.LENGTH_SHORT)

    fun showLongToast(content: CharSequence) = show(content, Toast.LENGTH_LONG)

    private fun show(content: CharSequence, duration: Int) {
        if (content.isEmpty() || !Utils.isAppLateInit()) return
        runOnUiThread {
            catchException { Toast.makeText(Utils.app, content, duration).show() }
        }
    }
}
