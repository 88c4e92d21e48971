// Stand-in for ZoomPreviewPicture's com.previewlibrary.wight.PhotoViewPager: a plain ViewPager.
package com.previewlibrary.wight

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class PhotoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
