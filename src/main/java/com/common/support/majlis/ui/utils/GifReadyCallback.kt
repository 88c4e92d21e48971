/*
 * Binds an action to one GifDrawable as a no-argument function, so the call can run later.
 */
package com.common.support.majlis.ui.utils

import com.bumptech.glide.load.resource.gif.GifDrawable

internal class GifReadyCallback(
    private val action: (GifDrawable) -> Unit,
    private val resource: GifDrawable
) : () -> Unit {
    override fun invoke() {
        action(resource)
    }
}
