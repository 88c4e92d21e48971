/*
 * Contract for recording the environment and the default service URLs.
 */
package com.common.support.majlis.config.env

interface EnvManager {

    /** 设置环境及默认的网关、房间长连接、IM 长连接地址 */
    fun initEnv(env: EnvType, httpUrl: String, roomSocketUrl: String, imSocketBaseUrl: String)
}
