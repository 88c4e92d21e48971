/*
 * Carries the image, message, hint, button and spacing settings of a tip or empty-state view as
 * one Serializable value, whose defaults are computed by color() and getDP() each time an instance
 * is built.
 */
package com.common.support.majlis.ui.widget.empty.bean

import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.getDP
import java.io.Serializable

/**
 * textColor defaults to a value returned by color(), while shadowColor defaults to the raw
 * resource id; the var fields can be reassigned after construction.
 */
data class TipContentBean(
    val imageRes: Int,
    val imgAlpha: Float = 1f,
    val text: String,
    val textColor: Int = color(R.color.majlis_FC125),
    val textHint: String,
    var hintTopMargin: Int = getDP(12),
    val backgroundColor: Int? = null,
    val shadowColor: Int = R.color.majlis_transparent,
    val btnContent: String,
    var btnBgRes: Int = 0,
    var btnTextColorRes: Int = 0,
    var btnTextStrokeColorRes: Int = 0,
    var btnTopMargin: Int = getDP(34),
    var drawableStart: Int = 0,
    var drawablePadding: Int = 0
) : Serializable
