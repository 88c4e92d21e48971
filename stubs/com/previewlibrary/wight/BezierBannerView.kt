// Stand-in for ZoomPreviewPicture's com.previewlibrary.wight.BezierBannerView: a plain view (no page indicator drawing).
package com.previewlibrary.wight

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BezierBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
