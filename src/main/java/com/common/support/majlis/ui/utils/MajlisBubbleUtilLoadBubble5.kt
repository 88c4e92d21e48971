/*
 * Glide target that loads a Bitmap for a view and sends the result to two callbacks. On failure
 * the callback gets the view; on success it gets the bitmap and the view.
 */
package com.common.support.majlis.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class MajlisBubbleUtilLoadBubble5(
    private val view: View,
    private val onLoadFailed: (View) -> Unit,
    private val onResourceReady: (resource: Bitmap, target: View) -> Unit
) : CustomViewTarget<View, Bitmap>(view) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        onLoadFailed.invoke(view)
    }

    /**
     * The transition is ignored, so the bitmap is handed over without animation.
     */
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        onResourceReady.invoke(bitmap, view)
    }

    /**
     * Left empty, so this target does not change the view when Glide clears the resource.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
    }
}
