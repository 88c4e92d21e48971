@file:JvmName("TipContentBeanFactory")

package com.common.support.majlis.ui.widget.empty.bean

import com.common.support.majlis.ui.R
import com.common.support.utils.color

/**
 * Builds a [TipContentBean] from the names the tip config table uses: a title and a hint
 * line under the image, a button and its colours ([buttonTxtColor1]: its text shadow);
 * [topMargin] is the image's alpha.
 */
fun TipContentBean(
    images: Int,
    topMargin: Float = 1f,
    title: String,
    tipTxt: String,
    tipTxtColor: Int = color(R.color.majlis_FC125),
    buttonTxt: String,
    buttonTxtColor: Int = 0,
    buttonFrameColor: Int = 0,
    buttonBackgroundRes: Int = 0,
    buttonTxtColor1: Int = R.color.majlis_transparent
): TipContentBean = TipContentBean(
    imageRes = images,
    imgAlpha = topMargin,
    text = title,
    textColor = tipTxtColor,
    textHint = tipTxt,
    btnContent = buttonTxt,
    btnBgRes = buttonBackgroundRes,
    btnTextColorRes = buttonTxtColor,
    btnTextStrokeColorRes = buttonFrameColor,
    shadowColor = buttonTxtColor1
)
