/*
 * Abstract FrameLayout for the floating content; MinimizeDragHelper calls the three status methods
 * while dragging and after snapping to an edge.
 */
package com.common.support.majlis.uikit.minimize.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseMinimizeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setOnLeftStatus()
    abstract fun setOnRightStatus()
    abstract fun setMovingStatus()
    abstract fun startAnimation()
    abstract fun stopAnimation()

}
