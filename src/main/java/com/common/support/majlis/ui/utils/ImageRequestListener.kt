/*
 * Glide listener for Drawable requests that hands failure and success to ImageUtil, passing along
 * the caller's lambdas and the loaded Drawable.
 */
package com.common.support.majlis.ui.utils

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageRequestListener(
    private val onLoadFailed: () -> Unit,
    private val onResourceReady: (Drawable) -> Unit
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // How and when onLoadFailed runs is left to ImageUtil; false keeps Glide's error handling.
        ImageUtil.dealWithLoadFailed(onLoadFailed)
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // A null resource returns false at once without calling ImageUtil, so onResourceReady
        // never sees null.
        ImageUtil.dealWithResourceReady(onResourceReady, resource ?: return false)
        return false
    }
}
