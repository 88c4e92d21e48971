/*
 * Sets the captured view's background to drawableNormalRes, ignoring the view that is passed in.
 */
package com.common.support.majlis.ui.utils

import android.view.View

internal class MajlisBubbleUtilLoadDefaultBubble1(
    private val view: View,
    private val drawableNormalRes: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        view.setBackgroundResource(drawableNormalRes)
    }
}
