/*
 * Maps a Toast duration onto ToastUtilsInternal. LENGTH_LONG shows a long toast, and any other
 * value shows a short one.
 */
package com.common.support.utils

import android.widget.Toast

object ToastUtils {

    fun safeShowToast(content: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        when (duration) {
            Toast.LENGTH_LONG -> ToastUtilsInternal.showLongToast(content)
            else -> ToastUtilsInternal.showShortToast(content)
        }
    }

}
