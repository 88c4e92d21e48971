/*
 * Glide target that shows each load outcome in one ImageView: the error drawable on failure, the
 * placeholder when cleared, the loaded drawable on success.
 */
package com.common.support.majlis.ui.utils.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class ImageViewTarget(private val imageView: ImageView) : CustomViewTarget<ImageView, Drawable>(imageView) {
    /**
     * A null error drawable leaves the view empty.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) = imageView.setImageDrawable(errorDrawable)
    override fun onResourceCleared(placeholder: Drawable?) = imageView.setImageDrawable(placeholder)
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = imageView.setImageDrawable(resource)
}
