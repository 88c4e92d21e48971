/*
 * Keyed span descriptions: either an image span whose Bitmap is built from a Context when
 * requested, or a text span with an optional color resource.
 */
package com.common.support.majlis.core.data.bean

import android.content.Context
import android.graphics.Bitmap

sealed class SpanArg(open val key: String) {

    data class ImageSpanArg(
        override val key: String, val imageProvider: (Context) -> Bitmap
    ) : SpanArg(key)

    data class TextSpanArg(
        override val key: String, @androidx.annotation.ColorRes val colorResId: Int? = null
    ) : SpanArg(key)

}
