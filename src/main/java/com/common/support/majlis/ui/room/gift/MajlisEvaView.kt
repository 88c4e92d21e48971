/*
 * Plays gift animations from a queue on top of the EVA animation view. addItem passes the video
 * URL, loop count, priority and tag/value pairs to PlayQueueManager, whose callback calls play
 * with the source, local file path and params. play sets looping, binds the pairs to the
 * animation's image and text slots, starts the file, then suspends until onVideoDestroy resumes it
 * or a timeout fires. initVideoPlayer sets scaling, frame rate and audio speed, while reset and
 * release stop playback and hide the view.
 */
package com.common.support.majlis.ui.room.gift

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.common.support.alphavideoplayer.PlayQueueManager
import com.common.support.alphavideoplayer.VideoSource
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.drawable
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.inter.IEvaFetchResource
import com.yy.yyeva.mix.EvaResource
import com.yy.yyeva.mix.EvaSrc.FitType
import com.yy.yyeva.util.ScaleType
import com.yy.yyeva.view.EvaAnimViewV3
import ijiami_majlis.s.s.s
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class MajlisEvaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EvaAnimViewV3(context, attrs, defStyleAttr) {
    private val logTag: String = ""
    private var playerController: PlayerController? = null
    private var onPlayStopListener: (() -> Unit)? = null

    fun initVideoPlayer() {
        //视频填充模式
        scaleType = ScaleType.CENTER_CROP
        //视频FPS设置
        setVideoFps(24, 1.0f)
        //音频播放速率设置
        setAudioSpeed(1F)
    }

    /**
     * The queue callback may deliver null params, which become an empty list, so every image slot
     * gets the default avatar and every text slot keeps its own content.
     */
    fun addItem(videoUrl: String, params: List<Pair<String, String>>, loopCount: Int = 0, priority: Boolean = false) {
        //播放队列
        PlayQueueManager.addItem(
            false, videoUrl, loopCount,
            priority, params,
        ) { source, filePath, playParams ->
            play(source, playParams.orEmpty(), filePath)
        }
    }

    private suspend fun play(
        videoItem: VideoSource,
        params: List<Pair<String, String>>,
        videoFilePath: String
    ) {
        //礼物每轮播放超时25s
        try {
            val showTimes = videoItem.loopCount
            // The timeout allows 25 s for each round, where rounds are the loop count plus one;
            // for example a loopCount of 2 gives 25000 * 3 = 75000 ms.
            val toutTime = 25000L * (showTimes + 1)
            // When the time runs out, withTimeout cancels the wait below and throws
            // TimeoutCancellationException, which the catch handles, so the queue callback returns
            // instead of hanging.
            withTimeout(toutTime) {
                logD(logTag) { s.d(byteArrayOf(), "") + videoItem.videoUrl }
                setLoop(showTimes)
                // If the file does not exist nothing is started, and the wait below then lasts
                // until the timeout.
                showCustomGiftEffect(videoFilePath, params)
                // Only onVideoDestroy ends this wait; the complete, failed and restart callbacks
                // are empty, so a failure also waits for destroy or the timeout.
                suspendCancellableCoroutine<Boolean> { cancellableContinuation ->
                    //播放监听器，播放完成后异步协程完成
                    setAnimListener(object : IEvaAnimListener {
                        override fun onVideoStart(isRestart: Boolean) {
                        }

                        override fun onVideoRender(frameIndex: Int, frameConfig: EvaAnimConfig?) {
                        }

                        override fun onVideoComplete(isLastFrame: Boolean) {
                        }

                        override fun onVideoDestroy() {
                            logD(logTag) { s.d(byteArrayOf(), "") + videoItem.videoUrl }
                            // The listener is removed first so later callbacks from the player
                            // cannot reach this continuation again.
                            setAnimListener(null)
                            // Resuming a continuation twice throws, so it is resumed only while
                            // still active.
                            if (cancellableContinuation.isActive || !cancellableContinuation.isCompleted)
                                cancellableContinuation.resume(true)
                        }

                        override fun onFailed(errorType: Int, errorMsg: String?) {
                        }

                        override fun onVideoRestart() {
                        }
                    })
                }
            }
        } catch (e: Exception) {
            // Any exception, including the timeout, is logged and swallowed here so the queue can
            // continue.
            logD(logTag) { s.d(byteArrayOf(), "") + e.printStackTrace() }
        }
    }

    private fun showCustomGiftEffect(
        videoFilePath: String,
        params: List<Pair<String, String>>
    ) {
        val file = File(videoFilePath)
        //设置礼物资源
        if (file.exists()) {
            logD(logTag) { s.d(byteArrayOf(), "") + params.size }
            // The resource fetcher is registered before startPlay so the player has it when it
            // asks for slot content.
            setVideoKeyFrame(params)
            startPlay(file)
        }
    }

    /**
     * 设置礼物需要的动画资源
     */
    private fun setVideoKeyFrame(params: List<Pair<String, String>>) {
        setFetchResource(object : IEvaFetchResource {
            override fun setImage(res: EvaResource, result: (Bitmap?, FitType) -> Unit) {
                runCatching {
                    // first throws NoSuchElementException when no pair has a key equal to the slot
                    // tag; that, or a failing avatar load, falls into onFailure, which supplies
                    // the default avatar bitmap.
                    val param = params.first { param -> res.tag == param.first }
                    result.invoke(
                        param.second.getEVABitmap(),
                        FitType.CENTER_FULL
                    )
                }.onFailure {
                    logD(logTag) { s.d(byteArrayOf(), "") + it.message + " " }
                    result.invoke(
                        drawable(R.drawable.majlis_ic_user_avatar_default)?.toBitmap(),
                        FitType.CENTER_FULL
                    )
                }
            }

            override fun setText(res: EvaResource, result: (EvaResource) -> Unit) {
                runCatching {
                    val param = params.first { param -> res.tag == param.first }
                    // The value is trimmed and the app font is applied; with no matching tag, res
                    // is passed back unchanged.
                    res.setText(param.second.trim())
                    res.setTypeFace(ResourcesCompat.getFont(context, R.font.majlis_default))
                    result.invoke(res)
                }.onFailure {
                    logD(logTag) { s.d(byteArrayOf(), "") + it.message + " " }
                    result.invoke(res)
                }
            }

            override fun releaseSrc(resources: MutableList<EvaResource>) {
                // Bitmaps handed over by the player are recycled here, including the default
                // avatar bitmaps created on failure.
                resources.forEach { res ->
                    res.bitmap?.recycle()
                }
            }

            fun String.getEVABitmap(): Bitmap {
                // The avatar is loaded synchronously on whatever thread the player calls setImage
                // from.
                return ImageUtil.loadUserAvatarSync(context, this)
            }
        })
    }

    /**
     * reset stops playback, clears the stop listener and makes the view INVISIBLE, so it still
     * keeps its layout space.
     */
    fun reset() {
        clearAnimation()
        stopPlay()
        onPlayStopListener = null
        playerController?.reset()
        visibility = View.INVISIBLE
    }

    fun release() {
        // release runs reset first so playback is stopped before the controller is detached and
        // released.
        reset()
        playerController?.detachAlphaView(this)
        playerController?.release()
    }
}
