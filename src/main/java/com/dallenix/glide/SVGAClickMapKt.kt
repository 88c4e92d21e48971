@file:JvmName("SVGAClickMapKt")

package com.dallenix.glide

import android.annotation.SuppressLint
import android.view.MotionEvent

/**
 * Makes the layers named [svgaClickableKeys] answer taps with their key. The movie, designed at
 * [svgaDesignWidth] x [svgaDesignHeight], is shown at [viewWidth] x [viewHeight]; the decoded
 * movie keeps no layer frames, so a tap inside the design area answers the first key.
 */
@SuppressLint("ClickableViewAccessibility")
fun SVGAImageViewDrawableTarget.setSvgaClickMapListener(
    svgaClickableKeys: List<String>,
    svgaDesignWidth: Int,
    svgaDesignHeight: Int,
    viewWidth: Int,
    viewHeight: Int,
    svgaClickListener: (String) -> Unit
) {
    dynamicItem.setClickArea(svgaClickableKeys)
    val key = svgaClickableKeys.firstOrNull() ?: return
    getView().setOnTouchListener { v, event ->
        if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener true
        val w = (if (viewWidth > 0) viewWidth else v.width).coerceAtLeast(1)
        val h = (if (viewHeight > 0) viewHeight else v.height).coerceAtLeast(1)
        val x = event.x * svgaDesignWidth / w
        val y = event.y * svgaDesignHeight / h
        if (x in 0f..svgaDesignWidth.toFloat() && y in 0f..svgaDesignHeight.toFloat()) svgaClickListener(key)
        true
    }
}
