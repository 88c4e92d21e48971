/*
 * Shows a user's avatar frame, either as an SVGA animation or as a static image, and can take it
 * down when the frame's expiry time passes. setFrame checks the model, optionally sets up a
 * TimerHelper with the time left until expireInMillis, and skips reloading when the cached model's
 * URL already matches. TimerHelper counts down once per second on a background Timer. It pauses
 * when the view is detached or the lifecycle stops, and on resume it subtracts the time spent
 * paused. At zero it posts the end action to the UI thread, which clears the view and shows the
 * callback's result or the placeholder; clear() resets the cache and the timer together.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.MajlisMemoryUtil
import com.common.support.utils.runOnUiThread
import ijiami_majlis.s.s.s
import java.util.Timer
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.timer

class UserAvatarFrameView : MajlisSVGAImageView {

    private val logTag = "" + hashCode()
    private val timerName = logTag + s.d(byteArrayOf(), "")

    private var cacheModel: AvatarFrameModel? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var timerHelper: TimerHelper? = null
    private var placeholder: Int = 0
    private var endCallback: (() -> Unit)? = null

    fun setFrame(model: AvatarFrameModel?,
                 placeholder: Int = 0,
                 withTimer: Boolean = false,
                 clearsTag: Boolean = true,
                 endCallback: (() -> Unit)? = null) {
        logD(logTag) { "$model" }

        logD(logTag) { s.d(byteArrayOf(), "") }
        this.placeholder = placeholder
        this.endCallback = endCallback

        // Time left in milliseconds: an expiry 10,000 ms from now gives 10000.
        val showDuration = (model?.expireInMillis ?: 0) - System.currentTimeMillis()
        // For a missing or ineffective model, the view is cleared, which also drops the cache and
        // timer, and the placeholder is shown only when it is nonzero.
        if (model == null || !model.isEffective()) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            clear()
            placeholder.takeIf { it != 0 }?.let {
                setImageResource(it)
            }
            return
        }

        // Any countdown still running is cancelled before reconfiguring, so an old task can't fire
        // with a stale duration.
        timerHelper?.cancelTimer()

        if (withTimer && model.canStartTimer()) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            // The helper is reused, so its lifecycle observer is registered once; a new helper
            // registers itself in its init block.
            if (this.timerHelper == null) {
                this.timerHelper = TimerHelper(context, timerName).also { it.logTag = this.logTag }
            }
            this.timerHelper?.setDuration(showDuration)
            startTimer(placeholder, endCallback)
        } else {
            // Without a timer, the helper is detached from the lifecycle so lifecycle events no
            // longer resume a countdown.
            timerHelper?.removeObserver(context)
            timerHelper = null
        }

        try {
            logD(logTag) { s.d(byteArrayOf(), "") + cacheModel }
            // The comparison uses the URL that matches the cached model's kind, dynamicUrl or url,
            // and a match skips reloading the image.
            if (cacheModel != null) {
                if (cacheModel!!.isDynamic) {
                    if (cacheModel!!.dynamicUrl == model.dynamicUrl) {
                        return
                    }
                } else {
                    if (cacheModel!!.url == model.url) {
                        return
                    }
                }
            }
            logD(logTag) { s.d(byteArrayOf(), "") }
            setFrameDirectly(model.isDynamic, model.url, model.dynamicUrl, placeholder, clearsTag)
         } finally {
            // This runs even on the early returns above, so cacheModel always holds the latest
            // model passed in.
            cacheModel = model
        }
    }

    fun setFrameDirectly(isDynamic: Boolean, imageUrl: String, dynamicUrl: String, placeholder: Int = 0, clearsTag: Boolean = true){
        // Low-memory devices get the static image even for dynamic frames.
        if (isDynamic && !MajlisMemoryUtil.isLowMemoryDevice) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            setAnimation(dynamicUrl, clearsAfterDetached = clearsTag)
        } else {
            logD(logTag) { s.d(byteArrayOf(), "") }
            ImageUtil.setImage(this, imageUrl, placeholder)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logD(logTag) { s.d(byteArrayOf(), "") }
        // Pairs with stopTimer on detach, so the countdown pauses while the view is off-screen.
        timerHelper?.resumeTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logD(logTag) { s.d(byteArrayOf(), "") }
        timerHelper?.stopTimer()
    }

    override fun clear() {
        super.clear()
        // Dropping the cache here makes the next setFrame reload even the same URL.
        clearCacheAndTimer()
    }

    private fun clearCacheAndTimer(){
        clearCache()
        timerHelper?.removeObserver(context)
        timerHelper?.cancelTimer()
        timerHelper = null
    }

    private fun clearCache(){
        cacheModel = null
    }

    private fun startTimer(placeholder: Int = 0,
                           endCallback: (() -> Unit)? = null) {
        timerHelper?.cancelTimer()
        timerHelper?.startTimer(timerName) {
            clear()
            // A non-null endCallback returns Unit, which ends the chain. Without one, placeholder
            // 0 clears the drawable and a nonzero placeholder is set as the image.
            endCallback?.invoke() ?: placeholder.takeIf { it == 0 }?.let {  setImageDrawable(null) } ?: kotlin.run { setImageResource(placeholder) }
        }
    }

    /**
     * Counts down a shown duration and runs an end action, pausing and resuming with the owning
     * lifecycle when the context is a LifecycleOwner.
     */
    class TimerHelper(private val context: Context, private val timerName: String) {
        /**
         * 0 means not paused since the last start, so there is nothing to resume.
         */
        private var stopTimeMillis: Long = 0L
        /**
         * Atomic because the timer thread decrements it while the UI thread sets it.
         */
        private val showDuration = AtomicLong(0)
        private var timer: Timer? = null
        private var endCallback: (() -> Unit)? = null

        var logTag: String = ""

        private val defaultLifecycleObserver = object: DefaultLifecycleObserver{
            override fun onStart(owner: LifecycleOwner) {
                resumeTimer()
            }
            override fun onStop(owner: LifecycleOwner) {
                stopTimer()
            }
        }

        init {
            addObserver(context)
        }

        fun addObserver(context: Context) {
            // Removing first keeps a repeated add from registering the observer twice.
            removeObserver(context)
            (context as? LifecycleOwner)?.lifecycle?.addObserver(defaultLifecycleObserver)
        }

        fun removeObserver(context: Context) {
            (context as? LifecycleOwner)?.lifecycle?.removeObserver(defaultLifecycleObserver)
        }

        fun setDuration(expireDiff: Long){
            showDuration.set(expireDiff)
        }

        fun cancelTimer() {
            logD(logTag) { s.d(byteArrayOf(), "") + timer }
            timer?.cancel()
            timer?.purge()
        }

        fun resumeTimer() {
            logD(logTag) { s.d(byteArrayOf(), "") + endCallback }
            // This also keeps an attach or onStart before any startTimer from starting a
            // countdown.
            if (stopTimeMillis == 0L) {
                logD(logTag) { s.d(byteArrayOf(), "") }
                return
            }

            // Example: with 5000 ms left and a 2000 ms pause, the countdown restarts with 3000; a
            // 6000 ms pause runs the end action at once on the calling thread.
            val currentStopDuration = System.currentTimeMillis() - stopTimeMillis

            val restShowDuration = showDuration.get() - currentStopDuration
            if (restShowDuration <= 0) {
                endCallback?.invoke()
                logD(logTag) { s.d(byteArrayOf(), "") }
                return
            }
            logD(logTag) { s.d(byteArrayOf(), "") }
            setDuration(restShowDuration)
            // The countdown restarts only if startTimer has stored an end action before.
            endCallback?.let {
                startTimer(timerName, it)
            }
        }

        fun stopTimer() {
            logD(logTag) { s.d(byteArrayOf(), "") }
            cancelTimer()
            stopTimeMillis = System.currentTimeMillis()
        }

        fun startTimer(timerName: String, endCallback: () -> Unit){
            logD(logTag) { s.d(byteArrayOf(), "") + showDuration.get() }
            this.endCallback = endCallback

            cancelTimer()
            // Clearing the pause mark makes a resume with no stop in between do nothing.
            stopTimeMillis = 0L

            // 创建一个新的定时器实例并设定定时任务
            timer = timer(timerName, false, 0, 1000) {
                // The first tick runs immediately, so 2500 ms goes 1500, 500, then -500, and the
                // action fires about 2 s after start.
                logD(logTag) { s.d(byteArrayOf(), "") + showDuration.get() }
                setDuration(showDuration.get() - 1000)
                if (showDuration.get() <= 0) {
                    logD(logTag) { s.d(byteArrayOf(), "") }
                    // This cancels the TimerTask, so no further ticks run after the end action is
                    // posted.
                    this.cancel()
                    runOnUiThread(endCallback)
                }
            }
        }
    }
}
