package com.common.support.majlis.ui.base

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.bean.SpanArg
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.utils.buildSpannableTextWithImageAndColor
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.SymbolReplace

/**
 * 创建房间的提示弹框
 */
fun createRoomTipDialog(
    createDiamond: Long,
    activity: FragmentActivity,
    callBack: (() -> Unit)? = null
) {
    val string = activity.buildSpannableTextWithImageAndColor(
        R.string.majlis_12500002,
        SpanArg.ImageSpanArg(
            SymbolReplace.DIAMOND
        ) { ImageUtil.getDiamondBitmap(activity, 18.getDP()) },
        SpanArg.TextSpanArg(createDiamond.toString(), R.color.majlis_FC166)
    )

    TipsDialog.Builder()
        .setLeftBtn(R.string.majlis_200605.string())
        .setRightBtn(
            R.string.majlis_common_confirm.string()
        ) {
            callBack?.invoke()
        }
        .setContent(string).buildAndShow(activity)
}
