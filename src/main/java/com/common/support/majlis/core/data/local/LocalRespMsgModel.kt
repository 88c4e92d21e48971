/*
 * Holds a preloaded backend response code and its four-language description, filled by Gson from
 * the JSON keys ID, China, English, Turkey and Arabic.
 */
package com.common.support.majlis.core.data.local

import com.google.gson.annotations.SerializedName

import ijiami_majlis.s.s.s

/**
 * 本地预加载的后台响应码描述信息的数据实体
 */
data class LocalRespMsgModel(
    @SerializedName("ID")
    val code: Int,
    @SerializedName("China")
    val china: String,
    @SerializedName("English")
    val english: String,
    @SerializedName("Turkey")
    val turkey: String,
    @SerializedName("Arabic")
    val arabic: String
) {
    /**
     * Puts each field, in declaration order, after a piece returned by s.d.
     */
    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$code${s.d(byteArrayOf(), "")}$china${s.d(byteArrayOf(), "")}$english${s.d(byteArrayOf(), "")}$turkey${s.d(byteArrayOf(), "")}$arabic"
    }
}
