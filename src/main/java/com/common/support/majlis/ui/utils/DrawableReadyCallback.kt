/*
 * Binds an action to one Drawable as a no-argument function, so the call can run later.
 */
package com.common.support.majlis.ui.utils

import android.graphics.drawable.Drawable

internal class DrawableReadyCallback(
    private val action: (Drawable) -> Unit,
    private val resource: Drawable
) : () -> Unit {
    override fun invoke() {
        action(resource)
    }
}
