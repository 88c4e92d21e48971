package com.dallenix.glide

import com.bumptech.glide.load.engine.Resource

/** Glide's handle on an [SVGAResource]; its size is what the movie's images take. */
class SVGAGlideResourceDelegate(private val resource: SVGAResource) : Resource<SVGAResource> {

    override fun getResourceClass(): Class<SVGAResource> = SVGAResource::class.java

    override fun get(): SVGAResource = resource

    override fun getSize(): Int = resource.entity.imageMap.values.sumOf { it.allocationByteCount }.coerceAtLeast(1)

    override fun recycle() {
        // bitmaps may still be drawn by a view that holds the movie; the GC frees them
    }
}
