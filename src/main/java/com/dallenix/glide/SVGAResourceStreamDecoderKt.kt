/*
 * Glide memory options that carry the SVGA key (default empty) and the play range (default 0 to 0)
 * to the decoder.
 */
@file:JvmName("SVGAResourceStreamDecoderKt")

package com.dallenix.glide

import com.bumptech.glide.load.Option

import ijiami_majlis.s.s.s

val SVGATAG: Option<String> = Option.memory(s.d(byteArrayOf(), ""), "")
val SVGARANGE: Option<Pair<Int, Int>> = Option.memory(s.d(byteArrayOf(), ""), (0 to 0))
