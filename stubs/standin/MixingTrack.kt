// Stand-in helper (no outside library): the clock of a music file "played" by the Agora / TRTC stand-ins (no audio device): position, pause, seek, loops.
package standin

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class MixingTrack(
    val path: String,
    val durationMs: Long,
    /** Plays in all; a negative value plays forever. */
    private var playsLeft: Int,
    startPosMs: Long,
) {
    enum class Event { NEW_LOOP, ALL_DONE }

    private var basePos = startPosMs.coerceIn(0, durationMs)
    private var startedAt = SystemClock.elapsedRealtime()
    var paused = false
        private set

    @get:Synchronized
    val positionMs: Long
        get() = if (paused) basePos else minOf(durationMs, basePos + SystemClock.elapsedRealtime() - startedAt)

    @Synchronized
    fun pause() {
        if (!paused) { basePos = positionMs; paused = true }
    }

    @Synchronized
    fun resume() {
        if (paused) { startedAt = SystemClock.elapsedRealtime(); paused = false }
    }

    @Synchronized
    fun seek(ms: Long) {
        basePos = ms.coerceIn(0, durationMs)
        startedAt = SystemClock.elapsedRealtime()
    }

    /** Called on each tick: starts the next loop or reports the end once the position reaches the length. */
    @Synchronized
    fun advance(): Event? {
        if (paused || positionMs < durationMs) return null
        if (playsLeft in 0..1) return Event.ALL_DONE
        if (playsLeft > 1) playsLeft--
        seek(0)
        return Event.NEW_LOOP
    }

    companion object {
        /** A track for [path], or null when its length cannot be read (the stand-ins then report "cannot open"). */
        fun open(path: String?, plays: Int, startPosMs: Long): MixingTrack? {
            val duration = MediaDuration.millis(path)
            return if (duration > 0) MixingTrack(path!!, duration, plays, startPosMs) else null
        }
    }
}

/** Runs [block] on the main looper every [intervalMs] until stopped. */
class Ticker(private val intervalMs: Long, private val block: Runnable) {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            block.run()
            handler.postDelayed(this, intervalMs)
        }
    }

    fun start() {
        stop()
        handler.postDelayed(tick, intervalMs)
    }

    fun stop() = handler.removeCallbacks(tick)
}
