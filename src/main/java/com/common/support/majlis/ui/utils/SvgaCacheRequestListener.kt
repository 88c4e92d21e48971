/*
 * Glide listener for SVGA resources that reports through onResult whether the URL loaded, true or
 * false, and logs each outcome under ImageUtil.logTag. On failure it also asks the given ImageUtil
 * instance to preload the SVGA URL.
 */
package com.common.support.majlis.ui.utils

import android.content.Context

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * SVGA缓存请求监听器
 */
internal class SvgaCacheRequestListener(
    private val onResult: (Boolean) -> Unit,
    private val util: ImageUtil,
    private val context: Context,
    private val imageUrl: String
) : RequestListener<com.dallenix.glide.SVGAResource> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<com.dallenix.glide.SVGAResource>?,
        isFirstResource: Boolean
    ): Boolean {
        logD(ImageUtil.logTag, SvgaLoadFailedLogMessage(imageUrl))
        // The result is reported before the preload is requested.
        onResult(false)
        util.preloadSVGAUrl(context, imageUrl)

        // True marks the failure handled, so Glide does no error handling on the target.
        return true
    }

    override fun onResourceReady(
        resource: com.dallenix.glide.SVGAResource?,
        model: Any?,
        target: Target<com.dallenix.glide.SVGAResource>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        logD(ImageUtil.logTag, SvgaResourceReadyLogMessage(imageUrl))
        onResult(true)
        // True keeps the resource from any target; only the boolean reaches the caller.
        return true
    }
}
