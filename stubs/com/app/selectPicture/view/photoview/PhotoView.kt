// Stand-in for the in-house picture picker's com.app.selectPicture.view.photoview.PhotoView: a plain image view (no zoom).
package com.app.selectPicture.view.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr)
