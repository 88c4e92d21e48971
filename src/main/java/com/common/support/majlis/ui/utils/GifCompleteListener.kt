/*
 * Glide listener for GIF requests that runs an optional action when the GifDrawable is ready and
 * does nothing on failure.
 */
package com.common.support.majlis.ui.utils

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class GifCompleteListener(
    private val onCompleteAction: (() -> Unit)?
) : RequestListener<GifDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // False keeps Glide's own failure handling, such as showing the error drawable.
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable?,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        onCompleteAction?.invoke()
        // False lets Glide still hand the GifDrawable to the target once the action has run.
        return false
    }
}
