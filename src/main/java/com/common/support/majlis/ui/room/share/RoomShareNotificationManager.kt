/*
 * Shows one top-of-screen banner for rooms that friends share, reusing a single view across
 * activities. init stores the view and the countdown length. show moves the view into the top
 * activity's content frame, fills it and starts a one-second tick that calls hide at zero. hide
 * calls forceDestroy on the view and removes it 500 ms later. destroy cancels everything and drops
 * the view. Every change is posted to mainHandler, so steps run on the main thread in posting
 * order, and show or hide before init does nothing.
 */
package com.common.support.majlis.ui.room.share

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.mainHandler
import com.common.support.utils.widget.removeSelfFromParent

/**
 * 好友分享房间的顶部通知：显示在当前页面顶部，倒计时结束或上滑后隐藏
 */
object RoomShareNotificationManager {

    val logTag: String = javaClass.simpleName

    private const val EXIT_ANIM_MILLIS = 500L
    private var view: IRoomShareNotificationView? = null
    private var countDownMax = 0
    private var countDown = 0

    /**
     * With countDownMax 5, show displays 5 and the ticks display 4, 3, 2 and 1. The fifth tick
     * reaches 0 and hides the banner about 5 s after show.
     */
    private val tick = object : Runnable {
        override fun run() {
            val current = view ?: return
            countDown--
            if (countDown <= 0) {
                hide()
                return
            }
            current.setCurrentCountDownTime(false, countDown)
            mainHandler.postDelayed(this, 1000L)
        }
    }

    /**
     * A view that is not a View, or no view, makes this a no-op.
     */
    private val removeView = Runnable { (view as? View)?.removeSelfFromParent() }

    fun init(view: IRoomShareNotificationView, countDownMax: Int) {
        mainHandler.post {
            this.view = view
            this.countDownMax = countDownMax
        }
    }

    /**
     * 房间分享通知不在这些页面显示：SDK以外的页面、私聊页（分享已显示在聊天中）
     */
    fun needPreventShowScenes(activity: Activity): Boolean =
        activity !is BaseActivity || activity is ChatDetailActivity

    fun show(data: Pair<FriendModel, RoomShareMessageBean>) {
        mainHandler.post {
            val current = view ?: return@post
            val activity = MajlisUIInternal.stackTopActivity ?: return@post
            if (needPreventShowScenes(activity)) return@post
            logD(logTag) { "show room share ${data.second.roomId}" }
            // Cancelling both pending runnables lets a second show during a countdown or an exit
            // delay restart the count and keep the view attached.
            mainHandler.removeCallbacks(tick)
            mainHandler.removeCallbacks(removeView)
            val notificationView = current as View
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@post
            // The view is moved only when its parent differs, so a repeated show in the same
            // activity does not re-add it.
            if (notificationView.parent !== content) {
                notificationView.removeSelfFromParent()
                content.addView(
                    notificationView,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
                )
            }
            current.setFriendModel(data.first)
            current.setRoomShareMessageBean(data.second)
            // Every show restarts the countdown from the full length.
            countDown = countDownMax
            current.setCurrentCountDownTime(true, countDown)
            mainHandler.postDelayed(tick, 1000L)
        }
    }

    fun hide() {
        mainHandler.post {
            mainHandler.removeCallbacks(tick)
            val current = view ?: return@post
            current.forceDestroy()
            // 等退出动画结束后再移除
            mainHandler.postDelayed(removeView, EXIT_ANIM_MILLIS)
        }
    }

    /**
     * After this, show and hide do nothing until init registers a view again.
     */
    fun destroy() {
        mainHandler.post {
            mainHandler.removeCallbacks(tick)
            mainHandler.removeCallbacks(removeView)
            view?.let {
                it.destroy()
                (it as View).removeSelfFromParent()
            }
            view = null
        }
    }
}
