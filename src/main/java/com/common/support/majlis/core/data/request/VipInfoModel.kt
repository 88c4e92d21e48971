/*
 * Maps the server's user VIP info response into a plain model, building the nested level model and
 * one equity model per rights item from the same response.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpRoomProto

data class VipInfoModel(
    val userId: Long,
    val nickname: String,
    val avatarUrl: String,
    val levelInfo: VipLevelInfoModel,
    val equities: List<VipEquityInfoModel>,
    val isShowUpgradeDialog: Boolean,
    // URL
    val vipRulesUrl: String,
    val vipEquityUrl: String,
    val vipPointsDetailsUrl: String,
) {
    /**
     * The rights item count becomes the level model's vipMaxLevel, so 5 items give a max level of
     * 5. A null list gives 0 and an empty equity list. Null URL fields are turned into non-null
     * strings through orEmpty.
     */
    constructor(proto: HttpRoomProto.GetUserVipLevelInfoResp): this(
        userId = proto.userId,
        nickname = proto.name,
        avatarUrl = proto.headerUrl,
        levelInfo = VipLevelInfoModel(
            proto.userVipScoreInfo,
            (proto.vipLevelRightsItemList?.size ?: 0).toLong()
        ),
        equities = proto.vipLevelRightsItemList?.map { VipEquityInfoModel(it) } ?: emptyList(),
        isShowUpgradeDialog = proto.isShow,
        vipRulesUrl = proto.vipRuleUrl.orEmpty(),
        vipEquityUrl = proto.vipRightUrl.orEmpty(),
        vipPointsDetailsUrl = proto.vipScoreUrl.orEmpty()
    )
}
