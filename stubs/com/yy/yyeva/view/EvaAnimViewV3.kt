// Stand-in for YYEVA's com.yy.yyeva.view.EvaAnimViewV3 (not served; MediaCodec + OpenGL): reads the MP4's length and effect config, fills the dynamic elements as plain child views, runs frames and events on the clock.
package com.yy.yyeva.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Base64
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.inter.IEvaFetchResource
import com.yy.yyeva.mix.EvaResource
import com.yy.yyeva.util.ScaleType
import org.json.JSONObject
import standin.MediaDuration
import java.io.File
import java.util.concurrent.Executors
import java.util.zip.InflaterInputStream

open class EvaAnimViewV3(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    var scaleType: ScaleType = ScaleType.FIT_CENTER
    private var fps = 30
    private var speed = 1f
    private var audioSpeed = 1f
    private var plays = 1
    private var animListener: IEvaAnimListener? = null
    private var fetchResource: IEvaFetchResource? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var generation = 0
    private var overlay: LinearLayout? = null

    fun setVideoFps(fps: Int, speed: Float) {
        this.fps = fps.coerceAtLeast(1)
        this.speed = speed.takeIf { it > 0 } ?: 1f
    }

    fun setAudioSpeed(speed: Float) {
        audioSpeed = speed
    }

    fun setLoop(playLoop: Int) {
        plays = playLoop.coerceAtLeast(1)
    }

    fun setAnimListener(listener: IEvaAnimListener?) {
        animListener = listener
    }

    fun setFetchResource(resource: IEvaFetchResource?) {
        fetchResource = resource
    }

    /** Reads the file and asks for the elements off the main thread, then plays on the main thread. */
    fun startPlay(file: File) {
        val run = ++generation
        val fetch = fetchResource
        val frameFps = fps
        worker.execute {
            val duration = MediaDuration.millis(file.path)
            if (duration <= 0) {
                mainHandler.post { if (run == generation) fail("cannot read video ${file.path}") }
                return@execute
            }
            val config = readConfig(file, frameFps, duration)
            val resources = config.effects.map { EvaResource(it.id, it.tag, it.type) }.toMutableList()
            resources.forEach { res ->
                if (res.type == "txt") fetch?.setText(res) {}
                else fetch?.setImage(res) { bitmap, fit -> res.bitmap = bitmap; res.fitType = fit }
            }
            mainHandler.post { if (run == generation) play(run, config, resources, fetch) }
        }
    }

    /** Stops the play that runs or is about to start: no more frames or events, and its elements are taken off. */
    fun stopPlay() {
        generation++
        overlay?.let { removeView(it) }
        overlay = null
    }

    private fun fail(message: String) {
        animListener?.onFailed(REPORT_ERROR_TYPE_FILE_ERROR, message)
        animListener?.onVideoDestroy()
    }

    private fun play(run: Int, config: EvaAnimConfig, resources: MutableList<EvaResource>, fetch: IEvaFetchResource?) {
        showElements(resources)
        // No frame is decoded here: frameMs only paces the onVideoRender calls, so fps 30 at speed
        // 1 gives 1000 / 30 = 33 ms between calls.
        val frameMs = (1000 / (config.fps * speed)).toLong().coerceAtLeast(1)
        var loopsLeft = plays
        var frame = 0
        val step = object : Runnable {
            override fun run() {
                if (run != generation) return
                if (frame < config.totalFrames) {
                    animListener?.onVideoRender(frame++, config)
                    mainHandler.postDelayed(this, frameMs)
                    return
                }
                animListener?.onVideoComplete(true)
                if (--loopsLeft > 0) {
                    frame = 0
                    animListener?.onVideoRestart()
                    mainHandler.post(this)
                    return
                }
                overlay?.let { removeView(it) }
                overlay = null
                fetch?.releaseSrc(resources)
                animListener?.onVideoDestroy()
            }
        }
        animListener?.onVideoStart(false)
        mainHandler.post(step)
    }

    private fun showElements(resources: List<EvaResource>) {
        overlay?.let { removeView(it) }
        overlay = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            resources.forEach { res ->
                if (res.type == "txt") addView(TextView(context).apply { text = res.textValue; typeface = res.typeface })
                else res.bitmap?.let { addView(ImageView(context).apply { setImageBitmap(it) }) }
            }
        }
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    companion object {
        const val REPORT_ERROR_TYPE_FILE_ERROR = 10007
        private const val BEGIN = "yyeffectmp4json[["
        private const val END = "]]yyeffectmp4json"
        private val worker = Executors.newSingleThreadExecutor { Thread(it, "eva-stand-in").apply { isDaemon = true } }

        /** The config embedded as base64(zlib(json)) between the yyeffectmp4json markers; no effects when there is none. */
        private fun readConfig(file: File, fps: Int, durationMs: Long): EvaAnimConfig {
            // The frame count is worked out, not read from the video: 2500 ms at 30 fps gives 2500
            // * 30 / 1000 = 75 frames, and never fewer than 1.
            val frames = (durationMs * fps / 1000).toInt().coerceAtLeast(1)
            val text = String(file.readBytes(), Charsets.ISO_8859_1)
            val start = text.indexOf(BEGIN)
            val end = if (start < 0) -1 else text.indexOf(END, start)
            val json = (if (end < 0) null else runCatching {
                val packed = Base64.decode(text.substring(start + BEGIN.length, end), Base64.DEFAULT)
                JSONObject(String(InflaterInputStream(packed.inputStream()).readBytes()))
            }.getOrNull()) ?: return EvaAnimConfig(0, 0, fps, frames, emptyList())
            val descript = json.optJSONObject("descript") ?: JSONObject()
            val effects = json.optJSONArray("effect")
            return EvaAnimConfig(
                descript.optInt("width"), descript.optInt("height"), fps, frames,
                (0 until (effects?.length() ?: 0)).map { i ->
                    effects!!.getJSONObject(i).let { EvaAnimConfig.Effect(it.optInt("effectId"), it.optString("effectTag"), it.optString("effectType")) }
                }
            )
        }
    }
}
