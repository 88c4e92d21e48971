/*
 * A view callback that does nothing with the view it receives.
 */
package com.common.support.majlis.ui.utils

import android.view.View

internal object MajlisBubbleUtilLoadBubble4 : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
