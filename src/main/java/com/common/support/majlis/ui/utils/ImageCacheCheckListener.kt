/*
 * Glide listener that reports through onResult whether an image loaded: true on success, false on
 * failure. On failure it also asks ImageUtil to preload the same URL with the stored context.
 */
package com.common.support.majlis.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 图片缓存检查监听器
 */
internal class ImageCacheCheckListener(
    private val onResult: (Boolean) -> Unit,
    private val context: Context,
    private val imageUrl: String
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onResult(true)
        // True tells Glide the event is handled, so no target receives the drawable.
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // The result is reported before the preload is started.
        onResult(false)
        // 预加载图片到本地
        ImageUtil.preloadUrl(context, imageUrl)
        // True also stops Glide from applying its error handling to the target.
        return true
    }
}
