/*
 * Measures the screen from the application context. The whole display comes through WindowManager,
 * the app's area from resource display metrics, and the bar heights from the platform's dimension
 * resources.
 */
package com.common.support.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {

    /** Whole display, system bars included. */
    fun getScreenWidth(): Int = realSize().x

    fun getScreenHeight(): Int = realSize().y

    /** Area the app may draw in, without the navigation bar. */
    fun getAppScreenWidth(): Int = Utils.app.resources.displayMetrics.widthPixels

    fun getAppScreenHeight(): Int = Utils.app.resources.displayMetrics.heightPixels

    val screenWidth: Int
        /**
         * JvmName keeps this property getter from clashing with getScreenWidth() on the JVM, and
         * the same applies to the two properties below.
         */
        @JvmName("screenWidthValue") get() = getScreenWidth()

    val screenHeight: Int
        @JvmName("screenHeightValue") get() = getScreenHeight()

    val statusBarHeight: Int
        @JvmName("statusBarHeightValue") get() = getStatusBarHeight()

    fun getStatusBarHeight(): Int = systemDimen(Utils.app, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimen(context: Context, name: String): Int {
        val res = context.resources
        val id = res.getIdentifier(name, "dimen", "android")
        // getIdentifier gives 0 when the platform has no such resource, and the height is then 0.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @Suppress("DEPRECATION")
    private fun realSize(): Point {
        val point = Point()
        val wm = Utils.app.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        // Without a WindowManager the app's own metrics are used instead, and these may leave out
        // the system bars.
        if (wm == null) {
            val dm: DisplayMetrics = Utils.app.resources.displayMetrics
            point.set(dm.widthPixels, dm.heightPixels)
        } else {
            wm.defaultDisplay.getRealSize(point)
        }
        return point
    }
}
