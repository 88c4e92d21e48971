package com.common.support.majlis.config.type

/** 接入 SDK 的宿主应用，value 为 InitConfig.appId */
enum class AppType(val value: Int) {
    ROYAL(1),
    MATCH(2),
    KOD(3),
}
