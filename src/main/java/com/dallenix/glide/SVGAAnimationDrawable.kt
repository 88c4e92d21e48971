/*
 * Runs the movie through the host view's scheduling: start() posts nextFrame with scheduleSelf,
 * and each run advances currentFrame or wraps to startFrame, reports through the SVGACallback2,
 * invalidates and reposts itself one frame later. running, loops and cleared are the shared state.
 * stop, finish, stepToEndFrame and clear all drop running and unschedule the runnable, and cleared
 * makes draw return early. Without a Drawable callback, which setImageDrawable provides,
 * scheduleSelf does nothing and the movie stays on its first frame.
 */
package com.dallenix.glide

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock

import com.opensource.svgaplayer.SVGACallback2
import com.opensource.svgaplayer.SVGADynamicEntity

/**
 * Plays an [SVGAResource] frame by frame at its frame rate, [repeatCount] times (0: for ever).
 * The movie keeps no per-frame layer transforms, so each frame draws the layers' images,
 * bottom first, fitted to the bounds; [dynamicItem] images replace layers by key.
 */
class SVGAAnimationDrawable(
    private val resource: SVGAResource,
    private val repeatCount: Int,
    private val dynamicItem: SVGADynamicEntity,
    private val callback: SVGACallback2?,
    private val showLastFrame: Boolean
) : Drawable(), Animatable {

    private val entity = resource.entity
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * Clamped into 0..frames-1; a movie with 0 frames still gives 0.
     */
    private val startFrame = resource.cutStart.coerceIn(0, (entity.frames - 1).coerceAtLeast(0))
    /**
     * A cutEnd of 0 or less means the last frame, and the result never falls below startFrame.
     * Example: 30 frames with cutStart 10 and cutEnd 50 play frames 10..29.
     */
    private val endFrame = (if (resource.cutEnd > 0) resource.cutEnd else entity.frames - 1)
        .coerceIn(startFrame, (entity.frames - 1).coerceAtLeast(startFrame))
    /**
     * FPS is floored at 1 so a zero rate cannot divide by zero; 20 fps gives 50 ms frames, and 30
     * fps gives 33 ms because of integer division.
     */
    private val frameMillis = 1000L / entity.FPS.coerceAtLeast(1)

    var currentFrame = startFrame
        private set
    /**
     * Number of completed passes through the range, compared with repeatCount to decide when to
     * finish.
     */
    private var loops = 0
    private var running = false
    /**
     * While set, draw paints nothing and start refuses to run; only stepToEndFrame resets it.
     */
    private var cleared = false

    private val nextFrame = object : Runnable {
        override fun run() {
            if (!running) return
            if (currentFrame < endFrame) {
                currentFrame++
                callback?.onStep(currentFrame, percentage())
            } else {
                loops++
                if (repeatCount in 1..loops) {
                    finish()
                    return
                }
                currentFrame = startFrame
                callback?.onRepeat()
            }
            invalidateSelf()
            // Each tick reposts itself, so the animation keeps going until running is dropped or
            // the runnable is unscheduled.
            scheduleSelf(this, SystemClock.uptimeMillis() + frameMillis)
        }
    }

    /**
     * Progress through the range, from 0 to 1; a single-frame range reports 1. With range 10..29
     * at frame 15 it is 5/19, about 0.26.
     */
    private fun percentage(): Double =
        if (endFrame == startFrame) 1.0 else (currentFrame - startFrame).toDouble() / (endFrame - startFrame)

    override fun start() {
        if (running || cleared) return
        // After a finished run, start replays from the beginning; without this reset the next tick
        // would finish again at once.
        if (repeatCount in 1..loops) {
            loops = 0
            currentFrame = startFrame
        }
        running = true
        callback?.onStart()
        invalidateSelf()
        scheduleSelf(nextFrame, SystemClock.uptimeMillis() + frameMillis)
    }

    override fun stop() {
        if (!running) return
        running = false
        unscheduleSelf(nextFrame)
        callback?.onPause()
    }

    override fun isRunning(): Boolean = running

    private fun finish() {
        running = false
        unscheduleSelf(nextFrame)
        // With showLastFrame the final frame stays drawn; otherwise the drawable goes blank.
        if (!showLastFrame) cleared = true
        invalidateSelf()
        callback?.onFinished()
    }

    /** Jumps to the last frame and stays there. */
    fun stepToEndFrame() {
        running = false
        unscheduleSelf(nextFrame)
        currentFrame = endFrame
        cleared = false
        invalidateSelf()
    }

    /** Stops and draws nothing more. */
    fun clear() {
        running = false
        unscheduleSelf(nextFrame)
        cleared = true
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (cleared) return
        // Layers are drawn in spriteKeys order, bottom first, falling back to the image map's
        // keys; a dynamic image wins over the movie's own image, and a key with neither is
        // skipped.
        val keys = entity.spriteKeys.ifEmpty { entity.imageMap.keys.toList() }
        val dst = RectF(bounds)
        keys.forEach { key ->
            val bitmap = dynamicItem.dynamicImage[key] ?: entity.imageMap[key] ?: return@forEach
            canvas.drawBitmap(bitmap, null, dst, paint)
        }
    }

    /**
     * The movie's own size when positive, otherwise the size requested with the load.
     */
    override fun getIntrinsicWidth(): Int = entity.videoSize.width.toInt().takeIf { it > 0 } ?: resource.width

    override fun getIntrinsicHeight(): Int = entity.videoSize.height.toInt().takeIf { it > 0 } ?: resource.height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
