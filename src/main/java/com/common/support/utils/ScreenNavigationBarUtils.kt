/*
 * Device checks for the navigation bar and the manufacturer; the manufacturer test ignores case
 * and matches either Build.MANUFACTURER or Build.BRAND.
 */
package com.common.support.utils

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics

object ScreenNavigationBarUtils {

    /** Height of the navigation bar the activity shows, 0 when it shows none. */
    @Suppress("DEPRECATION")
    fun getNavigationBarHeight(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        val real = DisplayMetrics().also { display.getRealMetrics(it) }
        val usable = DisplayMetrics().also { display.getMetrics(it) }
        // This difference only decides whether a bar shows; the size comes from the system
        // resource. For example, 2400 − 2274 > 0 returns the resource height, and equal heights
        // return 0.
        val shown = real.heightPixels - usable.heightPixels
        return if (shown > 0) ScreenUtils.getNavigationBarHeight(activity) else 0
    }

    fun isHuawei(): Boolean =
        Build.MANUFACTURER.equals("huawei", true) || Build.BRAND.equals("huawei", true)
}
