// Stand-in for ZoomPreviewPicture's com.previewlibrary.GPreviewBuilder: puts the images and options in an intent and starts the preview activity the app names.
package com.previewlibrary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.previewlibrary.enitity.IThumbViewInfo
import com.previewlibrary.view.BasePhotoFragment

class GPreviewBuilder private constructor(private val activity: Activity) {

    enum class IndicatorType { Dot, Number, None }

    private val intent = Intent()
    private var target: Class<out Activity>? = null

    fun to(className: Class<out Activity>, bundle: Bundle) = apply {
        target = className
        intent.putExtras(bundle)
    }

    fun setUserFragment(className: Class<out BasePhotoFragment>) = apply { intent.putExtra(KEY_FRAGMENT, className) }
    fun setSingleData(info: IThumbViewInfo) = apply { intent.putParcelableArrayListExtra(KEY_IMAGES, arrayListOf(info)) }
    fun setCurrentIndex(index: Int) = apply { intent.putExtra(KEY_POSITION, index) }
    fun setSingleFling(singleFling: Boolean) = apply { intent.putExtra(KEY_SINGLE_FLING, singleFling) }
    fun setFullscreen(fullscreen: Boolean) = apply { intent.putExtra(KEY_FULLSCREEN, fullscreen) }
    fun setIsScale(scale: Boolean) = apply { intent.putExtra(KEY_SCALE, scale) }
    fun setZoomable(zoomable: Boolean) = apply { intent.putExtra(KEY_ZOOMABLE, zoomable) }
    fun setIsRTL(rtl: Boolean) = apply { intent.putExtra(KEY_RTL, rtl) }
    fun setType(type: IndicatorType) = apply { intent.putExtra(KEY_TYPE, type) }

    fun start() {
        // Without to(), this stub throws, unlike ZoomPreviewPicture, which then starts its own
        // GPreviewActivity.
        activity.startActivity(intent.setClass(activity, checkNotNull(target) { "call to() first" }))
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(0, 0)
    }

    companion object {
        const val KEY_IMAGES = "imagePaths"
        const val KEY_POSITION = "position"
        const val KEY_FRAGMENT = "className"
        const val KEY_SINGLE_FLING = "isSingleFling"
        const val KEY_FULLSCREEN = "isFullscreen"
        const val KEY_SCALE = "isScale"
        const val KEY_ZOOMABLE = "isZoomable"
        const val KEY_RTL = "isRTL"
        const val KEY_TYPE = "type"

        @JvmStatic
        fun from(activity: Activity) = GPreviewBuilder(activity)

        @JvmStatic
        fun from(fragment: Fragment) = GPreviewBuilder(fragment.requireActivity())
    }
}
