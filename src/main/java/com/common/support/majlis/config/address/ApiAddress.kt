/*
 * Holds the host lists of the login route plus single fallback URLs. The proto constructor fills
 * only the four lists and the default file host, so the three base URLs keep their empty defaults.
 */
package com.common.support.majlis.config.address

import com.common.support.majlis.core.protobuf.HttpApiWebProto

/**
 * 服务地址（登录数据的 route）：网关、房间长连接、IM 长连接、文件地址列表
 *
 * httpBaseUrl / roomSocketBaseUrl / imSocketBaseUrl 是对应列表为空时使用的单个地址
 */
data class ApiAddress(
    val gatewayHosts: List<String>? = null,
    val websocketHosts: List<String>? = null,
    val messageHosts: List<String>? = null,
    val fileHosts: List<String>? = null,
    val defaultFileHost: String? = null,
    val httpBaseUrl: String = "",
    val roomSocketBaseUrl: String = "",
    val imSocketBaseUrl: String = "",
) {
    constructor(proto: HttpApiWebProto.Route) : this(
        gatewayHosts = proto.gatewayHostsList,
        websocketHosts = proto.websocketHostsList,
        messageHosts = proto.messageHostsList,
        fileHosts = proto.fileHostsList,
        defaultFileHost = proto.defaultFileHost,
    )
}
