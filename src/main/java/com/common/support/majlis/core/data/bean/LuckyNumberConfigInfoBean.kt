/*
 * Carries the id, price and number-range settings of one lucky-number game mode, built from the
 * room long-link protobuf message; unlike the other beans here it is not Parcelable.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto
import com.common.support.majlis.core.type.LuckyNumberPriceType
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.core.type.TypeConstructor

/**
 * 幸运数游玩方式相关配置
 */
data class LuckyNumberConfigInfoBean(
    // 幸运数模式配置id
    val luckyNumberGameModeConfigId: Int,
    // 幸运数模式玩法价格配置类型
    val luckyNumberGameModeType: LuckyNumberPriceType,
    // 幸运数模式玩法价格
    val luckyNumberGameplayPrice: Int,
    // 幸运数模式玩法数值范围类型
    val rangeType: LuckyNumberRangeType,
) {
    /**
     * The enum fields come from the proto's raw int accessors and are mapped by TypeConstructor,
     * while the id and price are copied unchanged.
     */
    constructor(data: LongLinkRoomProto.LuckyNumberGameModeConfigInfo): this(
        luckyNumberGameModeConfigId = data.luckyNumberGameModeConfigId,
        luckyNumberGameModeType = TypeConstructor.createLuckyNumberPriceType(data.luckyNumberGameModeTypeValue),
        luckyNumberGameplayPrice = data.luckyNumberGameplayPrice,
        rangeType = TypeConstructor.createLuckyNumberRangeType(data.rangeTypeValue),
    )
}
