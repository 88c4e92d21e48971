package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

/**
 * @param isGoldChange Is gold quantity changed
 * @param isDiamondChange Is diamond quantity changed
 */
data class UserAssetsChangeModel(
    val isGoldChange: Boolean,
    val isDiamondChange: Boolean,
    val isServerNotification: Boolean = false
) {
    // Coin type 0 marks a change of both gold and diamond
    constructor(comMessage: LongLinkClientProto.NotifyUserAssetChange) : this(
        comMessage.coinType == 0 || comMessage.coinType == 1,
        comMessage.coinType == 0 || comMessage.coinType == 2,
        true)
}
