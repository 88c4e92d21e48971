/*
 * Creates a CommonWebView whose third argument is a system resource id looked up by name on each
 * construction; getIdentifier yields 0 when nothing matches.
 */
package com.common.support.majlis.ui.web

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet

import com.common.support.webview.ui.CommonWebView

import ijiami_majlis.s.s.s

class MajlisWebView @JvmOverloads constructor(
    private val mContext: Context,
    private val attrs: AttributeSet? = null
) : CommonWebView(mContext, attrs, Resources.getSystem().getIdentifier(s.d(byteArrayOf(), ""), s.d(byteArrayOf(), ""), s.d(byteArrayOf(), "")))
