/*
 * Holds RTC credentials and provider type, copied unchanged from the HTTP audio config response.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpApiWebProto

import ijiami_majlis.s.s.s

data class LoginRtcResultModel(
    val appId: String,//  声网/腾讯分配的应用ID
    val appSign: String, //声网/腾讯分配的应用密钥
    val type: String//当前RTC类型
) {
    companion object {
        @JvmField
        val RTC_AGORA = s.d(byteArrayOf(), "")
        @JvmField
        val RTC_TRTC = s.d(byteArrayOf(), "")
    }

    constructor(res: HttpApiWebProto.AudioConfig) : this(
        res.appId,
        res.appSign,
        res.type
    )


}
