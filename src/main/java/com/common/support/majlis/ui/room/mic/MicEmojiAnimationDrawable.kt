/*
 * Copies each frame and duration of an animation drawable resource into itself. Start posts the
 * finish callback to the main thread after the summed frame durations, and stop removes that
 * pending post. If loading the resource runs out of memory or gives something other than an
 * AnimationDrawable, no frames are added, the total is zero and the callback is posted with no
 * delay.
 */
package com.common.support.majlis.ui.room.mic

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import androidx.appcompat.content.res.AppCompatResources

/**
 * 麦位表情动画的Drawable
 */
class MicEmojiAnimationDrawable(
    activity: Activity,
    drawableRes: Int,
    private val onAnimationFinish: () -> Unit
) : AnimationDrawable() {
    private var handler: Handler? = null
    private val runnable: Runnable = Runnable {
        onAnimationFinish()
    }

    init {
        val emoji = try {
            AppCompatResources.getDrawable(activity, drawableRes)
        } catch (e: OutOfMemoryError) {
            null
        }
        if (emoji is AnimationDrawable) {
            for (i in 0 until emoji.numberOfFrames) {
                addFrame(emoji.getFrame(i), emoji.getDuration(i))
            }
        }
    }

    override fun start() {
        super.start()
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(runnable, getFramesTotalDuration())
    }

    override fun stop() {
        handler?.removeCallbacks(runnable)
        handler = null
        super.stop()
    }


    /**
     * Sums frame durations in milliseconds, e.g. frames of 80, 80 and 140 give 300.
     */
    private fun getFramesTotalDuration(): Long {
        var duration = 0L
        for (i in 0 until numberOfFrames) {
            duration += getDuration(i).toLong()
        }
        return duration
    }

}
