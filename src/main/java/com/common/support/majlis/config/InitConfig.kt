package com.common.support.majlis.config

import java.util.TimeZone

/**
 * 宿主初始化 SDK 时传入的配置（见 MajlisKit.init）
 *
 * @property appId 宿主应用 id，对应 [com.common.support.majlis.config.type.AppType]
 * @property appKey 请求签名（Zeus）用的 appKey
 */
class InitConfig(
    val appId: Int,
    val appVersion: String,
    val deviceId: String,
    val appKey: String,
) {
    /** 设备当前时区 id */
    val timeZone: String = TimeZone.getDefault().id
}
