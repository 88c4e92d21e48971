package com.common.support.majlis.ui.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.uikit.NinePatchBuilder
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread

import java.util.WeakHashMap

/**
 * Chat bubbles: a bubble image is stretched as a nine-patch behind the message, its corners
 * (the config's paddings, in design dp of a [BubbleConfig.bubbleWidth] x [BubbleConfig.bubbleHeight] image) kept.
 */
object MajlisBubbleUtil {

    private val logTag = "MajlisBubbleUtil"

    /** Which way the bubble's tail points, when the caller decides rather than the layout. */
    enum class ManualConfig { LTR, RTL }

    data class BubbleConfig(
        val bubbleWidth: Int,
        val bubbleHeight: Int,
        val paddingLeft: Int,
        val paddingTop: Int,
        val paddingRight: Int,
        val paddingBottom: Int,
        val autoMirror: Boolean = true,
        val manualConfig: ManualConfig? = null
    ) {
        companion object {
            /** Room to leave above and below a message for the bubble's edges, px. */
            val spaceHeight: Int get() = getDP(16)

            fun createDefault(autoMirror: Boolean = true, manualConfig: ManualConfig? = null) =
                BubbleConfig(120, 48, 24, 16, 24, 16, autoMirror, manualConfig)
        }
    }

    /** The config of room message bubbles. */
    val bubbleConfig = BubbleConfig.createDefault()

    private val originalBackgrounds = WeakHashMap<View, Drawable?>()

    /** A room message's bubble; without one the view keeps the background its layout gave it. */
    fun loadRoomBubble(view: View, bubbleInfo: BubbleModel?) {
        if (!originalBackgrounds.containsKey(view)) originalBackgrounds[view] = view.background
        val url = bubbleInfo?.takeIf { it.isEffective() }?.url
        val restore: (View) -> Unit = { it.background = originalBackgrounds[it] }
        if (url == null) {
            restore(view)
            return
        }
        loadBitmap(view, url, restore) { bitmap, v -> loadBubbleByBitmap(v, bitmap, bubbleConfig) }
    }

    /** A bubble shown on its own, as in the store. */
    fun loadBubble(view: View, url: String) {
        if (url.isEmpty()) return
        loadBitmap(view, url, MajlisBubbleUtilLoadBubbleByUrl1, MajlisBubbleUtilLoadBubble3(view, BubbleConfig.createDefault(), MajlisBubbleUtilLoadBubble4))
    }

    /**
     * A chat message's bubble, or [firstLayer] when there is none or it fails. [listener] hears
     * whether the bubble itself shows; [originalPath] runs when there is no bubble to load;
     * [finalResult] runs once the background is settled.
     */
    fun loadBubble(
        view: View,
        bubbleInfo: BubbleModel?,
        @DrawableRes firstLayer: Int,
        bubbleConfig: BubbleConfig,
        loadFirstLayer: Boolean = true,
        listener: (Boolean) -> Unit = {},
        originalPath: () -> Unit = {},
        finalResult: () -> Unit = {}
    ) {
        if (loadFirstLayer) view.setBackgroundResource(firstLayer)
        val url = bubbleInfo?.takeIf { it.isEffective() }?.url
        if (url == null) {
            view.setBackgroundResource(firstLayer)
            listener(false)
            originalPath()
            finalResult()
            return
        }
        loadBubble(view, url, firstLayer, firstLayer, bubbleConfig,
            onLoadSucceed = { listener(true); finalResult() },
            onLoadFailed = { listener(false); finalResult() })
    }

    /** Bubble from [url]; on failure the default pair of drawables, then [onLoadFailed]. */
    fun loadBubble(
        view: View,
        url: String,
        @DrawableRes drawableNormalRes: Int,
        @DrawableRes drawableNinePatchRes: Int,
        config: BubbleConfig,
        onLoadSucceed: (View) -> Unit = MajlisBubbleUtilLoadBubble4,
        onLoadFailed: (View) -> Unit = MajlisBubbleUtilLoadBubble4
    ) {
        logD(logTag, MajlisBubbleUtilLoadBubble1(url))
        loadBitmap(
            view, url,
            MajlisBubbleUtilLoadBubble2(drawableNormalRes, drawableNinePatchRes, view, config, onLoadFailed),
            MajlisBubbleUtilLoadBubble3(view, config, onLoadSucceed)
        )
    }

    /** The built-in bubble [drawableNinePatchRes] stretched like a downloaded one; [drawableNormalRes] as is if that fails. */
    fun loadDefaultBubble(
        @DrawableRes drawableNormalRes: Int,
        @DrawableRes drawableNinePatchRes: Int,
        view: View,
        config: BubbleConfig,
        onLoadFailed: (View) -> Unit
    ) {
        logD(logTag, MajlisBubbleUtilLoadDefaultBubble3)
        val failed: (View) -> Unit = {
            MajlisBubbleUtilLoadDefaultBubble1(view, drawableNormalRes).invoke(it)
            onLoadFailed(it)
        }
        if (drawableNinePatchRes == 0) {
            failed(view)
            return
        }
        runCatching {
            Glide.with(view).asBitmap().load(drawableNinePatchRes)
                .into(MajlisBubbleUtilLoadBubble5(view, failed, MajlisBubbleUtilLoadDefaultBubble2(view, config)))
        }.onFailure { failed(view) }
    }

    /** Sets [bitmap] as [view]'s background, stretched by [config]. */
    fun loadBubbleByBitmap(
        view: View,
        bitmap: Bitmap,
        config: BubbleConfig,
        onLoadSucceed: (View) -> Unit = MajlisBubbleUtilLoadBubble4
    ) {
        runOnUiThread {
            val source = if (config.manualConfig == ManualConfig.RTL) mirror(bitmap) else bitmap
            val scaleX = source.width.toFloat() / config.bubbleWidth
            val scaleY = source.height.toFloat() / config.bubbleHeight
            val left = (config.paddingLeft * scaleX).toInt()
            val top = (config.paddingTop * scaleY).toInt()
            val chunk = NinePatchBuilder(source.width, source.height)
                .addXRegion(left, (source.width - left - (config.paddingRight * scaleX).toInt()).coerceAtLeast(1))
                .addYRegion(top, (source.height - top - (config.paddingBottom * scaleY).toInt()).coerceAtLeast(1))
                .buildChunk()
            view.background = NinePatchDrawable(view.resources, source, chunk, Rect(), null).apply {
                isAutoMirrored = config.autoMirror && config.manualConfig == null
            }
            onLoadSucceed(view)
        }
    }

    private fun mirror(bitmap: Bitmap): Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { preScale(-1f, 1f) }, true)

    private fun loadBitmap(view: View, url: String, onLoadFailed: (View) -> Unit, onReady: (Bitmap, View) -> Unit) {
        runCatching {
            Glide.with(view).asBitmap().load(url).into(MajlisBubbleUtilLoadBubble5(view, onLoadFailed, onReady))
        }.onFailure {
            logE(logTag, it)
            onLoadFailed(view)
        }
    }
}
