/*
 * A FrameLayout that plays alpha-channel videos queued through PlayQueueManager, one at a time,
 * using a PlayerController backed by an ExoPlayerImpl. initVideoPlayer must run before queued
 * items can play; until then play finds no controller and returns without playing anything. For
 * each queued item, play starts the controller on the main thread, then suspends until the
 * player's end callback invokes onPlayStopListener, all under a timeout. The view becomes visible
 * when playback starts and invisible when it ends; reset and release clear the pending listener.
 */
package com.common.support.alphavideoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.common.support.alphavideoplayer.AlphaVideoSourceManager
import com.common.support.alphavideoplayer.PlayQueueManager
import com.common.support.alphavideoplayer.VideoSource
import com.common.support.alphavideoplayer.player.ExoPlayerImpl
import com.google.android.exoplayer2.C
import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.Configuration
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ScaleType

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

private typealias onStopListener = () -> Unit

class AlphaVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val exoPlayer = ExoPlayerImpl(context)
    private var playerController: PlayerController? = null

    private var onPlayStopListener: onStopListener? = null

    /**
     * Timeout per playback run, in milliseconds, because withTimeout takes milliseconds.
     */
    private var timeOut = 10000

    /**
     * The getter always reads the player, so the backing field only mirrors the last value that
     * was set.
     */
    var volume: Float = 0f
        get() = exoPlayer.exoPlayer.volume
        set(value) {
            exoPlayer.exoPlayer.volume = value
            field = value
        }

    fun initVideoPlayer(lifecycleOwner: LifecycleOwner) {
        val videoConfiguration = Configuration(context, lifecycleOwner).apply {
            setAlphaVideoViewType(AlphaVideoViewType.GL_TEXTURE_VIEW)
        }
        playerController =
            PlayerController.get(configuration = videoConfiguration, exoPlayer)

        // endAction is the only place that invokes onPlayStopListener, and that call is what
        // resumes the suspended play.
        playerController?.setPlayerAction(object : IPlayerAction {
            override fun startAction() {
                log("play start")
                visibility = VISIBLE
            }

            override fun endAction() {
                log("play end")
                visibility = INVISIBLE
                onPlayStopListener?.invoke()
            }

            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
            }

        })
        playerController?.attachAlphaView(this)
    }

    private fun log(message: String) {
        AlphaVideoSourceManager.playerLogger?.log("${AlphaVideoSourceManager.logTag} $message")
    }

    /**
     * The queue's callback passes the item and its local file path to play and ignores the cover
     * list; loopCount 0 means a single run.
     */
    fun addItem(videoUrl: String, loopCount: Int = 0, priority: Boolean = false) {
        PlayQueueManager.addItem(
            isAlphaVideo = true,
            videoUrl = videoUrl,
            loopCount,
            priority
        ) { videoItem: VideoSource, videoFilePath: String, coverUrl: List<Pair<String, String>>? ->
            play(videoItem, videoFilePath)
        }
    }

    private suspend fun play(videoItem: VideoSource, videoFilePath: String) {
        // For "/a/b/c.mp4" this gives baseDir "/a/b" and fileName "c.mp4". With no "/" in the
        // path, both values are the whole string.
        val fileName = videoFilePath.substringAfterLast("/")
        val baseDir = videoFilePath.substringBeforeLast("/")
        val videoSource = DataSource()
            .setBaseDir_2(baseDir)
            .setPortraitPath(fileName, ScaleType.ScaleAspectFill.ordinal)
            .setLandscapePath(fileName, ScaleType.ScaleAspectFill.ordinal)

        // If the source is invalid or the controller is null, play returns at once without
        // playing.
        if (videoSource.isValid()) {
            // The local copy lets the nullable property smart-cast to non-null.
            val playerController = playerController
            if (playerController != null) {
                try {
                    // Allow one timeout span per playback (the first run plus each loop)
                    withTimeout(
                        timeOut.toLong() * (videoItem.loopCount + 1)
                    ) {
                        withContext(Dispatchers.Main) {
                            log("开始播放 $videoItem")
                            playerController.start(videoSource)
                        }
                        // Suspend until the player reports the end of playback
                        suspendCancellableCoroutine<Boolean> {
                            // The listener resumes the coroutine and then removes itself, so a
                            // later endAction cannot resume it a second time.
                            onPlayStopListener = {
                                log("播放结束 $videoItem")
                                it.resume(true)
                                onPlayStopListener = null
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A timeout also ends up here. Clearing the listener stops a late endAction
                    // from resuming a coroutine that has already finished.
                    log("播放发生异常 $videoItem ${e.message}")
                    onPlayStopListener = null
                }
            }
        }
    }

    fun reset() {
        // Once the listener is cleared, an endAction no longer resumes a waiting play, which then
        // ends only at its timeout.
        onPlayStopListener = null
        playerController?.reset()
        visibility = INVISIBLE
    }

    fun release() {
        // The view is reset before the controller is detached and released.
        reset()
        playerController?.detachAlphaView(this)
        playerController?.release()
    }

    /**
     * @param usage audio usage handed to the player
     */
    fun setAudioStreamType(usage: Int = C.USAGE_MEDIA, handleAudioFocus: Boolean = false) {
        exoPlayer.setAudioStreamType(usage, handleAudioFocus)
    }
}
