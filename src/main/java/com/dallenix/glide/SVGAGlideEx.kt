package com.dallenix.glide

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry

import java.io.InputStream

object SVGAGlideEx {

    /** Lets Glide decode SVGA files (from the net, files, assets or its disk cache) into [SVGAResource]. */
    @Suppress("UNUSED_PARAMETER")
    fun register(glide: Glide, registry: Registry, cachePath: String) {
        registry.append(InputStream::class.java, SVGAResource::class.java, SVGAResourceStreamDecoder(cachePath))
    }
}
