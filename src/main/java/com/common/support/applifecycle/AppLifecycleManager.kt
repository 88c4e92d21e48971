/*
 * Counts the app's activities through one ActivityLifecycleCallbacks object that init registers on
 * Utils.app. created and started rise and fall with each activity; crossing zero fires onCreate,
 * onForeground, onBackground or onDestroy on every listener, while each resume and pause is passed
 * straight through. A stop during a configuration change sets changingConfigurations, so the
 * recreated activity's start does not report a second foreground. Nothing is reported before init.
 */
package com.common.support.applifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.common.support.utils.Utils
import com.common.support.utils.logDForUtil

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells listeners when the app (all its activities together) is created, comes to the
 * foreground, goes to the background and is destroyed, by counting activities.
 */
object AppLifecycleManager {

    private val listeners = CopyOnWriteArrayList<AppLifecycleListener>()
    private var application: Application? = null
    private var created = 0
    private var started = 0
    /**
     * Set by each stop from the stopping activity and cleared by the next start; while it is set,
     * the 0-to-1 create and start steps stay silent.
     */
    private var changingConfigurations = false

    /** Starts watching the application of [Utils], counting afresh; another call for it does nothing. */
    @Synchronized
    fun init() {
        // Does nothing until Utils has an app, or when that app is already watched; a different
        // app gets the old callbacks removed and the counts reset.
        if (!Utils.isAppLateInit() || application === Utils.app) return
        application?.unregisterActivityLifecycleCallbacks(callbacks)
        application = Utils.app.also { it.registerActivityLifecycleCallbacks(callbacks) }
        created = 0
        started = 0
        changingConfigurations = false
    }

    fun addAppLifecycleListener(listener: AppLifecycleListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeAppLifecycleListener(listener: AppLifecycleListener) {
        listeners.remove(listener)
    }

    private fun post(message: () -> String, event: (AppLifecycleListener) -> Unit) {
        logDForUtil(message)
        listeners.forEach(event)
    }

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Example: the first activity takes created from 0 to 1 and fires onCreate, and a
            // second takes it to 2 silently.
            if (created++ == 0 && !changingConfigurations) post(AppOnCreateMessage) { it.onCreate() }
        }

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0 && !changingConfigurations) post(AppOnForegroundMessage) { it.onForeground() }
            changingConfigurations = false
        }

        override fun onActivityResumed(activity: Activity) = post(AppOnResumeMessage) { it.onResume() }

        override fun onActivityPaused(activity: Activity) = post(AppOnPauseMessage) { it.onPause() }

        override fun onActivityStopped(activity: Activity) {
            changingConfigurations = activity.isChangingConfigurations
            // The started > 0 guard stops the count going negative when stops outnumber starts,
            // e.g. when init reset the counts while activities were already running.
            if (started > 0 && --started == 0 && !changingConfigurations) {
                post(AppOnBackgroundMessage) { it.onBackground() }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // Uses the destroyed activity's own flag, not the stored one, to skip onDestroy during
            // recreation.
            if (created > 0 && --created == 0 && !activity.isChangingConfigurations) {
                post(AppOnDestroyMessage) { it.onDestroy() }
            }
        }
    }
}
