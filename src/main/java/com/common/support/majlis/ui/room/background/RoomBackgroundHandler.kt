/*
 * Shows a room's background: either a looping video played by ExoPlayer in one of two PlayerView
 * frames, or a static image loaded into ivBg, with an optional fading overlay (ivBgAnim) that
 * carries the previous picture out. showBg is the entry point. It records the requested
 * background, arms a timer that reverts to the default background at expiry, and grabs a bitmap of
 * the outgoing background before taking the video path or the static path. Video errors retry
 * showBg once and then fall back to the bundled default drawable. RoomBackgroundCache keeps the
 * last shown id and URL per room and decides which static branch runs, and destroy stops the timer
 * and frees the player.
 */
package com.common.support.majlis.ui.room.background

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.TextureView
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.download.exoplayer.cache.CacheHelper
import com.common.support.majlis.ui.download.exoplayer.util.DownloadUtil
import com.common.support.majlis.ui.room.utils.RoomBackgroundCache
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.utilkit.MemoryUtils
import com.common.support.utils.MajlisMemoryUtil
import com.common.support.utils.catchException
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.EventLogger
import ijiami_majlis.s.s.s
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomBackgroundHandler(
    private val activity: AppCompatActivity,
    private val binding: MajlisActivityRoomBinding,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val roomId: Long
) {
    /**
     * Id, URL and video URL of the most recent showBg request; isCurrentBackground compares
     * against these so that late image callbacks from an older request are dropped.
     */
    private var currentBackgroundId = DEFAULT_BACKGROUND_ID
    /**
     * Only one player exists at a time; showBg releases the previous one before building a new
     * one, and destroy releases it and sets this to null.
     */
    private var player: ExoPlayer? = null
    /**
     * Counts video playback retries. onPlayerError retries only while this is below 1, and showBg
     * divides it by the number of frame views to choose which frame view to use.
     */
    private val repeatCount = AtomicInteger(0)
    /**
     * The two video surfaces; at most one is made visible for playback, and any visible one is
     * treated as the one currently playing.
     */
    private val frameViews = listOf(binding.ivBgFrame, binding.ivBgFrame2)
    private val timerName = s.d(byteArrayOf(), "")
    /**
     * Runs the expiry countdown started by startTimer; destroy cancels it and removes it as an
     * observer of the activity.
     */
    private val timerHelper =
        UserAvatarFrameView.TimerHelper(
            activity,
            timerName
        )
    private var currentBackgroundUrl = ""
    private var currentFrameUrl = ""
    /**
     * Built on first use: video bytes are read through CacheHelper.cache, misses go to the HTTP
     * upstream, and FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache when the cache fails
     * instead of failing playback.
     */
    private val cacheDataSource: CacheDataSource.Factory by lazy {
        CacheDataSource.Factory()
            .setCache(CacheHelper.cache)
            .setUpstreamDataSourceFactory(
                DefaultDataSource.Factory(activity, DownloadUtil.getHttpDataSourceFactory())
            )
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }
    /**
     * Reset for each new player so that only the first onRenderedFirstFrame call per setup hides
     * the placeholder and starts the transition.
     */
    private val renderedFirstFrameFlag = AtomicBoolean(false)

    /**
     * An expiredInMillis of 0 means the background never expires, and a positive value is an
     * absolute wall-clock time. showThemeAnim only affects the video path; refreshWhenExpire
     * passes false.
     */
    fun showBg(
        staticBackgroundId: Long,
        staticBackgroundUrl: String,
        dynamicBackgroundUrl: String,
        expiredInMillis: Long,
        showThemeAnim: Boolean = true
    ) {
        logD(logTag) {
            s.d(byteArrayOf(), "") +
                staticBackgroundId +
                s.d(byteArrayOf(), "") +
                staticBackgroundUrl +
                s.d(byteArrayOf(), "") +
                dynamicBackgroundUrl +
                s.d(byteArrayOf(), "") +
                expiredInMillis
        }
        // These are stored before the expiry check, so even an expired request updates what
        // isCurrentBackground compares against until refreshWhenExpire overwrites them with the
        // default.
        currentBackgroundId = staticBackgroundId
        currentBackgroundUrl = staticBackgroundUrl
        currentFrameUrl = dynamicBackgroundUrl
        val currentTimeMillis = System.currentTimeMillis()
        // When the background has already expired, it is replaced by the default through
        // refreshWhenExpire, which calls showBg again with expiry 0. With expiry 0 this check
        // cannot trigger again.
        if (expiredInMillis != 0L && currentTimeMillis >= expiredInMillis) {
            logD { s.d(byteArrayOf(), "") + staticBackgroundId + s.d(byteArrayOf(), "") }
            refreshWhenExpire(roomId)
            return
        }
        // Any countdown from an earlier call is cancelled first so that only the newest background
        // can expire. For example, an expiry 60000 ms ahead sets a 60000 ms duration.
        timerHelper.cancelTimer()
        if (expiredInMillis > 0) {
            timerHelper.setDuration(expiredInMillis - currentTimeMillis)
            startTimer(roomId, staticBackgroundId)
        }
        val backgroundCache = RoomBackgroundCache.get(roomId)
        val cacheBackgroundId = backgroundCache.first
        val cacheBackgroundUrl = backgroundCache.second
        // The outgoing picture is taken from a visible video frame if one exists, otherwise from
        // the image cached for the room's last saved URL; it may be null, which disables the
        // overlay fade in most branches.
        val playingFrameView = frameViews.firstOrNull { it.isVisible }
        val cacheBitmap = if (playingFrameView != null) {
            getBitmapFromPlayerView(playingFrameView)
        } else {
            RoomBackgroundCache.getGlideV4CacheBitmap(cacheBackgroundUrl)
        }
        // Low-memory devices never play video and always take the static image path, even when a
        // video URL is given.
        if (dynamicBackgroundUrl.isNotEmpty() && !MajlisMemoryUtil.isLowMemoryDevice) {
            release()
            val mediaSource =
                ProgressiveMediaSource.Factory(cacheDataSource)
                    .createMediaSource(MediaItem.fromUri(dynamicBackgroundUrl))
            val renderFactory =
                DefaultRenderersFactory(activity).setEnableDecoderFallback(true)
                    .setMediaCodecSelector(MediaCodecSelector.DEFAULT)
            player =
                ExoPlayer.Builder(activity)
                    .setRenderersFactory(renderFactory)
                    .build()
            // The outgoing picture stays on ivBg as a placeholder until the first video frame
            // renders, at which point it is hidden.
            if (cacheBitmap != null) {
                binding.ivBg.setImageBitmap(cacheBitmap)
                binding.ivBg.visible()
            }
            frameViews.forEach { it.gone() }
            // The index is retry count divided by two: a count of 0 or 1 gives index 0. If the
            // index is past the end of the list, the method returns before the player gets a
            // surface or a source.
            val frameView = frameViews.getOrNull(repeatCount.get() / frameViews.size) ?: return
            frameView.visible()
            frameView.player = player
            player?.addMediaSource(mediaSource)
            if (MajlisConfig.isLoggable) {
                player?.addAnalyticsListener(EventLogger())
            }
            renderedFirstFrameFlag.set(false)
            player?.addListener(
                object : Player.Listener {
                    override fun onRenderedFirstFrame() {
                        super.onRenderedFirstFrame()
                        logD(logTag) {
                            s.d(byteArrayOf(), "")
                        }
                        // The swap below runs only once per player setup, even if first-frame
                        // callbacks arrive again.
                        if (renderedFirstFrameFlag.get()) {
                            return
                        }
                        renderedFirstFrameFlag.set(true)
                        // If the expiry has passed by the time the video renders, the placeholder
                        // stays and no transition is played.
                        if (isExpired(expiredInMillis)) {
                            return
                        }
                        binding.ivBg.setImageDrawable(null)
                        binding.ivBg.gone()
                        if (showThemeAnim) {
                            showBgAnim(cacheBitmap, R.drawable.majlis_ic_room_bg_default)
                        }
                        // The room's cached static background is cleared once video is showing, so
                        // the next static request does not match a stale cached id.
                        RoomBackgroundCache.reset(roomId)
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        logD(logTag) {
                            s.d(byteArrayOf(), "") + isPlaying
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        error.printStackTrace()
                        logD(logTag) {
                            error.toString()
                        }
                        super.onPlayerError(error)
                        // The failed player is detached from its frame before a retry or fallback
                        // builds or shows something else.
                        frameView.player = null
                        if (isExpired(expiredInMillis)) {
                            return
                        }
                        // Retry once, otherwise fall back to the local default background
                        if (repeatCount.get() < 1) {
                            val count = repeatCount.incrementAndGet()
                            logD(logTag) {
                                s.d(byteArrayOf(), "") + count
                            }
                            // The retry re-enters showBg with the same arguments on the UI thread.
                            // There, release discards this player, and repeatCount is now 1, so a
                            // second error takes the fallback branch.
                            runOnUiThread {
                                showBg(
                                    staticBackgroundId,
                                    staticBackgroundUrl,
                                    dynamicBackgroundUrl,
                                    expiredInMillis,
                                    showThemeAnim
                                )
                            }
                        } else {
                            logD(logTag) {
                                s.d(byteArrayOf(), "")
                            }
                            // After the retry has also failed, the room cache is cleared, and the
                            // frames are hidden in favour of the bundled default image.
                            RoomBackgroundCache.reset(roomId)
                            runOnUiThread {
                                frameViews.forEach { it.gone() }
                                binding.ivBg.visible()
                                binding.ivBg.setLocalBgImage()
                            }
                        }
                    }

                    override fun onPlayerErrorChanged(error: PlaybackException?) {
                        error?.printStackTrace()
                        logD(logTag) {
                            error.toString()
                        }
                        super.onPlayerErrorChanged(error)
                    }
                })
            player?.playWhenReady = true
            // REPEAT_MODE_ONE loops the single video item indefinitely; playback starts as soon as
            // prepare has buffered enough.
            player?.repeatMode = Player.REPEAT_MODE_ONE
            player?.prepare()
        } else {
            // Static path: any player is released and ivBg is shown. The branch depends on how the
            // room's cached id compares with the requested one.
            binding.ivBg.visible()
            release()
            when {
                // If the same background is already cached, it is shown again without an overlay
                // fade.
                cacheBackgroundId == staticBackgroundId -> {
                    logD(logTag) {
                        s.d(byteArrayOf(), "")
                    }
                    if (cacheBackgroundId == DEFAULT_BACKGROUND_ID) {
                        binding.ivBg.setLocalBgImage()
                    } else {
                        loadImage(roomId, staticBackgroundId, staticBackgroundUrl)
                    }
                }

                // If the cache holds the default, the outgoing picture fades out when one exists;
                // otherwise the default drawable itself is used as the fading overlay.
                cacheBackgroundId == DEFAULT_BACKGROUND_ID -> {
                    logD(logTag) {
                        s.d(byteArrayOf(), "")
                    }
                    if (cacheBitmap != null) {
                        loadImage(roomId, staticBackgroundId, staticBackgroundUrl, cacheBitmap)
                    } else {
                        loadImage(roomId, staticBackgroundId, staticBackgroundUrl, animDrawableId = R.drawable.majlis_ic_room_bg_default)
                    }
                }

                else -> {
                    logD(logTag) {
                        s.d(byteArrayOf(), "")
                    }
                    // Moving to the default: it is saved to the cache right away because no load
                    // callback will save it, and the old picture fades over the locally decoded
                    // default.
                    if (staticBackgroundId == DEFAULT_BACKGROUND_ID) {
                        RoomBackgroundCache.save(roomId, staticBackgroundId, staticBackgroundUrl)
                        showBgAnim(cacheBitmap)
                        binding.ivBg.setLocalBgImage()
                    } else {
                        if (cacheBitmap != null) {
                            // The old picture is kept on screen while the new URL loads; if the
                            // load fails, the same bitmap is set again.
                            binding.ivBg.setImageBitmap(cacheBitmap)
                        }
                        loadImage(roomId, staticBackgroundId, staticBackgroundUrl, animBitmap = cacheBitmap)
                    }
                }
            }
        }
    }

    /**
     * Only a TextureView surface can be read back as a bitmap; a SurfaceView, or any exception
     * while reading, yields null.
     */
    private fun getBitmapFromPlayerView(playerView: PlayerView): Bitmap? {
        try {
            val videoSurfaceView = playerView.videoSurfaceView
            if (videoSurfaceView is TextureView) {
                return videoSurfaceView.bitmap
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Uses the same rule as the check at the start of showBg: zero never expires, and otherwise
     * the background expires once the current time reaches the stored value.
     */
    private fun isExpired(expiredInMillis: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return expiredInMillis != 0L && currentTimeMillis >= expiredInMillis
    }

    /**
     * Loads a static URL into ivBg. On success it saves the id and URL to the room cache and plays
     * the overlay fade; on failure it shows animBitmap or the default. Both callbacks do nothing
     * if a newer showBg call has replaced this request.
     */
    private fun loadImage(
        roomId: Long,
        backgroundId: Long,
        backgroundUrl: String,
        animBitmap: Bitmap? = null,
        animDrawableId: Int = 0
    ) {
        logD(logTag) {
            s.d(byteArrayOf(), "") + roomId + s.d(byteArrayOf(), "") + backgroundId
        }
        ImageUtil.loadImageWithListener(binding.ivBg, backgroundUrl,
            onLoadFailed = {
                logD(logTag) {
                    s.d(byteArrayOf(), "") + roomId + s.d(byteArrayOf(), "") + backgroundId
                }
                if (!isCurrentBackground(backgroundId, backgroundUrl, "")) {
                    logD(logTag) {
                        s.d(byteArrayOf(), "")
                    }
                    return@loadImageWithListener
                }
                if (binding.ivBg.isVisible) {
                    frameViews.forEach { it.gone() }
                }
                if (animBitmap != null) {
                    try {
                        binding.ivBg.setImageBitmap(animBitmap)
                    } catch (e: Throwable) {
                        logE(logTag, e)
                        postException(e, s.d(byteArrayOf(), ""))
                        binding.ivBg.loadDefaultAfterOOM()
                    }
                } else {
                    binding.ivBg.setLocalBgImage()
                }
            }, onResourceReady = {
                logD(logTag) {
                    s.d(byteArrayOf(), "") + roomId + s.d(byteArrayOf(), "") + backgroundId
                }
                if (!isCurrentBackground(backgroundId, backgroundUrl, "")) {
                    logD(logTag) {
                        s.d(byteArrayOf(), "")
                    }
                    return@loadImageWithListener
                }
                if (binding.ivBg.isVisible) {
                    frameViews.forEach { it.gone() }
                }
                RoomBackgroundCache.save(roomId, backgroundId, backgroundUrl)
                showBgAnim(animBitmap, animDrawableId = animDrawableId)
                try {
                    binding.ivBg.setImageDrawable(it)
                } catch (e: Throwable) {
                    logE(logTag, e)
                    postException(e, s.d(byteArrayOf(), ""))
                    binding.ivBg.loadDefaultAfterOOM()
                }
            })
    }

    /**
     * All three must match the fields written by the latest showBg call; a difference in any one
     * means the callback belongs to an older request.
     */
    private fun isCurrentBackground(backgroundId: Long, backgroundUrl: String, frameUrl: String): Boolean {
        return currentBackgroundId == backgroundId && currentBackgroundUrl == backgroundUrl && currentFrameUrl == frameUrl
    }

    /**
     * Does nothing when there is neither a bitmap nor a drawable. A given bitmap takes precedence
     * over animDrawableId; whatever is set on ivBgAnim is then faded out by startAnim.
     */
    private fun showBgAnim(bitmap: Bitmap? = null, animDrawableId: Int = 0) {
        if (bitmap == null && animDrawableId == 0) return
        binding.ivBgAnim.visible()
        if (bitmap != null) {
            val memoryLevel = RoomBackgroundCache.getMemoryLevel(binding.root.context)
            // Above the middle memory level the bitmap is used as is. At or below it, the bitmap
            // is JPEG-recompressed at a quality chosen for that level and decoded again with
            // options that ImageUtil derives from a trial decode, to reduce the overlay's memory
            // use.
            if (memoryLevel.value.first > MemoryUtils.MemoryLevel.MEMORY_MIDDLE.value.first) {
                try {
                    binding.ivBgAnim.setImageBitmap(bitmap)
                } catch (e: Throwable) {
                    logE(logTag, e)
                    postException(e, s.d(byteArrayOf(), ""))
                    binding.ivBgAnim.setImageBitmap(null)
                }
            } else {
                try {
                    val bytes =
                        ByteArrayOutputStream().use {
                            bitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                ImageUtil.run { memoryLevel.getSuitableQuality() },
                                it
                            )
                            it.toByteArray()
                        }
                    val options =
                        ImageUtil.compressBySampleSize(memoryLevel) { mOptions ->
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, mOptions)
                        }
                    val inMutableBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    binding.ivBgAnim.setImageBitmap(inMutableBitmap)
                } catch (e: Throwable) {
                    logE(logTag, e)
                    postException(e, s.d(byteArrayOf(), ""))
                    // On any decode failure the overlay is left empty, but startAnim still runs
                    // and hides it at the end.
                    binding.ivBgAnim.setImageBitmap(null)
                }
            }
        } else if (animDrawableId != 0) {
            try {
                binding.ivBgAnim.setImageResource(animDrawableId)
            } catch (e: Throwable) {
                logE(logTag, e)
                postException(e, s.d(byteArrayOf(), ""))
                binding.ivBgAnim.setImageResource(0)
            }
        }
        startAnim()
    }

    /**
     * The overlay sits above the new background; when the out animation ends, its image is cleared
     * and it is hidden, so no bitmap stays referenced.
     */
    private fun startAnim() {
        val outAnim = AnimationUtils.loadAnimation(activity, R.anim.majlis_anim_room_bg_out)
        outAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                animation?.cancel()
                binding.ivBgAnim.setImageDrawable(null)
                binding.ivBgAnim.gone()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        binding.ivBgAnim.startAnimation(outAnim)
    }

    /**
     * Runs asynchronously on the main dispatcher in the lifecycle scope, so callers continue
     * before the bitmap is set. It decodes the default drawable with a bitmap config and sample
     * size chosen for the device's memory level, with a sample size of at least 1 requested.
     */
    private fun ImageView.setLocalBgImage() {
        lifecycleScope.launch(Dispatchers.Main) {
            val memoryLevel = RoomBackgroundCache.getMemoryLevel(context)
            val config = ImageUtil.run { memoryLevel.getSuitablePreferredConfig() }
            val sampleSize = ImageUtil.getSuitableSampleSize(memoryLevel, 1)
            try {
                val bitmap = com.common.support.utils.widget.ImageUtil.drawableToBitmap(
                    activity.resources,
                    R.drawable.majlis_ic_room_bg_default,
                    config,
                    sampleSize
                )
                // The frames are hidden only after a successful decode, so any visible video stays
                // on screen if the decode returns null.
                if (bitmap != null) {
                    frameViews.forEach { it.gone() }
                    setImageBitmap(bitmap)
                }
            } catch (e: Throwable) {
                logE(logTag, e)
                postException(e, s.d(byteArrayOf(), ""))
                frameViews.forEach { it.gone() }
                loadDefaultAfterOOM()
            }
        }
    }

    /**
     * OutOfMemoryError is logged by the callers but not posted; other throwables are posted to the
     * core engine's custom exception engine as CRASH, together with the given prefix and the
     * message.
     */
    private fun postException(e: Throwable, detailPrefix: String) {
        if (e !is OutOfMemoryError) {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                CustomExceptionType.CRASH,
                logTag,
                detailPrefix + s.d(byteArrayOf(), "") + e.message
            )
        }
    }

    /**
     * The full-size default resource is tried first; if setting it throws too, the placeholder
     * drawable is used instead.
     */
    private fun ImageView.loadDefaultAfterOOM() {
        try {
            setImageResource(R.drawable.majlis_ic_room_bg_default)
        } catch (e: Throwable) {
            logE(logTag, e)
            postException(e, s.d(byteArrayOf(), ""))
            setImageResource(R.drawable.majlis_ic_room_bg_default_placeholder)
        }
    }

    /**
     * Shows the default background without a fade, with expiry 0 so that no timer is armed, and
     * then clears the room cache. The reset runs after showBg, so it undoes the save made in the
     * default branch.
     */
    private fun refreshWhenExpire(roomId: Long) {
        showBg(
            staticBackgroundId = DEFAULT_BACKGROUND_ID,
            staticBackgroundUrl = "",
            dynamicBackgroundUrl = "",
            expiredInMillis = 0L,
            showThemeAnim = false
        )
        RoomBackgroundCache.reset(roomId)
    }

    /**
     * When the countdown set in showBg finishes, the background reverts to the default for this
     * room.
     */
    private fun startTimer(roomId: Long, backgroundId: Long) {
        timerHelper.startTimer(timerName) {
            logD(timerName) {
                s.d(byteArrayOf(), "") + backgroundId
            }
            refreshWhenExpire(roomId)
        }
    }

    /**
     * Call this when the owning screen is destroyed. Unlike release, it also sets player to null
     * and tears down the timer.
     */
    fun destroy() {
        timerHelper.cancelTimer()
        timerHelper.removeObserver(activity)
        catchException {
            player?.release()
        }
        player = null
    }

    /**
     * Clears any pending or shown ivBg image load and releases the player; failures are caught so
     * that a new background can still be set up.
     */
    private fun release() {
        catchException {
            ImageUtil.clear(binding.ivBg)
            player?.release()
        }
    }

    companion object {
        internal val logTag: String = ""
        /**
         * Id 0 stands for the bundled default background; showBg, the room cache comparisons and
         * refreshWhenExpire all use it.
         */
        const val DEFAULT_BACKGROUND_ID = 0L
    }
}
