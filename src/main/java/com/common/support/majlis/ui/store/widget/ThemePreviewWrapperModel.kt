/*
 * Wraps either store goods or bag goods in one model so the theme preview can render both kinds.
 * Each secondary constructor picks the image: the small icon (or imageSmall) when it has a GIF
 * suffix, else the full background image. Fields the source lacks are filled with zero or empty
 * values.
 */
package com.common.support.majlis.ui.store.widget

import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.type.ResourceSuffixType

/*
* 数据兼容
* 1、背包中 id = 0 表示默认背景
* 2、getType == 2 表示活动商品
*/
data class ThemePreviewWrapperModel(
    val bagShow: Boolean,
    val id: Long,
    val bgImg: String,//资源为动图时使用动图，否则使用背景图
    val period: Long,
    val price: Long,
    val getType: Int,//获取类型，2.活动商品
    val coinType: Int,
    val activityUrl: String,
    val jumpType: Int,
    val animationName: String,
    val animationUrl: String,
    val useStat: Boolean ,
    val imageSmall : String =""
) {
    /**
     * Store goods carry no animation URL or use state, so animationUrl stays empty and useStat
     * false.
     */
    constructor(proto: StoreGoodsModel) : this(
        bagShow = false,
        id = proto.id,
        bgImg = if (ResourceSuffixType.isGifSuffix(proto.icon)) proto.icon else proto.bgImg,
        period = proto.period,
        price = proto.price,
        getType = proto.getType,
        coinType = proto.coinType,
        activityUrl = proto.activityUrl,
        jumpType = proto.jumpType,
        animationName = proto.animationName,
        animationUrl = "",
        useStat = false
    )

    /**
     * Bag items map expired onto period and have no price, so getType stays 0 and isActivityGoods
     * returns false for them.
     */
    constructor(proto: BagGoodsModel) : this(
        bagShow = true,
        id = proto.id,
        bgImg = if (ResourceSuffixType.isGifSuffix(proto.imageSmall)) proto.imageSmall else proto.image,
        period = proto.expired,
        price = 0L,
        getType = 0,
        coinType = 0,
        activityUrl = "",
        jumpType = 0,
        animationName = proto.animationName,
        animationUrl = proto.animationUrl,
        useStat = proto.useStatus,
        imageSmall = proto.imageSmall
    )

    fun isActivityGoods():Boolean {
        return getType == 2
    }
}
