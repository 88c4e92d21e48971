package com.common.support.majlis.uikit.time

import com.common.support.majlis.uikit.minimize.impl.CubicBezierInterpolator

/** The curve the chat slide-finger view settles with. */
class ChatCubicBezierInterpolator(x1: Float, y1: Float, x2: Float, y2: Float) :
    CubicBezierInterpolator(x1, y1, x2, y2) {

    companion object {
        @JvmField
        val DEFAULT = ChatCubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f)
    }
}
