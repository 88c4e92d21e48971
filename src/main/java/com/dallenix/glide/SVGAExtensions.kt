package com.dallenix.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder

/** Request options of SVGA loads, for the generated GlideRequest(s). */
object SVGAExtensions {

    /** The request already asks for [SVGAResource]; the decoder registered by [SVGAGlideEx] makes it. */
    @JvmStatic
    fun asSVGAResource(builder: RequestBuilder<SVGAResource>): RequestBuilder<SVGAResource> = builder

    /** Cache key of the movie, usually its url. */
    @JvmStatic
    fun setSVGATag(builder: RequestBuilder<Drawable>, tag: String): RequestBuilder<Drawable> = builder.set(SVGATAG, tag)

    /** Frames to play, start to end; (0, 0) plays all. */
    @JvmStatic
    fun setSVGARange(builder: RequestBuilder<Drawable>, range: Pair<Int, Int>): RequestBuilder<Drawable> =
        builder.set(SVGARANGE, range)
}
