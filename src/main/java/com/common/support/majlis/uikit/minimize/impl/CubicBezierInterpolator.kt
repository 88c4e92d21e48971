package com.common.support.majlis.uikit.minimize.impl

import android.view.animation.Interpolator

/**
 * Timing curve of a cubic Bezier from (0,0) to (1,1) through ([x1],[y1]) and ([x2],[y2]).
 */
open class CubicBezierInterpolator(
    private val x1: Float, private val y1: Float,
    private val x2: Float, private val y2: Float
) : Interpolator {

    override fun getInterpolation(input: Float): Float {
        if (input <= 0f) return 0f
        if (input >= 1f) return 1f
        // solve x(t) = input by bisection, then return y(t)
        var low = 0f
        var high = 1f
        var t = input
        repeat(24) {
            t = (low + high) / 2
            if (bezier(t, x1, x2) < input) low = t else high = t
        }
        return bezier(t, y1, y2)
    }

    private fun bezier(t: Float, p1: Float, p2: Float): Float {
        val u = 1 - t
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t
    }

    companion object {
        /** The standard "ease" curve. */
        @JvmField
        val DEFAULT = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f)
    }
}
