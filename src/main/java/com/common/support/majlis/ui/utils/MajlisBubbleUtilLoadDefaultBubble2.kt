/*
 * For a ready bitmap, this passes the captured view, the bitmap and the config to
 * loadBubbleByBitmap without a success callback; the target argument is ignored.
 */
package com.common.support.majlis.ui.utils

import android.graphics.Bitmap
import android.view.View

internal class MajlisBubbleUtilLoadDefaultBubble2(
    private val view: View,
    private val config: MajlisBubbleUtil.BubbleConfig
) : (Bitmap, View) -> Unit {
    override fun invoke(resource: Bitmap, target: View) {
        MajlisBubbleUtil.loadBubbleByBitmap(view, resource, config)
    }
}
