/*
 * Callbacks for a draggable view: touch-down, per-move deltas, absolute snap-animation positions,
 * taps, and which edge the snap settled on.
 */
package com.common.support.majlis.uikit.time

import android.view.MotionEvent

interface OnSlideFingerDragListener {
    /**按下*/
    fun onDown(downX:Float,downY:Float)
    /**拖动*/
    fun onDragging(dx:Float,dy:Float)
    /**拖动X-Y坐标*/
    fun onBoundsAnimX(xPosition:Float)
    fun onBoundsAnimY(yPosition:Float)

    fun onClick(event: MotionEvent)

    /**动画结束，移动到终点位置*/
    fun animToEndStatus() {}

    /**动画结束，恢复初始位置*/
    fun animToStartStatus() {}
}
