package com.common.support.majlis.config.env

/** 服务端环境，取值同登录数据的 majlisEnv；有效范围为 DEV..KOD_PRE（见 MajlisKit.open） */
enum class EnvType(val value: Int) {
    UNKNOWN(0),
    DEV(1),
    KOD_PRE(2),
}
