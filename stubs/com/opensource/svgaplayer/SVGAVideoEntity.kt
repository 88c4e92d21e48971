// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity (not served): a decoded SVGA movie's size, frame rate, frame count, images and layers (their per-frame transforms are not kept: no rendering engine).
package com.opensource.svgaplayer

import android.graphics.Bitmap

class SVGARect(val x: Double, val y: Double, val width: Double, val height: Double)

class SVGAVideoEntity(
    val version: String,
    val videoSize: SVGARect,
    val FPS: Int,
    val frames: Int,
    val imageMap: Map<String, Bitmap>,
    /** Each layer's image key, bottom layer first. */
    val spriteKeys: List<String>,
)
