// Stand-in for ZoomPreviewPicture's com.previewlibrary.wight.SmoothImageView: a plain image view (no zoom-in animation).
package com.previewlibrary.wight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SmoothImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
