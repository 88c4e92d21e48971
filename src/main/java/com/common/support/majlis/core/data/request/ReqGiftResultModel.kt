/*
 * Turns the server's gift list response into three Parcelable lists of GiftModel plus a week-star
 * rank flag. None of the three lists is ever null.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

/**
 * Description：从服务端返回的
 */
@Keep
@Parcelize
data class ReqGiftResultModel(
    /**
     * classicGiftList：普通礼物列表
     */
    val classicGiftList: List<GiftModel>,

    /**
     * memberGiftList：会员礼物列表
     */
    val memberGiftList: List<GiftModel>,

    /**
     * vipGiftList：VIP用户礼物列表
     */
    val vipGiftList: List<GiftModel>,

    /**
     * 是否显示周星排行榜
     */
    val showWeekStarRank: Boolean,
) : Parcelable {
    /**
     * propList, levelPropList and vipPropList fill the classic, member and VIP lists. Null entries
     * are dropped, so [a, null, b] gives two GiftModels, and a null list gives an empty one.
     */
    constructor(data: HttpApiWebExtraProto.PropListResp) : this(
        classicGiftList = data.propListList?.filterNotNull()?.map { GiftModel(it) } ?: emptyList(),
        memberGiftList = data.levelPropListList?.filterNotNull()?.map { GiftModel(it) } ?: emptyList(),
        vipGiftList = data.vipPropListList?.filterNotNull()?.map { GiftModel(it) } ?: emptyList(),
        showWeekStarRank = data.showWeekStarRank
    )
}
