/*
 * Gives the preview library's BasePhotoFragment a preview page that only supplies its own layout,
 * majlis_fragment_image_preview, inflated without attaching it to the container.
 */
package com.common.support.majlis.ui.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.ui.R
import com.previewlibrary.view.BasePhotoFragment

/**
 * @desc 图片预览Fragment
 */
internal class MajlisImagePreviewFragment : BasePhotoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.majlis_fragment_image_preview, container, false)

}
