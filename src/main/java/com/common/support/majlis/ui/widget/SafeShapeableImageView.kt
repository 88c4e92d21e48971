/*
 * Shape-clipped image view whose drawing errors are caught and reported instead of escaping the
 * draw pass.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.CustomExceptionType
import com.google.android.material.imageview.ShapeableImageView
import ijiami_majlis.s.s.s

class SafeShapeableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    /**
     * Any Exception from super.onDraw is reported under the image-view exception type with its
     * message, or an empty string when the message is null, and it is not rethrown.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                CustomExceptionType.IMAGE_VIEW,
                s.d(byteArrayOf(), ""),
                e.message.orEmpty(),
            )
        }
    }
}
