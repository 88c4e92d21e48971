/*
 * Glide target that wraps each loaded SVGAResource in a new SVGAAnimationDrawable tied to the
 * shared dynamicItem, puts it in the ImageView and starts it. When the load is cleared, the old
 * drawable is stopped and blanked before the placeholder takes its place.
 */
package com.dallenix.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGACallback2
import com.opensource.svgaplayer.SVGADynamicEntity

/**
 * Shows a loaded [SVGAResource] in an ImageView as an [SVGAAnimationDrawable] and starts it;
 * a failed load reports [SVGACallback2.onFailure].
 */
open class SVGAImageViewDrawableTarget @JvmOverloads constructor(
    view: ImageView,
    private val repeatCount: Int = 0,
    private val customCallback: SVGACallback2? = null,
    private val showLastFrame: Boolean = false
) : CustomViewTarget<ImageView, SVGAResource>(view) {

    /**
     * Lives as long as the target and is shared by every drawable it builds, so images set here
     * replace layers by key.
     */
    val dynamicItem = SVGADynamicEntity()

    override fun onResourceReady(resource: SVGAResource, transition: Transition<in SVGAResource>?) {
        val drawable = SVGAAnimationDrawable(resource, repeatCount, dynamicItem, customCallback, showLastFrame)
        view.setImageDrawable(drawable)
        // Started only after setImageDrawable has made the view the drawable's callback, so its
        // frame scheduling has a host.
        drawable.start()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(errorDrawable)
        customCallback?.onFailure()
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        (view.drawable as? SVGAAnimationDrawable)?.clear()
        view.setImageDrawable(placeholder)
    }
}
