/*
 * Converts a lucky-number notification from the long-link proto into the number, the user who set
 * it and the range type, wrapping the proto user in RoomUserBean.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.core.type.TypeConstructor

@OptIn(ExperimentalStdlibApi::class)
data class LuckyNumberModel (
    // 幸运号
    val number: Long,
    // 操作人
    val operateUser: RoomUserBean,
    val rangeType: LuckyNumberRangeType
) {
    /**
     * The range type is built from the proto enum's raw integer value, rangeTypeValue, through
     * TypeConstructor.
     */
    constructor(proto: LongLinkClientProto.NotifyLuckyNumber): this(
        proto.number,
        RoomUserBean(proto.user),
        TypeConstructor.createLuckyNumberRangeType(proto.rangeTypeValue)
    )
}
