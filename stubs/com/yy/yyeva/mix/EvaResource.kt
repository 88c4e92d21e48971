// Stand-in for YYEVA's com.yy.yyeva.mix.EvaResource (not served): one dynamic element to fill, by tag, with an image or a text.
package com.yy.yyeva.mix

import android.graphics.Bitmap
import android.graphics.Typeface

class EvaResource(val id: Int, val tag: String, val type: String) {
    var bitmap: Bitmap? = null
    var fitType: EvaSrc.FitType = EvaSrc.FitType.CENTER_FULL
    internal var textValue: String? = null
    internal var typeface: Typeface? = null

    fun setText(text: String) {
        textValue = text
    }

    fun setTypeFace(typeface: Typeface?) {
        this.typeface = typeface
    }
}
