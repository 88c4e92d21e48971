/*
 * Turns an SVGA input stream into a Glide resource. It reads a cache key and a playback range from
 * the request options, parses the stream with a parser that is built on first use, and wraps the
 * result. If no tag is set, a timestamp is used as the key. Glide's original-size marker is passed
 * to the parser as 0, and an empty or inverted range is stored as 0 to 0.
 */
package com.dallenix.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.utils.log.LogUtils

import ijiami_majlis.s.s.s

import java.io.InputStream

class SVGAResourceStreamDecoder(
    val cachePath: String,
) : ResourceDecoder<InputStream, SVGAResource> {


    private val TAG = s.d(byteArrayOf(), "")

    /**
     * The parser is created on the first decode and reused for every later decode on this decoder
     * instance.
     */
    private val parser by lazy {
        createGlideSVGAParser()
    }

    /**
     * This accepts every stream whatever the options, so any InputStream Glide routes here is
     * decoded.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVGAResource> {
        val flag = options.get(SVGATAG)
        // A null or blank tag yields a key such as "1700000000000", so decodes without a tag never
        // share a key.
        val key = if (flag.isNullOrBlank()) System.currentTimeMillis().toString() else (options.get(SVGATAG) ?: "")
        val range = options.get(SVGARANGE)

        LogUtils.debug(
            TAG,
            s.d(byteArrayOf(), "") + source + s.d(byteArrayOf(), "") + width + s.d(byteArrayOf(), "") + height +
                    s.d(byteArrayOf(), "") + key + s.d(byteArrayOf(), "") + range
        )

        // Only the parser sees the 0 for SIZE_ORIGINAL; the resource keeps the raw width and
        // height.
        val w = if (width == Target.SIZE_ORIGINAL) 0 else width
        val h = if (height == Target.SIZE_ORIGINAL) 0 else height
        val entity = parser.decodeFromInputStream(source, cachePath, w, h, key)

        val cutStart = range?.first ?: 0
        val cutEnd = range?.second ?: 0

        // An empty or inverted range plays the whole animation
        if (cutStart <= 0 && cutEnd <= 0 || cutStart >= cutEnd) {
            return SVGAGlideResourceDelegate(SVGAResource(entity, 0, 0, key, width, height))
        }
        // For example (10, 40) reaches here unchanged, and so does (0, 5), because only both ends
        // being non-positive counts as empty.
        return SVGAGlideResourceDelegate(SVGAResource(entity, cutStart, cutEnd, key, width, height))
    }
}
