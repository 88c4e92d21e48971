/*
 * Keeps one floating minimize window, drawn over other apps and held through a soft reference, so
 * memory pressure can clear it. show (directly or through showWithPermissionCheck) destroys any
 * previous window, then configures and displays a new one. Displaying it also registers an app
 * foreground/background listener and activity lifecycle callbacks. Going to the background
 * destroys a showing window and sets isBackClose, and coming back to the foreground shows it
 * again. A full destroy unregisters both listeners and ends this cycle.
 */
package com.common.support.majlis.uikit.minimize.impl

import android.animation.TimeInterpolator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager

import com.common.support.applifecycle.AppLifecycleManager
import com.common.support.applifecycle.DefaultAppLifecycleListener
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.MajlisUIKitInternal
import com.common.support.majlis.uikit.minimize.MinimizeControl
import com.safedk.android.utils.Logger

import ijiami_majlis.s.s.s

import java.lang.ref.SoftReference

object YLMinimizeControl : MinimizeControl {
    /**
     * Every read goes through get() and treats null as no window; onActivityResumed replaces a
     * cleared reference.
     */
    private var windowRef: SoftReference<MinimizeWindow> = SoftReference(null)

    // Set when the window was closed because the app went to the background
    private var isBackClose = false

    override fun showWithPermissionCheck(
        activity: Activity,
        contentView: BaseMinimizeView,
        leftPadding: Float,
        topPadding: Float,
        rightPadding: Float,
        bottomPadding: Float,
        moveToBoundAnimDuration: Long,
        moveToBoundAnimInterpolator: TimeInterpolator?,
        noPermissionCallback: (() -> Unit)?,
        hasPermissionCallback: () -> Unit,
        clickListener: View.OnClickListener,
    ) {
        // Without overlay permission, noPermissionCallback runs right after the request intent is
        // started, without waiting for the user's choice.
        if (hasPermission(activity)) {
            show(
                activity,
                contentView,
                leftPadding,
                topPadding,
                rightPadding,
                bottomPadding,
                moveToBoundAnimDuration,
                moveToBoundAnimInterpolator,
                clickListener,
            )
            hasPermissionCallback.invoke()
        } else {
            requestPermission(activity)
            noPermissionCallback?.invoke()
        }
    }

    override fun show(
        context: Context,
        contentView: BaseMinimizeView,
        leftPadding: Float,
        topPadding: Float,
        rightPadding: Float,
        bottomPadding: Float,
        moveToBoundAnimDuration: Long,
        moveToBoundAnimInterpolator: TimeInterpolator?,
        clickListener: View.OnClickListener,
    ) {
        // Tears down any current window first, so only one is held at a time.
        destroy()
        val miniWindow = MinimizeWindow(context)
        // Stored before showSmallWindow, which reaches the window only through this reference.
        windowRef = SoftReference(miniWindow)
        miniWindow.unifiedClick {
            clickListener.onClick(it)
        }
        // A null interpolator falls back to CubicBezierInterpolator.DEFAULT for the move-to-bound
        // animation.
        miniWindow.setConfig(
            contentView,
            leftPadding,
            topPadding,
            rightPadding,
            bottomPadding,
            moveToBoundAnimDuration,
            moveToBoundAnimInterpolator ?: CubicBezierInterpolator.DEFAULT,
        )
        showSmallWindow()
    }

    override fun isShowing(): Boolean {
        return windowRef.get()?.isShowing() ?: false
    }

    override fun destroy(changeToMinimize: Boolean) {
        windowRef.get()?.destroy()
        // Backgrounding passes true, which keeps both listeners registered so onForeground can
        // bring the window back; false unregisters them and stops the automatic re-show.
        if (!changeToMinimize) {
            AppLifecycleManager.removeAppLifecycleListener(mDefaultAppLifecycleListener)
            MajlisUIKitInternal.application.unregisterActivityLifecycleCallbacks(mDefaultActLifecycleListener)
        }
    }

    private fun showSmallWindow() {
        // Returning early stops a second show and a repeated listener registration while the
        // window is visible.
        if (windowRef.get()?.isShowing() == true) {
            return
        }
        // If the reference was cleared, nothing is shown, but the listeners are still registered.
        windowRef.get()?.show()
        AppLifecycleManager.addAppLifecycleListener(mDefaultAppLifecycleListener)
        MajlisUIKitInternal.application.registerActivityLifecycleCallbacks(mDefaultActLifecycleListener)
    }

    private val mDefaultAppLifecycleListener: DefaultAppLifecycleListener = object : DefaultAppLifecycleListener() {
        override fun onForeground() {
            changeVisible(true)
        }

        override fun onBackground() {
            changeVisible(false)
        }
    }

    private val mDefaultActLifecycleListener: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            // Recreate the window if the soft reference has been cleared
            if (windowRef.get() == null) {
                // The new window gets no setConfig call and is not shown here.
                windowRef = SoftReference(MinimizeWindow(activity))
            }
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    override fun changeVisible(visible: Boolean) {
        if (visible) {
            // Only a window hidden by backgrounding comes back. Backgrounding while it shows sets
            // the flag, and foregrounding clears it and re-shows. A window the caller destroyed
            // stays gone.
            if (isBackClose) {
                isBackClose = false
                showSmallWindow()
            }
        } else {
            // Compares with false, so a null reference does not return early: it still sets
            // isBackClose and calls destroy(true).
            if (windowRef.get()?.isShowing() == false) {
                return
            }
            isBackClose = true
            destroy(true)
        }
    }

    override fun hasPermission(context: Context): Boolean {
        // This is the Android check for permission to draw overlays.
        return Settings.canDrawOverlays(context)
    }

    override fun requestPermission(activity: Activity) {
        // The intent's action and URI prefix come from s.d, with the package name appended to the
        // URI; no result is awaited.
        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(
            activity,
            Intent(
                s.d(byteArrayOf(), ""),
                Uri.parse(s.d(byteArrayOf(), "") + activity.packageName)
            )
        )
    }

    /**
     * Casts the system service named by s.d to WindowManager; the cast throws if the service has
     * another type.
     */
    internal fun getContextWindowManager(context: Context): WindowManager =
        context.getSystemService(s.d(byteArrayOf(), "")) as WindowManager

    @JvmStatic
    fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity: Activity, intent: Intent?) {
        Logger.d("")
        // A null intent is ignored and nothing is launched.
        if (intent == null) {
            return
        }
        activity.startActivity(intent)
    }
}
