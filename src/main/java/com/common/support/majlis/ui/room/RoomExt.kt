/*
 * Wraps text in Unicode directional marks via BidiFormatter, as right-to-left or left-to-right per
 * isRtl, which defaults to the layout direction.
 */
package com.common.support.majlis.ui.room

import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import com.common.support.majlis.ui.widget.isRtlLayout

fun CharSequence.formatBidiText(isRtl: Boolean = isRtlLayout()): CharSequence {
    return BidiFormatter.getInstance().unicodeWrap(this, if (isRtl) TextDirectionHeuristicsCompat.RTL else TextDirectionHeuristicsCompat.LTR)
}
