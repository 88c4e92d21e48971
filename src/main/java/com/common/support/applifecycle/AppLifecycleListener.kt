package com.common.support.applifecycle

/** Life of the whole app, across its activities. */
interface AppLifecycleListener {
    /** The first activity was created. */
    fun onCreate()
    /** An activity became visible while none was. */
    fun onForeground()
    fun onResume()
    fun onPause()
    /** The last visible activity stopped. */
    fun onBackground()
    /** The last activity was destroyed. */
    fun onDestroy()
}

/** An [AppLifecycleListener] that ignores every event; override the ones needed. */
open class DefaultAppLifecycleListener : AppLifecycleListener {
    override fun onCreate() {}
    override fun onForeground() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onBackground() {}
    override fun onDestroy() {}
}
