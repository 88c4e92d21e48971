// Stand-in for ZoomPreviewPicture's com.previewlibrary.loader.MySimpleTarget: told when the image loader is done.
package com.previewlibrary.loader

import android.graphics.drawable.Drawable

interface MySimpleTarget {
    fun onResourceReady() {}
    fun onLoadFailed(errorDrawable: Drawable?) {}
}
