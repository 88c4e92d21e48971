/*
 * Keeps the environment and three default URLs in process-wide fields that only initEnv writes.
 * Until it runs, env is UNKNOWN. Each later call overwrites all four values.
 */
package com.common.support.majlis.config.env

/**
 * 默认服务地址：由 [initEnv] 写入宿主（登录数据 route）给的地址，
 * 在域名切换没有可用地址时使用（见 MajlisConfig.getHttpBaseUrl 等）
 */
object EnvManagerImpl : EnvManager {

    var env: EnvType = EnvType.UNKNOWN
        private set

    var defaultHttpBaseUrl: String = ""
        private set

    var defaultRoomSocketBaseUrl: String = ""
        private set

    var defaultImSocketBaseUrl: String = ""
        private set

    /** 没有内置的文件地址：文件地址只来自登录数据的 route */
    val defaultFileBaseUrl: String = ""

    override fun initEnv(env: EnvType, httpUrl: String, roomSocketUrl: String, imSocketBaseUrl: String) {
        this.env = env
        defaultHttpBaseUrl = httpUrl
        defaultRoomSocketBaseUrl = roomSocketUrl
        defaultImSocketBaseUrl = imSocketBaseUrl
    }
}
