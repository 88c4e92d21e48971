package com.common.support.majlis.config.channel

/** 本构建只带 Google Play 支付（pay/PayProcessor） */
class AppChannelImp : AppChannel {
    override fun isHuawei(): Boolean = false
    override fun isGoogle(): Boolean = true
}
