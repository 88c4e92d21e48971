/*
 * An empty view callback; calling it has no effect.
 */
package com.common.support.majlis.ui.utils

import android.view.View

internal object MajlisBubbleUtilLoadBubbleByUrl1 : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
