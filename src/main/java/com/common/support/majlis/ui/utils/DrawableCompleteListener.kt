/*
 * Glide listener for Drawable requests that runs an optional action when a resource is ready and
 * does nothing on failure.
 */
package com.common.support.majlis.ui.utils

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class DrawableCompleteListener(
    private val onCompleteAction: (() -> Unit)?
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // False lets Glide go on with its own failure handling, such as the error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        onCompleteAction?.invoke()
        // False lets Glide still set the drawable on the target, after the action has run.
        return false
    }
}
