// Stand-in for ZoomPreviewPicture's com.previewlibrary.view.BasePhotoFragment: shows its image (argument KEY_ITEM) in the first image view of the app's layout through the app's loader (ZoomMediaLoader).
package com.previewlibrary.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.previewlibrary.ZoomMediaLoader
import com.previewlibrary.enitity.IThumbViewInfo
import com.previewlibrary.loader.MySimpleTarget

open class BasePhotoFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val info = arguments?.getParcelable<IThumbViewInfo>(KEY_ITEM) ?: return
        val imageView = firstImageView(view) ?: return
        val loader = ZoomMediaLoader.getInstance().getLoader() ?: return
        val target = object : MySimpleTarget {}
        if (info.url.lowercase().endsWith(".gif")) loader.displayGifImage(this, info.url, imageView, target)
        else loader.displayImage(this, info.url, imageView, target)
    }

    override fun onStop() {
        ZoomMediaLoader.getInstance().getLoader()?.onStop(this)
        super.onStop()
    }

    override fun onDestroy() {
        context?.let { ZoomMediaLoader.getInstance().getLoader()?.clearMemory(it) }
        super.onDestroy()
    }

    private fun firstImageView(view: View): ImageView? = when (view) {
        is ImageView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstImageView(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        const val KEY_ITEM = "key_item"

        /** The app's fragment class for one image, as the preview activity creates it. */
        @JvmStatic
        fun getInstance(fragmentClass: Class<out BasePhotoFragment>, item: IThumbViewInfo): BasePhotoFragment =
            fragmentClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                .apply { arguments = bundleOf(KEY_ITEM to item) }
    }
}
