/*
 * Opens a full-screen preview of a single image from a tapped view. The two public overloads
 * differ only in whether the host is an Activity or a Fragment; each wraps that host in a
 * GPreviewBuilder and passes everything on to the private overload. That overload records the
 * view's on-screen rectangle and the requested size in a MajlisImagePreviewInfo, then starts
 * MajlisImagePreviewActivity with MajlisImagePreviewFragment as its page.
 */
package com.common.support.majlis.ui.preview

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.ScreenUtils
import com.previewlibrary.GPreviewBuilder

object MajlisImagePreviewUtils {

    /**
     * The size defaults are read from ScreenUtils on each call, so the preview fills the current
     * screen unless the caller passes other values.
     */
    fun showPreviewImage(
        splash: Activity,
        clickView: View,
        url: String,
        zoomable: Boolean = false,
        previewWidth: Int = ScreenUtils.getScreenWidth(),
        previewHeight: Int = ScreenUtils.getScreenHeight()
    ) {
        showPreviewImage(
            GPreviewBuilder.from(splash),
            clickView, url, zoomable, previewWidth, previewHeight
        )
    }

    fun showPreviewImage(
        splash: Fragment,
        clickView: View,
        url: String,
        zoomable: Boolean = false,
        previewWidth: Int = ScreenUtils.getScreenWidth(),
        previewHeight: Int = ScreenUtils.getScreenHeight()
    ) {
        showPreviewImage(
            GPreviewBuilder.from(splash),
            clickView, url, zoomable, previewWidth, previewHeight
        )
    }

    private fun showPreviewImage(
        builder: GPreviewBuilder,
        clickView: View,
        url: String,
        zoomable: Boolean,
        previewWidth: Int, previewHeight: Int
    ) {
        val rect = Rect()
        // Fills rect with the visible part of the tapped view in global coordinates, and these
        // become the image's bounds.
        clickView.getGlobalVisibleRect(rect)
        val mPreviewImageInfo = MajlisImagePreviewInfo(url).apply {
            setBounds(rect)
            width = previewWidth
            height = previewHeight
        }
        // With only one image, the index is fixed at 0 and the indicator is turned off; the RTL
        // flag follows the current layout direction.
        builder
            .to(
                MajlisImagePreviewActivity::class.java,
                Bundle()
            )
            .setUserFragment(MajlisImagePreviewFragment::class.java)
            .setSingleData(mPreviewImageInfo)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setFullscreen(true)
            .setIsScale(true)
            .setZoomable(zoomable)
            .setIsRTL(isRtlLayout())
            .setType(GPreviewBuilder.IndicatorType.None)
            .start()
    }
}
