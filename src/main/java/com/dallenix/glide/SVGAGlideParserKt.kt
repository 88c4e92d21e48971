@file:JvmName("SVGAGlideParserKt")

package com.dallenix.glide

import com.opensource.svgaplayer.SVGAParser

/** The parser the stream decoder turns SVGA files into movies with. */
fun createGlideSVGAParser(): SVGAParser = SVGAParser()
