package com.common.support.majlis.ui.widget.unique_id

import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.MajlisSVGAImageView

/**
 * Images and animations of a premium ("unique") id: a level badge, a light behind the digits,
 * a decoration in front of them, and one image per digit.
 */
object UniqueIdResUtils {

    private const val ASSET_ROOT = "file:///android_asset/"

    private val digitRes = intArrayOf(
        R.drawable.majlis_ic_recreation_lucky_number_number_0,
        R.drawable.majlis_ic_recreation_lucky_number_number_1,
        R.drawable.majlis_ic_recreation_lucky_number_number_2,
        R.drawable.majlis_ic_recreation_lucky_number_number_3,
        R.drawable.majlis_ic_recreation_lucky_number_number_4,
        R.drawable.majlis_ic_recreation_lucky_number_number_5,
        R.drawable.majlis_ic_recreation_lucky_number_number_6,
        R.drawable.majlis_ic_recreation_lucky_number_number_7,
        R.drawable.majlis_ic_recreation_lucky_number_number_8,
        R.drawable.majlis_ic_recreation_lucky_number_number_9,
    )

    private fun levelAsset(kind: String, level: UniqueIdLevelType): String =
        if (level == UniqueIdLevelType.NONE) "" else "${ASSET_ROOT}majlis_unique_id_${kind}_lv${level.value}.svga"

    fun showIdIconByUniqueIdLevel(view: MajlisSVGAImageView, level: UniqueIdLevelType) {
        val badge = levelAsset("badge", level)
        if (badge.isEmpty()) view.clear() else view.setAnimation(badge)
    }

    fun getBgLightAnimNameByUniqueIdLevel(level: UniqueIdLevelType): String = levelAsset("bg", level)

    fun getFrontIdNumAnim(level: UniqueIdLevelType): String = levelAsset("front", level)

    @Suppress("UNUSED_PARAMETER")
    fun getIdImgRes(digit: Int, level: UniqueIdLevelType): Int = digitRes[digit.coerceIn(0, 9)]

    /** Width of one digit drawn [height] px high; "1" is narrower than the others. */
    fun getIdEachWight(height: Int, digit: Int): Int = (height * if (digit == 1) 0.45f else 0.65f).toInt()
}
