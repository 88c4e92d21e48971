/*
 * Holds the Application and tracks the Activity that was most recently created or resumed, along
 * with the foreground state. init must run before anything else: it stores app, sets LOGGABLE,
 * starts AppLifecycleManager and registers the listeners that update isInForeground and
 * currentActivityRef. getCurrentApplication reapplies the language from LocaleUtil to the app and
 * to the current activity whenever the first locale of the resources differs from it.
 */
package com.common.support.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.common.support.applifecycle.AppLifecycleManager
import com.common.support.applifecycle.DefaultAppLifecycleListener
import com.common.support.majlis.ui.utils.logD

import ijiami_majlis.s.s.s

import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak", "StaticFieldLeak")
object Utils {
    /**
     * Reading app before init throws UninitializedPropertyAccessException; isAppLateInit reports
     * whether init has run.
     */
    lateinit var app: Application
        private set

    /**
     * The reference is weak so that the tracked activity can be collected. It is never cleared on
     * destroy, so get() can return a destroyed activity until collection happens.
     */
    private var currentActivityRef: WeakReference<Activity>? = null


    fun init(app: Application, loggable: Boolean = true) {
        this.app = app
        LOGGABLE = loggable
        AppLifecycleManager.init()
        AppLifecycleManager.addAppLifecycleListener(mDefaultAppLifecycleListener)
        app.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
    }

    internal val currentActivity: Activity? get() = currentActivityRef?.get()

    /**
     * Only the lifecycle listener registered in init changes this, so it stays false until
     * AppLifecycleManager reports onForeground.
     */
    var isInForeground: Boolean = false
        private set

    private val mDefaultAppLifecycleListener = object : DefaultAppLifecycleListener() {
        override fun onForeground() {
            isInForeground = true
        }

        override fun onBackground() {
            isInForeground = false
        }
    }

    fun getCurrentApplication(): Application {
        val language = app.resources.configuration.locales[0].language
        logD { s.d(byteArrayOf(), "") + (language == LocaleUtil.getLanguage()) }
        if (language != LocaleUtil.getLanguage()) {
            logD { s.d(byteArrayOf(), "") + language + s.d(byteArrayOf(), "") + LocaleUtil.getLanguage() }
            LocaleUtil.updateLanguage(app)
            // currentActivity may be null, for example before any activity has been created.
            LocaleUtil.updateLanguage(currentActivity)
        }
        return app
    }

    private val mActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Both create and resume overwrite the reference, so it points at whichever
                // activity passed through either callback last.
                currentActivityRef = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivityRef = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // nothing
            }

            override fun onActivityPaused(activity: Activity) {
                // nothing
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
                // nothing
            }

            override fun onActivityStarted(activity: Activity) {
                // nothing
            }

            override fun onActivityStopped(activity: Activity) {
                // nothing
            }
        }

    fun isAppLateInit(): Boolean {
        return ::app.isInitialized
    }
}
