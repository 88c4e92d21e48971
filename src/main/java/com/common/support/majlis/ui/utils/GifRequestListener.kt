/*
 * Glide listener for GIF requests that hands failure and success to ImageUtil, passing along the
 * caller's lambdas and the loaded GifDrawable.
 */
package com.common.support.majlis.ui.utils

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class GifRequestListener(
    private val onLoadFailed: () -> Unit,
    private val onResourceReady: (GifDrawable) -> Unit
) : RequestListener<GifDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // How and when onLoadFailed runs is left to ImageUtil; false keeps Glide's error handling.
        ImageUtil.dealWithLoadFailed(onLoadFailed)
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable?,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // A null resource returns false at once without calling ImageUtil, so onResourceReady
        // never sees null.
        ImageUtil.dealWithGifResourceReady(onResourceReady, resource ?: return false)
        return false
    }
}
