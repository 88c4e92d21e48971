/*
 * Glide view target that loads a Bitmap into any View and passes either the failure or the bitmap,
 * each with the bound view, to the two lambdas given at construction.
 */
package com.common.support.majlis.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

class BitmapViewTarget(
    view: View,
    private val onLoadFailed: (View) -> Unit,
    private val onResourceReady: (Bitmap, View) -> Unit
) : com.bumptech.glide.request.target.CustomViewTarget<View, Bitmap>(view) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        onLoadFailed.invoke(this.view)
    }

    /**
     * Clearing does nothing, so the lambdas get no notice when the loaded bitmap is released.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
    ) {
        onResourceReady(resource, this.view)
    }
}
