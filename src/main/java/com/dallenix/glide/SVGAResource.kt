package com.dallenix.glide

import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * A decoded SVGA movie as Glide hands it out: the [entity], the frame range to play
 * ([cutStart]..[cutEnd], both 0 for all of it), its cache [key] and the requested size.
 */
class SVGAResource(
    val entity: SVGAVideoEntity,
    val cutStart: Int,
    val cutEnd: Int,
    val key: String,
    val width: Int,
    val height: Int
)
