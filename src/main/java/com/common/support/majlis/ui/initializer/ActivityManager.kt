/*
 * Tracks the application's activities once init has registered the lifecycle callbacks and the app
 * foreground/background listener. A created activity is pushed as a weak reference and a destroyed
 * one is removed. The resumed activity becomes the current top record. A counter of live
 * activities fires the exit listener when the last one is destroyed. Going to background, or
 * resuming in a scene that needs it, hides the room share notification. release undoes the
 * registration and clears the stack and top references.
 */
package com.common.support.majlis.ui.initializer

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.common.support.applifecycle.AppLifecycleManager
import com.common.support.applifecycle.DefaultAppLifecycleListener
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.room.share.RoomShareNotificationManager
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.LocaleUtil

import ijiami_majlis.s.s.s

import java.lang.ref.WeakReference
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * @Description: Activity生命周期管理
 */
internal class ActivityManager {

    private var exitListener: (() -> Unit)? = null
    private val logTag: String = ""
    /**
     * Weak references keep this stack from holding destroyed activities in memory, so an entry may
     * yield null once its activity is collected.
     */
    private val activityStack = Stack<WeakReference<Activity>>()
    private var stackTopActivity = WeakReference<Activity>(null)
    private var stackTopBaseActivity = WeakReference<BaseActivity>(null)
    /**
     * Counts activities that have been created but not yet destroyed. Only onActivityCreated and
     * onActivityDestroyed change it.
     */
    private val count = AtomicInteger(0)
    private var isMainTabActivityExistFlag = AtomicBoolean(false)

    private val mDefaultAppLifecycleListener = object : DefaultAppLifecycleListener() {
        override fun onForeground() {
            //do nothing
        }

        override fun onBackground() {
            dealHideRoomShareNotification()
        }
    }

    /**
     * activity压栈记录
     */
    @Synchronized
    private fun addActivityInStack(activity: Activity){
        runCatching { activityStack.push(WeakReference(activity)) }
    }
    /**
     * 清除activity压栈记录
     */
    @Synchronized
    private fun removeActivityInStack(activity: Activity) {
        runCatching {
            // The Stack iterator runs from the oldest entry to the newest. The break limits
            // removal to the first match only.
            val iterator = activityStack.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().get() == activity) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    @Synchronized
    fun getPreviousTopActivity(): Activity? = activityStack.getOrNull(activityStack.size - 2)?.get()

    @Synchronized
    fun getStackTopActivity(): Activity? = stackTopActivity.get()

    @Synchronized
    fun getStackTopBaseActivity(): BaseActivity? {
        return stackTopBaseActivity.get()
    }

    @Synchronized
    fun getLastLiveBaseActivity(): BaseActivity? {
        var lastLiveBaseActivity: BaseActivity? = null
        // The walk runs from oldest to newest, so the newest live activity decides the result. For
        // example, [BaseActivity A, live plain Activity B] gives null, but a finishing B would
        // give A.
        activityStack.forEach {
            val activity = it.get() ?: return@forEach
            if (activity.isFinishing || activity.isDestroyed) return@forEach
            // 最后一个存活的activity不是BaseActivity时结果为null
            lastLiveBaseActivity = activity as? BaseActivity
        }
        return lastLiveBaseActivity
    }

    private val callback = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            count.getAndIncrement()
            addActivityInStack(activity)
            //主页面创建统计
            if (activity is MainTabActivity) {
                isMainTabActivityExistFlag.set(true)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            LocaleUtil.updateLanguage(activity)
            // Both top references change only on resume and are not cleared on destroy, so they
            // can point at a finished activity until another one resumes.
            stackTopActivity = WeakReference(activity)
            if (activity is BaseActivity) stackTopBaseActivity = WeakReference(activity)
            hideRoomShareNotification(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            //do nothing
        }

        override fun onActivityStarted(activity: Activity) {
            //do nothing
        }

        override fun onActivityDestroyed(activity: Activity) {
            removeActivityInStack(activity)
            //app退出通知
            if (count.getAndDecrement() == 1) {
                exitListener?.invoke()
            }
            //主页面销毁统计
            if (activity is MainTabActivity) {
                isMainTabActivityExistFlag.set(false)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            //do nothing
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            //do nothing
        }
    }

    fun init() {
        AppLifecycleManager.addAppLifecycleListener(mDefaultAppLifecycleListener)
        MajlisUIInternal.application.registerActivityLifecycleCallbacks(callback)
    }

    fun observeMajlisExit(exitListener: () -> Unit) {
        // Only one listener is kept, and a later call replaces the earlier one.
        this.exitListener = exitListener
    }

    fun release() {
        AppLifecycleManager.removeAppLifecycleListener(mDefaultAppLifecycleListener)
        MajlisUIInternal.application.unregisterActivityLifecycleCallbacks(callback)
        activityStack.clear()
        stackTopActivity.clear()
        stackTopBaseActivity.clear()
        isMainTabActivityExistFlag.set(false)
    }

    @Synchronized
    private fun hideRoomShareNotification(activity: Activity) {
        // On resume the notification is hidden only when RoomShareNotificationManager reports that
        // this activity needs it prevented. On background it is hidden unconditionally.
        if (RoomShareNotificationManager.needPreventShowScenes(activity)) {
            dealHideRoomShareNotification()
        }
    }

    private fun dealHideRoomShareNotification() {
        RoomShareNotificationManager.hide()
    }

    fun isMainTabActivityExists(): Boolean {
        // The flag is true between a MainTabActivity's creation and destruction. With two
        // MainTabActivity instances, destroying either one sets it false.
        val result = isMainTabActivityExistFlag.get()
        logTag.logD { s.d(byteArrayOf(), "") + result }
        return result
    }
}
