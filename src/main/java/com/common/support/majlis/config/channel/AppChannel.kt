/*
 * Implementations report which distribution channel the build targets.
 */
package com.common.support.majlis.config.channel

/** 应用分发渠道，决定支付方式（见 TypeConstructor.createPayType） */
interface AppChannel {
    fun isHuawei(): Boolean
    fun isGoogle(): Boolean
}
