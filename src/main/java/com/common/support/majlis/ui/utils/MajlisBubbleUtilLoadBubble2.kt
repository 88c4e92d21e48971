/*
 * When called, this ignores its argument and posts a default-bubble load for the captured view on
 * the UI thread. It passes the normal and nine-patch resource IDs, the config and the failure
 * callback.
 */
package com.common.support.majlis.ui.utils

import android.view.View
import com.common.support.utils.runOnUiThread

internal class MajlisBubbleUtilLoadBubble2(
    private val drawableNormalRes: Int,
    private val drawableNinePatchRes: Int,
    private val view: View,
    private val config: MajlisBubbleUtil.BubbleConfig,
    private val onLoadFailed: (View) -> Unit
) : (View) -> Unit {
    /**
     * The v argument is unused; only the view captured at construction is restyled.
     */
    override fun invoke(v: View) {
        runOnUiThread {
            MajlisBubbleUtil.loadDefaultBubble(
                drawableNormalRes,
                drawableNinePatchRes,
                view,
                config, onLoadFailed
            )
        }
    }
}
