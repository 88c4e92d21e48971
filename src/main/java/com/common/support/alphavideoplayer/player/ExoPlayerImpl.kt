/*
 * Adapts ExoPlayer to the AbsPlayer contract so the alpha player can drive playback through one
 * interface. initMediaPlayer registers exoPlayerListener, setDataSource turns a path into a
 * MediaSource held in videoSource, and prepareAsync hands that source to ExoPlayer and starts
 * playback once ready. Most player calls are posted to the main thread through a new MainScope
 * coroutine, so they run after the calling method returns rather than inline. The listener maps
 * ExoPlayer state and size changes back to AbsPlayer's completion, prepared, first-frame and error
 * listeners, and to the width and height that getVideoInfo returns.
 */
package com.common.support.alphavideoplayer.player

import android.content.Context
import android.util.Log
import android.view.Surface
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.ss.ugc.android.alpha_player.model.VideoInfo
import com.ss.ugc.android.alpha_player.player.AbsPlayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ExoPlayerImpl(private val context: Context) : AbsPlayer(context) {

    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()

    private val dataSourceFactory = DefaultDataSource.Factory(context)
    private val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

    /**
     * Set by setDataSource and read by prepareAsync; it stays null until a path has been given.
     */
    private var videoSource: MediaSource? = null

    private var isLooping: Boolean = false

    /**
     * Holds the last size reported by onVideoSizeChanged; both values stay 0 until ExoPlayer
     * reports a size, so getVideoInfo returns 0 by 0 before then.
     */
    private var currVideoWidth = 0
    private var currVideoHeight = 0

    override fun initMediaPlayer() {
        exoPlayer.addListener(exoPlayerListener)
    }

    override fun setSurface(surface: Surface) {
        // Posted to the main dispatcher, so the surface is attached after this method returns, not
        // immediately.
        MainScope().launch {
            exoPlayer.setVideoSurface(surface)
        }
    }

    override fun setDataSource(path: String) {
        val mediaItem = MediaItem.fromUri(path)
        videoSource = mediaSourceFactory.createMediaSource(mediaItem)
        // Queues a stop and a clear of whatever was loaded before; prepareAsync's later launch
        // then sets the new source.
        reset()
    }

    override fun prepareAsync() {
        // Without a prior setDataSource, nothing is prepared and no listener is called.
        val currVideoSource = videoSource ?: return

        MainScope().launch {
            exoPlayer.setMediaSource(currVideoSource)
            exoPlayer.prepare()
            // Starting playback here means the STATE_READY branch below sees playWhenReady as true
            // and reports onPrepared.
            exoPlayer.playWhenReady = true
        }
    }

    override fun start() {
        MainScope().launch {
            exoPlayer.playWhenReady = true
        }
    }

    override fun pause() {
        MainScope().launch {
            exoPlayer.playWhenReady = false
        }
    }

    override fun stop() {
        MainScope().launch {
            exoPlayer.stop()
        }
    }

    fun setVolume(volume: Float) {
        MainScope().launch {
            exoPlayer.volume = volume
        }
    }

    fun setDeviceVolume(volume: Int) {
        MainScope().launch {
            exoPlayer.deviceVolume = volume
        }
    }

    /**
     * Keeps the current capture policy, content type and flags, and swaps only the usage; unlike
     * most methods here, it runs on the calling thread.
     */
    fun setAudioStreamType(usage: Int = C.USAGE_MEDIA, handleAudioFocus: Boolean = false) {
        val audioAttributes = exoPlayer.audioAttributes
        val newAudioAttributes =
            AudioAttributes.Builder()
                .setAllowedCapturePolicy(audioAttributes.allowedCapturePolicy)
                .setContentType(audioAttributes.contentType)
                .setFlags(audioAttributes.flags)
                .setUsage(usage)
                .build()
        exoPlayer.setAudioAttributes(newAudioAttributes, handleAudioFocus)
    }

    override fun reset() {
        MainScope().launch {
            exoPlayer.stop()
            exoPlayer.clearMediaItems()
        }
    }

    override fun release() {
        MainScope().launch {
            exoPlayer.release()
        }
    }

    override fun setLooping(looping: Boolean) {
        isLooping = looping
    }

    override fun getPlayerType() = "ExoPlayerImpl"

    override fun getVideoInfo() = VideoInfo(currVideoWidth, currVideoHeight)

    override fun setScreenOnWhilePlaying(onWhilePlaying: Boolean) {
        // 不支持
    }

    private val exoPlayerListener = object : Player.Listener {
        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when(playbackState) {
                ExoPlayer.STATE_ENDED -> {
                    MainScope().launch {
                        completionListener?.onCompletion()
                    }
                }
                ExoPlayer.STATE_READY -> {
                    // Ready while paused does not count as prepared; the callback runs each time
                    // READY is reported with playWhenReady true.
                    if (playWhenReady) {
                        MainScope().launch {
                            preparedListener?.onPrepared()
                        }
                    }
                }
                else -> {}
            }
        }

        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            firstFrameListener?.onFirstFrame()
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)

            println("AlphaVideoonPlayerError ${Log.getStackTraceString(error)}")

            // ExoPlayer errors carry no what or extra codes here, so both are passed as 0 and the
            // detail travels in the message as the full stack trace.
            errorListener?.onError(0, 0, "ExoPlayer on error: ${Log.getStackTraceString(error)}")
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            currVideoWidth = videoSize.width
            currVideoHeight = videoSize.height
        }
    }
}
