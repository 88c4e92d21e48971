/*
 * Owns the floating window shown while a room is minimized. show builds the popup from the current
 * room's image, registers activity lifecycle callbacks and starts the notification handler. Each
 * resumed activity then gets the popup attached, unless a RoomActivity has been created since, and
 * tapping the popup reopens the room page. destroy undoes this and cancels the coroutine scope, so
 * coroutines launched on this instance afterwards never run.
 */
package com.common.support.majlis.ui.room.minimize

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.type.AppType
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.SdkRoomOperationType
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.widget.minimize.RoomMinimizePopupView
import com.common.support.majlis.uikit.minimize.impl.YLMinimizeControl
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread
import ijiami_majlis.s.s.s
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RoomMinimizeManager {
    /**
     * Soft reference: under memory pressure the view can be collected, and resumes then attach
     * nothing.
     */
    private var floatViewRef: SoftReference<RoomMinimizePopupView>? = null
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO + coroutineExceptionHandler(
            s.d(byteArrayOf(), "")
        )
    )

    /**
     * Used as both top and bottom padding: 150 dp for KOD, 300 dp for MATCH, 100 dp for any other
     * app, read once at construction.
     */
    private val sTopBottomPadding = MajlisConfig.appId.let { appId ->
        if (appId == AppType.KOD.value) {
            getDP(150)
        } else if (appId == AppType.MATCH.value) {
            getDP(300)
        } else {
            getDP(100)
        }
    }
    private val roomNotificationHandler by lazy {
        RoomMinimizeNotificationHandler(coroutineScope)
    }
    /**
     * Gate for attaching on resume. show sets it, while destroy or the creation of a RoomActivity
     * clears it.
     */
    private val canShow = AtomicBoolean(false)

    private val mDefaultActLifecycleListener: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is RoomActivity) {
                    canShow.getAndSet(false)
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                if (!canShow.get()) return
                floatViewRef?.get()?.let {
                    // The click handler does nothing if the activity is finishing or no room id is
                    // available. Otherwise it opens the room page with a boolean flag in the
                    // extras, plus a second flag when the host is not a BaseActivity.
                    YLMinimizeControl.show(
                        context = activity,
                        contentView = it,
                        topPadding = sTopBottomPadding.toFloat(),
                        bottomPadding = sTopBottomPadding.toFloat()
                    ) { _ ->
                        if (activity.isDestroyed || activity.isFinishing) return@show
                        val roomId = MajlisCoreEngine.roomEngine?.roomInfo?.roomId ?: return@show
                        val extra = Bundle().apply {
                            putBoolean(s.d(byteArrayOf(), ""), true)
                            if (activity !is BaseActivity) {
                                putBoolean(s.d(byteArrayOf(), ""), true)
                            }
                        }
                        JumpUtil.openRoomPage(
                            activity = activity,
                            targetRoomId = roomId,
                            extraData = extra,
                        )
                        if (activity !is BaseActivity) {
                            MajlisUIInternal.onEnter(null)
                        }
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

    /**
     * If YLMinimizeControl reports no permission, this starts a request and returns false, so the
     * caller has to check again after the user answers.
     */
    fun checkPermission(activity: Activity): Boolean {
        return if (!YLMinimizeControl.hasPermission(activity)) {
            YLMinimizeControl.requestPermission(activity)
            false
        } else {
            true
        }
    }

    /**
     * Does nothing without a room. Otherwise a fresh view replaces any earlier reference, and the
     * callbacks are registered on every call and removed only by destroy.
     */
    fun show(application: Application) {
        if (MajlisCoreEngine.isRoomExists.not()) return
        canShow.getAndSet(true)
        floatViewRef = SoftReference(createFloatView(application, MajlisCoreEngine.requireRoomEngine()))
        application.registerActivityLifecycleCallbacks(mDefaultActLifecycleListener)
        roomNotificationHandler.start()
    }


    /**
     * Delegates to YLMinimizeControl rather than to any state held here.
     */
    fun isShowing() = YLMinimizeControl.isShowing()

    /**
     * Clears the gate and the callbacks first so no later resume reattaches the popup, then
     * removes the window on the UI thread and cancels the scope.
     */
    fun destroy() {
        canShow.getAndSet(false)
        floatViewRef?.clear()
        MajlisUIInternal.application.unregisterActivityLifecycleCallbacks(mDefaultActLifecycleListener)
        runOnUiThread {
            YLMinimizeControl.destroy()
        }
        coroutineScope.cancel()
    }

    private fun createFloatView(application: Application, roomEngine: RoomEngine): RoomMinimizePopupView {
        return RoomMinimizePopupView(application).apply {
            setImage(roomEngine.roomInfo.imageUrl)
            setOnCloseListener {
                closeOnClick()
            }
        }
    }

    fun setNetWorkStat(stat: ConnectionStateType) {
        // Switches to Main because it touches the view; once destroy has cancelled the scope, the
        // update is dropped.
        coroutineScope.launch(Dispatchers.Main) {
            floatViewRef?.get()?.setNetWorkStat(stat)
        }
    }

    fun closeOnClick() {
        // Tears down the window first, then reports the exit, stops the service, logs out of the
        // room engine and lets the UI layer disconnect if needed.
        destroy()
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
        RoomNotificationManager.stopService()
        MajlisCoreEngine.manageRoomEngine.logout()
        MajlisUIInternal.disconnectIfNeed()
    }

    fun checkNetworkInRoom() {
        val roomEngine = MajlisCoreEngine.roomEngine ?: return
        // Reconnection is attempted only while a room engine exists and the core reports
        // DISCONNECTED; other states are left alone.
        if (MajlisCore.roomConnectionState == ConnectionStateType.DISCONNECTED) {
            roomNotificationHandler.handleReconnection(roomEngine)
        }
    }
}
