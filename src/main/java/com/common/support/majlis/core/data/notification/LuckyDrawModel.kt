/*
 * Converts a lottery-result notice from the long-link proto into an immutable model. The range and
 * number types come from raw integer enum values passed through TypeConstructor, and user entries
 * are wrapped in RoomUserTinyModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.LuckyDrawNumberType
import com.common.support.majlis.core.type.LuckyDrawRangeType
import com.common.support.majlis.core.type.TypeConstructor

@OptIn(ExperimentalStdlibApi::class)
data class LuckyDrawModel(
    val rangeType: LuckyDrawRangeType,
    val numberType: LuckyDrawNumberType,
    // 爆出的用户列表
    val winnerList: List<RoomUserTinyModel>,
    // 设置的操作人信息
    val operateUser: RoomUserTinyModel,
    // 参与的人员列表
    val participantList: List<RoomUserTinyModel>,
    val participantCount: Long,
    val svgaList: List<LuckyDrawSvgaModel>
) {
    /**
     * Each repeated proto list has its null entries dropped and is mapped to its model, falling
     * back to an empty list, so the three list fields are never null. participantCount is copied
     * from proto.count, not taken from the size of participantList.
     */
    constructor(proto: LongLinkClientProto.NoticeLotteryResult): this(
        TypeConstructor.createLuckyDrawRangeType(proto.lotteryRangeValue),
        TypeConstructor.createLuckyDrawNumberType(proto.lotteryNumberValue),
        proto.userTinyModelList?.filterNotNull()?.map { RoomUserTinyModel(it) } ?: emptyList(),
        RoomUserTinyModel(proto.initiatorUser),
        proto.joinUsersList?.filterNotNull()?.map { RoomUserTinyModel(it) } ?: emptyList(),
        proto.count,
        proto.lotteryIconList?.filterNotNull()?.map { LuckyDrawSvgaModel(it) } ?: emptyList()
    )
}
