/*
 * Holds blur settings with defaults. foreColor defaults to a color resource id, not a color value.
 */
package com.common.support.majlis.uikit.blur

import com.common.support.majlis.ui.R

data class BlurModel(
        val scaleFactor: Int = 2,
        val radius: Int = 12,
        val foreColor: Int = R.color.majlis_uikit_blur_foreground,
        val foreResId: Int = 0,
        val marginTop: Int = 0
)
