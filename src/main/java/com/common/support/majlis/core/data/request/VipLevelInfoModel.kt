/*
 * Converts the server's VIP score info into level and score figures, taking the max level from the
 * caller rather than from the proto.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpRoomProto

data class VipLevelInfoModel(
    val vipMaxLevel: Long,
    // VIP 等级
    val vipCurrentLevel: Long,
    // 当前积分
    val currentScore: Long,
    // 维持等级所需积分（当前等级）
    val maintainScore: Long,
    // 下一个等级要求积分
    val upgradeScore: Long,
    // 有效期至, in millis
    val effective: Long,
) {
    /**
     * At the max level, upgradeScore is set equal to maintainScore. For example, level 5 with
     * vipMaxLevel 5 takes relegationScore, while level 3 takes upgradeScore. The check is exact
     * equality, so a level above vipMaxLevel still takes upgradeScore.
     */
    constructor(proto: HttpRoomProto.UserVipScoreInfo, vipMaxLevel: Long): this(
        vipMaxLevel = vipMaxLevel,
        vipCurrentLevel = proto.vipLevel,
        currentScore = proto.currentScore,
        maintainScore = proto.relegationScore,
        // 如果已经到顶了，就是维持等级的分数
        upgradeScore = if (proto.vipLevel == vipMaxLevel) proto.relegationScore else proto.upgradeScore,
        // 服务器返回的是秒，要转成毫秒
        effective = proto.endUnix * 1000
    )
}
