/*
 * Carries updated lucky number range settings, built either from a ready config bean or from the
 * long-link range notice.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.LuckyNumberConfigInfoBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

/**
 * Description: 幸运数字设置更新通知
 */
data class LuckyNumberSettingUpdateModel(
    val luckyNumberGameModeConfigInfo: LuckyNumberConfigInfoBean
) {
    /**
     * Converts the protobuf notice by wrapping its game mode config in a new bean.
     */
    constructor(
        data: LongLinkClientProto.NoticeSetLuckyNumberRange
    ) : this(
        luckyNumberGameModeConfigInfo = LuckyNumberConfigInfoBean(data.luckyNumberGameModeConfigInfo)
    )
}
