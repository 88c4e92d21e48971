/*
 * Puts activity, dialog and popup windows into sticky immersive mode, with transparent bars and
 * content drawn into the display cutout. The focus helpers add or clear FLAG_NOT_FOCUSABLE on a
 * window. A null window is ignored throughout.
 */
package com.common.support.utils

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Immersive full screen for the game host: system bars hidden, content laid out under them.
 */
@Suppress("DEPRECATION")
object SystemBarUtil {

    private const val FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            /**
             * The LAYOUT flags draw content under the bars, the HIDE_NAVIGATION and FULLSCREEN
             * flags hide the bars, and IMMERSIVE_STICKY lets a swipe show them briefly before they
             * hide again.
             */
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    fun fullScreenForActivity(window: Window?) {
        window ?: return
        // Transparent bar colours take effect only with this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Assigned back so that the window applies the changed attributes.
        window.attributes = window.attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.decorView.systemUiVisibility = FULL_SCREEN_FLAGS
    }

    fun fullScreenForDialog(window: Window?) = fullScreenForActivity(window)

    fun fullScreenForPopupWindow(popupWindow: PopupWindow) {
        // Only the popup's content view gets the flags, and nothing happens before a content view
        // is set.
        popupWindow.contentView?.systemUiVisibility = FULL_SCREEN_FLAGS
    }

    /** Keeps a window from taking focus while it shows, so the bars do not come back. */
    fun focusNotAle(window: Window?) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    fun clearFocusNotAle(window: Window?) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
