/*
 * Shows a user decoration frame, either as an animation from a dynamic URL or as a static image,
 * and can clear it when the model expires. setFrame skips reloading when the cached model points
 * at the same URL, and can start a TimerHelper countdown of the time left until expireInMillis.
 * TimerHelper counts down on its own Timer thread. It pauses when the view is detached or the
 * hosting lifecycle stops, and on resume it subtracts the time spent paused. At zero, the end
 * action runs on the UI thread.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.core.data.notification.DecorateModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.runOnUiThread
import ijiami_majlis.s.s.s
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.timer

/**
 * Decorate view
 */
class UserDecorateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    MajlisSVGAImageView(context, attrs, defStyleAttr) {

    /**
     * Names the countdown Timer thread and tags its log lines.
     */
    private val timerName = s.d(byteArrayOf(120, 63, -23, 100, 8, -56, 83, -28, -38, -30, -19, -77, 96, 68), "b0b4c1")
    /**
     * Created once per view; its init registers a lifecycle observer when the context is a
     * LifecycleOwner.
     */
    private val timerHelper = TimerHelper(context, timerName)
    private var placeholder = 0
    private var endCallback: (() -> Unit)? = null

    /**
     * Last model applied, used to skip reloading the same image; reset on detach or when an
     * ineffective model is set.
     */
    private var cacheModel: DecorateModel? = null

    fun setFrame(
        model: DecorateModel?,
        placeholder: Int = 0,
        scheduleTimer: Boolean = false,
        endCallback: (() -> Unit)? = null
    ) {
        this.placeholder = placeholder
        this.endCallback = endCallback
        // Forget the countdown of the frame set before
        timerHelper.cancelTimer()
        // With no pending end action, a later resumeTimer does nothing unless a new countdown is
        // started below.
        timerHelper.endCallback = null
        // Milliseconds left until expiry; only read when the model is non-null and effective.
        val expireDiff = (model?.expireInMillis ?: 0L) - System.currentTimeMillis()
        if (model != null && model.isEffective()) {
            if (scheduleTimer && model.canStartTimer()) {
                // 只在需要计时的情况下才设置
                timerHelper.setDuration(expireDiff)
                startTimer(placeholder, endCallback)
            }
            try {
                // Dynamic models compare dynamicUrl and static ones compare url, so a change in
                // the other URL does not trigger a reload.
                if (cacheModel != null && (
                            (cacheModel!!.isDynamic && cacheModel!!.dynamicUrl == model.dynamicUrl)
                                    || (cacheModel!!.isDynamic.not() && cacheModel!!.url == model.url)
                            )) {
                    // skip
                } else {
                    setFrameDirectly(model.isDynamic, model.url, model.dynamicUrl, placeholder)
                }
            } finally {
                // Set in finally, so the cache advances even if loading throws.
                cacheModel = model
            }
        } else {
            cacheModel = null
            // A zero placeholder means no resource, so the view is emptied instead.
            if (placeholder == 0) setImageDrawable(null) else setImageResource(placeholder)
        }
    }

    fun setFrameDirectly(
        isDynamic: Boolean,
        imageUrl: String,
        dynamicUrl: String,
        placeholder: Int = 0
    ) {
        if (isDynamic) {
            setAnimation(url = dynamicUrl)
        } else {
            ImageUtil.setImage(this, imageUrl, placeholder)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timerHelper.resumeTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticking and records the stop time but keeps the pending end action, so
        // onAttachedToWindow can resume with the time left.
        timerHelper.cancelTimer()
        // Dropping the cache makes the next setFrame reload even the same URL.
        clearCache()
    }

    fun clearCache() {
        cacheModel = null
    }

    private fun startTimer(placeholder: Int = 0, endCallback: (() -> Unit)? = null) {
        timerHelper.cancelTimer()
        // A caller's callback replaces the default end action, which shows the placeholder or
        // empties the view.
        timerHelper.startTimer(timerName) {
            clear()
            (endCallback ?: {
                if (placeholder == 0) setImageDrawable(null) else setImageResource(placeholder)
            }).invoke()
        }
    }

    class TimerHelper(private val context: Context, private val timerName: String) {

        var endCallback: (() -> Unit)? = null

        private val defaultLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                this@TimerHelper.resumeTimer()
            }

            override fun onStop(owner: LifecycleOwner) {
                this@TimerHelper.cancelTimer()
            }

        }

        init {
            addObserver(context)
        }

        /**
         * Removing first keeps the observer from being registered twice on the same lifecycle.
         */
        fun addObserver(context: Context) {
            removeObserver(context)
            (context as? LifecycleOwner)?.lifecycle?.addObserver(defaultLifecycleObserver)
        }

        fun removeObserver(context: Context) {
            (context as? LifecycleOwner)?.lifecycle?.removeObserver(defaultLifecycleObserver)
        }

        /**
         * 记录倒计时时长
         */
        val duration = AtomicLong(0)

        fun setDuration(expireDiff: Long) {
            duration.set(expireDiff)
        }

        /**
         * Time the countdown was paused, or zero while it runs; the first cancel after a start
         * sets it and later cancels leave it.
         */
        private var stopTimeMillis = 0L

        /**
         * Resume countdown timer, less the time it was stopped
         */
        fun resumeTimer() {
            endCallback?.apply {
                // For example, 10000 ms left and a 3000 ms pause resume with 7000 ms.
                if (stopTimeMillis != 0L) setDuration(duration.get() - (System.currentTimeMillis() - stopTimeMillis))
                startTimer(timerName, this)
            }
        }

        fun cancelTimer() {
            timer?.cancel()
            timer?.purge()
            if (stopTimeMillis == 0L) stopTimeMillis = System.currentTimeMillis()
        }

        private var timer: Timer? = null

        fun startTimer(timerName: String, endCallback: () -> Unit) {
            this.endCallback = endCallback
            // Cancel previous timer
            cancelTimer()
            stopTimeMillis = 0L
            // Schedule timer
            timer = Timer(timerName, false).apply {
                // The first tick runs at once and each tick subtracts 1000, so a 3000 ms duration
                // ends on the third tick, about 2 s after start.
                scheduleAtFixedRate(object: TimerTask() {
                    override fun run() {
                        setDuration(duration.get() - 1000)
                        logD(timerName) { duration.toString() }
                        if (duration.get() <= 0) {
                            cancel()
                            // Clearing the end action stops a later resumeTimer from restarting a
                            // finished countdown.
                            this@TimerHelper.endCallback = null
                            runOnUiThread(endCallback)
                        }
                    }
                }, 0, 1000)
            }
        }
    }
}
