/*
 * Holds one pay order record. Unlike the music entity, its generated equals and hashCode compare
 * all fourteen fields, so two records with the same orderNum but a different isConsumed are not
 * equal.
 */
package com.common.support.majlis.db.pay.entity

import ijiami_majlis.s.s.s

/**
 * The last three properties have defaults, so callers may omit them. Every property is val, so
 * changes go through copy.
 */
data class DBPayEntity(
        val timestamp: Long,    // 订单生成时间
        val payType: Int,   // 支付类型
        val thirdId: String,    // 第三方订单号
        val orderNum: String,   // 系统订单号
        val token: String,  // 交易验证码
        val price: String,  // 价格
        val huaweiSite: Int,    // 是否为华为手机
        val country: String,   // 国家
        val payIp: String,  // Ip
        val deviceId: String,    // 设备id
        val isConsumed: Boolean,    // 是否已回调
        val historyProcessCount: Int = 0,  // 历史全单处理次数
        val googleOrderId: String = "", // google订单号
        val extraInfo: String = ""  // 拓展信息
) {
    /**
     * Appends every field in declaration order, each after an s.d result, including token, payIp
     * and deviceId, then closes with ')'.
     */
    override fun toString(): String {
        return with(StringBuilder()) {
            append(s.d(byteArrayOf(), ""))
            append(timestamp)
            append(s.d(byteArrayOf(), ""))
            append(payType)
            append(s.d(byteArrayOf(), ""))
            append(thirdId)
            append(s.d(byteArrayOf(), ""))
            append(orderNum)
            append(s.d(byteArrayOf(), ""))
            append(token)
            append(s.d(byteArrayOf(), ""))
            append(price)
            append(s.d(byteArrayOf(), ""))
            append(huaweiSite)
            append(s.d(byteArrayOf(), ""))
            append(country)
            append(s.d(byteArrayOf(), ""))
            append(payIp)
            append(s.d(byteArrayOf(), ""))
            append(deviceId)
            append(s.d(byteArrayOf(), ""))
            append(isConsumed)
            append(s.d(byteArrayOf(), ""))
            append(historyProcessCount)
            append(s.d(byteArrayOf(), ""))
            append(googleOrderId)
            append(s.d(byteArrayOf(), ""))
            append(extraInfo)
            append(')')
            // Inside with, this is the StringBuilder, so this call uses its toString rather than
            // the entity's and does not recurse.
            toString()
        }
    }
}
