/*
 * Runs when a bitmap is ready. It passes the bitmap, the captured view, the config and the success
 * callback to MajlisBubbleUtil.loadBubbleByBitmap and ignores the view it is given.
 */
package com.common.support.majlis.ui.utils

import android.graphics.Bitmap
import android.view.View

internal class MajlisBubbleUtilLoadBubble3(
    private val view: View,
    private val config: MajlisBubbleUtil.BubbleConfig,
    private val onLoadSucceed: (View) -> Unit
) : (Bitmap, View) -> Unit {
    override fun invoke(bitmap: Bitmap, v: View) {
        MajlisBubbleUtil.loadBubbleByBitmap(
            view,
            bitmap,
            config, onLoadSucceed
        )
    }
}
