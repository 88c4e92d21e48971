/*
 * Shows a friend's room-share invite as a card that slides in, counts down and slides out, with a
 * button that opens the shared room. Callers set the friend and the message, then call
 * setCurrentCountDownTime on each tick. That call rewrites the invite text, plays the enter
 * animation at COUNTDOWN_TIME_MAX and plays the exit animation at 1. The end of the exit animation
 * calls destroy. forceDestroy triggers the same exit unless it is already running, and an upward
 * swipe asks RoomShareNotificationManager to hide. Both animations use fillAfter, so the view
 * keeps its final animated position until the animation is cleared.
 */
package com.common.support.majlis.ui.room.share

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRoomShareNotificationBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.string

import ijiami_majlis.s.s.s

class RoomShareNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), IRoomShareNotificationView {
    private lateinit var binding: MajlisRoomShareNotificationBinding

    companion object {
        private val logTag = ""
        /**
         * Tick value that starts the enter animation. Any other value only updates the text,
         * except 1, which starts the exit animation.
         */
        const val COUNTDOWN_TIME_MAX = 8
    }

    private val enterAnim: Animation =
        AnimationUtils.loadAnimation(context, R.anim.majlis_room_share_notification_enter)
            .apply { fillAfter = true }
    /**
     * The listener tracks the exit through exitAnimStarted, and the end of the exit calls destroy
     * to clear the held animation.
     */
    private val exitAnim: Animation =
        AnimationUtils.loadAnimation(context, R.anim.majlis_room_share_notification_exit).apply {
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    exitAnimStarted = true
                }

                override fun onAnimationEnd(animation: Animation?) {
                    exitAnimStarted = false
                    destroy()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }
    /**
     * Declared after exitAnim, but only the listener's callbacks touch it, and those run after
     * construction. It keeps forceDestroy from restarting an exit that is already playing.
     */
    private var exitAnimStarted = false

    private var startY = 0f
    private var endY = 0f
    private var friendModel: FriendModel? = null
    private var roomShareMessageBean: RoomShareMessageBean? = null

    init {
        // Adds 8dp padding at the start, top and end, and none at the bottom.
        setPaddingRelative(getDP(8), getDP(8), getDP(8), 0)
        val view = inflate(context, R.layout.majlis_room_share_notification, this)
        binding = MajlisRoomShareNotificationBinding.bind(view)
        // The join label is set in a posted runnable, so it is applied on a later main-thread pass
        // and not during construction.
        binding.tvRoomShareUserJoin.post {
            binding.tvRoomShareUserJoin.text = string(R.string.majlis_share_go)
        }
        binding.tvRoomShareUserJoin.unifiedClick {
            // The room opens only when the top activity is a FragmentActivity and a message bean
            // has been set. In every other case an error is logged and nothing opens.
            val topActivity = MajlisUIInternal.stackTopActivity
            if (topActivity is FragmentActivity) {
                val bean = roomShareMessageBean
                if (bean != null) {
                    JumpUtil.openRoomPage(topActivity, bean.roomId)
                } else {
                    logE(logTag) { s.d(byteArrayOf(), "") }
                }
            } else {
                logE(logTag) { "${topActivity}" + s.d(byteArrayOf(), "") }
            }
        }
    }

    override fun setFriendModel(friendModel: FriendModel) {
        this.friendModel = friendModel
        ImageUtil.setUserAvatar(binding.ivRoomShareUserAvatar, friendModel.headerUrl)
        binding.tvRoomShareUserName.text = friendModel.name
    }

    override fun setRoomShareMessageBean(roomShareMessageBean: RoomShareMessageBean) {
        this.roomShareMessageBean = roomShareMessageBean
    }

    @SuppressLint("SetTextI18n")
    override fun setCurrentCountDownTime(create: Boolean, currentCountDownTime: Int) {
        // With create true, the text change is posted and so lands later, but the animation check
        // below still runs at once. With create false, the text is set immediately.
        if (create) {
            binding.tvRoomShareUserInvitedTip.post {
                binding.tvRoomShareUserInvitedTip.text = context.resources.getString(
                    R.string.majlis_share_invite_you_enter,
                    currentCountDownTime.toString()
                )
            }
        } else {
            binding.tvRoomShareUserInvitedTip.text =
                context.resources.getString(
                    R.string.majlis_share_invite_you_enter,
                    currentCountDownTime.toString()
                )
        }
        // For ticks 8, 7, …, 1, the card enters at 8 and exits at 1. If the first tick is below 8,
        // the enter animation never plays.
        when (currentCountDownTime) {
            COUNTDOWN_TIME_MAX -> {
                startAnimation(enterAnim)
            }
            1 -> {
                startAnimation(exitAnim)
            }
        }
    }

    override fun destroy() {
        // Clearing the animation also drops the end state held by fillAfter. The view itself is
        // not removed here.
        logD(logTag) { s.d(byteArrayOf(), "") }
        clearAnimation()
    }

    // Swiping up far enough hides the notification
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val y = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = y
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                endY = y
                // rawY is in screen coordinates. For example, a press at 500 and a release at 480
                // moves 20 pixels up, which is more than 10, so the card hides. A downward drag
                // never hides it.
                if (startY - endY > 10.0f) {
                    RoomShareNotificationManager.hide()
                }
            }
        }
        // Every touch event is consumed, so the view gets the whole gesture, including the
        // release.
        return true
    }

    override fun forceDestroy() {
        // If the exit is not running, destroy first clears any running animation, such as the
        // enter, and then the exit starts from the view's resting position.
        if (exitAnimStarted) return
        destroy()
        startAnimation(exitAnim)
    }
}
