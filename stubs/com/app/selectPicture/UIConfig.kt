// Stand-in for the in-house picture picker's com.app.selectPicture.UIConfig: the colours, icons and sizes of its screens.
package com.app.selectPicture

import android.graphics.drawable.Drawable

class UIConfig private constructor(val values: Map<String, Any?>) {

    class ConfigBuilder {
        private val values = HashMap<String, Any?>()
        private fun put(key: String, value: Any?) = apply { values[key] = value }

        fun commonTextColor(color: Int) = put("commonTextColor", color)
        fun commonDisableTextColor(color: Int) = put("commonDisableTextColor", color)
        fun commonPageBgColor(color: Int) = put("commonPageBgColor", color)
        fun titleBgColor(color: Int) = put("titleBgColor", color)
        fun albumTextColor(color: Int) = put("albumTextColor", color)
        fun albumDividerColor(color: Int) = put("albumDividerColor", color)
        fun cropBgColor(color: Int) = put("cropBgColor", color)
        fun cropFrameColor(color: Int) = put("cropFrameColor", color)
        fun cropDimmedLayerColor(color: Int) = put("cropDimmedLayerColor", color)
        fun previewTitleLeftIcon(res: Int) = put("previewTitleLeftIcon", res)
        fun previewTitleRightIcon(res: Int) = put("previewTitleRightIcon", res)
        fun titleLeftIcon(res: Int) = put("titleLeftIcon", res)
        fun cropTitleLeftIcon(res: Int) = put("cropTitleLeftIcon", res)
        fun cropTitleRightIcon(res: Int) = put("cropTitleRightIcon", res)
        fun cameraIcon(res: Int) = put("cameraIcon", res)
        fun imagePlaceholderIcon(res: Int) = put("imagePlaceholderIcon", res)
        fun font(res: Int) = put("font", res)
        fun titleArrow(up: Drawable?, down: Drawable?) = put("titleArrowUp", up).put("titleArrowDown", down)
        fun albumTextSize(size: Number) = put("albumTextSize", size)
        fun selectPictureTextSize(size: Number) = put("selectPictureTextSize", size)
        fun immersive(immersive: Boolean) = put("immersive", immersive)
        fun showLine(showLine: Boolean) = put("showLine", showLine)
        fun build() = UIConfig(values.toMap())
    }
}
