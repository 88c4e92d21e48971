package com.common.support.majlis.core.data.request

/**
 * The welcome runway of a VIP level, the JSON "more info" of its special resource: background, decorations at
 * the start and in the middle, and the text margins.
 */
data class WelcomeRunwayResourceBean(
    val bgRes: SpecialResourceItemBean,
    val startDecorateRes: SpecialResourceItemBean,
    val centerDecorateRes: SpecialResourceItemBean,
    val textConfig: SpecialResourceTextItemBean,
)
