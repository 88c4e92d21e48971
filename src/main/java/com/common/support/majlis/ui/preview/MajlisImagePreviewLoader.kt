/*
 * Loads preview images for the preview library through ImageUtil. A BaseFragment host shows its
 * loading indicator until a load callback runs. A failed load or a null drawable leaves a default
 * placeholder in the ImageView. The static and GIF paths share the same logic.
 */
package com.common.support.majlis.ui.preview

import android.content.Context
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.utils.ImageUtil
import com.previewlibrary.loader.IZoomMediaLoader
import com.previewlibrary.loader.MySimpleTarget

/**
 * @desc 图片预览加载器
 */
internal class MajlisImagePreviewLoader : IZoomMediaLoader {

    /**
     * Nothing is tracked per fragment, so stopping needs no cleanup.
     */
    override fun onStop(context: Fragment) {}

    /**
     * 默认加载图片的方式 内部载入的缩略图会显示为默认图
     * @param fragment 上下文
     * @param path  加载路径
     * @param imageView 加载到哪里
     */
    override fun displayImage(fragment: Fragment,
                              path: String,
                              imageView: ImageView,
                              simpleTarget: MySimpleTarget) {

        // Only a BaseFragment host has a loading indicator. Both callbacks below dismiss it, so it
        // ends whichever way the load finishes.
        if (fragment is BaseFragment) fragment.showLoading()

        // The first callback shows the default image. The second receives a drawable, and a null
        // drawable falls back to the same default.
        ImageUtil.setImageWithListener(imageView, path, 0, 0, {

            if (fragment is BaseFragment) fragment.dismissLoading()
            imageView.setImageResource(R.drawable.majlis_ic_image_preview_default)

        }) {

            if (fragment is BaseFragment) fragment.dismissLoading()
            if (it == null) {
                imageView.setImageResource(R.drawable.majlis_ic_image_preview_default)
            } else {
                imageView.setImageDrawable(it)
            }

        }

    }

    /**
     * 默认加载图片的方式
     * @param fragment 上下文
     * @param path  加载路径
     * @param imageView 加载到哪里
     */
    override fun displayGifImage(fragment: Fragment,
                                 path: String,
                                 imageView: ImageView,
                                 simpleTarget: MySimpleTarget) {

        // Same flow as displayImage, using the same ImageUtil call and placeholder.
        if (fragment is BaseFragment) fragment.showLoading()

        ImageUtil.setImageWithListener(imageView, path, 0, 0, {
            if (fragment is BaseFragment) fragment.dismissLoading()
            imageView.setImageResource(R.drawable.majlis_ic_image_preview_default)
        }) {
            if (fragment is BaseFragment) fragment.dismissLoading()
            if (it == null) {
                imageView.setImageResource(R.drawable.majlis_ic_image_preview_default)
            } else {
                imageView.setImageDrawable(it)
            }
        }

    }

    /**
     * No image cache is held here, so there is nothing to clear.
     */
    override fun clearMemory(c: Context) {

    }

}
