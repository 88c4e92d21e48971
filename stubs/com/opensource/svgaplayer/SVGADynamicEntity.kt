// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGADynamicEntity (not served): images and texts that replace an animation's layers by key, and the keys that answer clicks.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.text.StaticLayout

class SVGADynamicEntity {
    val dynamicImage = HashMap<String, Bitmap>()
    val dynamicStaticLayoutText = HashMap<String, StaticLayout>()
    val clickKeys = ArrayList<String>()

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImage[forKey] = bitmap
    }

    fun setDynamicText(layoutText: StaticLayout, forKey: String) {
        dynamicStaticLayoutText[forKey] = layoutText
    }

    fun setClickArea(clickKey: List<String>) {
        clickKeys.addAll(clickKey.filterNot { it in clickKeys })
    }
}
