// Stand-in for ZoomPreviewPicture's com.previewlibrary.ZoomMediaLoader: holds the app's image loader.
package com.previewlibrary

import com.previewlibrary.loader.IZoomMediaLoader

class ZoomMediaLoader private constructor() {
    private var loader: IZoomMediaLoader? = null

    fun init(loader: IZoomMediaLoader) {
        this.loader = loader
    }

    /**
     * Before init this stub gives null, unlike ZoomPreviewPicture, which throws a
     * NullPointerException.
     */
    fun getLoader(): IZoomMediaLoader? = loader

    companion object {
        private val INSTANCE = ZoomMediaLoader()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
