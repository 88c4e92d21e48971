/*
 * Builds web page URLs by appending query parameters with UrlUtils.addParam, using parameter names
 * returned by s.d. The page builders (VIP equity, room salary, room upgrade, medal) return an
 * empty string for an empty base URL. The append helpers add the show language, the status bar
 * height or the current time to any URL without that check. Each function is stateless, so the
 * functions can be called in any order and combined.
 */
package com.common.support.majlis.ui.global

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.type.VipEquityType
import com.common.support.utils.ScreenUtils
import com.common.support.utils.UrlUtils

import ijiami_majlis.s.s.s

/**
 * 全局web页面数据
 *
 */
object MajlisUIGlobalWebData {

    /**
     * VIP权益页面
     */
    fun vipEquityUrl(url: String, level: Long, equity: VipEquityType): String {
        // An empty base URL yields an empty result, so callers can check the result for emptiness
        // instead of getting a URL that holds only parameters.
        if (url.isEmpty()) return ""
        // Level and the equity type's numeric value are both passed as strings; for example, level
        // 3 gives the value "3".
        val params = mapOf(
            s.d(
                byteArrayOf(),
                ""
            ) to level.toString(), s.d(byteArrayOf(), "") to equity.value.toString()
        )
        return UrlUtils.addParam(url, params)
    }

    /**
     * 房间工资页面
     */
    fun roomSalaryRewardUrl(url: String, roomId: Long): String {
        if (url.isEmpty()) return ""
        // roomId is the value of both entries, each under the key s.d returns.
        val params = mapOf(
            s.d(
                byteArrayOf(),
                ""
            ) to roomId.toString(), s.d(byteArrayOf(), "") to roomId.toString()
        )
        return UrlUtils.addParam(url, params)
    }

    /**
     * 房间升级页面地址
     */
    fun roomUpgradeUrl(url: String, roomType: Int, roomId: Long): String {
        if (url.isEmpty()) return ""
        val params = mapOf(
            s.d(
                byteArrayOf(),
                ""
            ) to roomType.toString(), s.d(byteArrayOf(), "") to roomId.toString()
        )
        return UrlUtils.addParam(url, params)
    }

    /**
     * 勋章地址
     *
     * @param userId 用户id，跳转其它用户勋章页面
     */
    fun medalUrl(url: String, userId: Long = 0): String {
        if (url.isEmpty()) return ""
        // The default userId of 0 means no user id is added, and the base URL is returned
        // unchanged.
        return if (userId != 0L) {
            UrlUtils.addParam(
                url, mapOf(
                    s.d(byteArrayOf(), "") to userId.toString(),
                )
            )
        } else {
            url
        }
    }

    /**
     * 当前应用语言
     *
     * @deprecated 建议让H5通过getDeviceInfo获取
     */
    @Deprecated("建议让H5通过getDeviceInfo获取")
    fun appendLanguageCode(url: String): String {
        // Unlike the page builders, there is no empty check here, so an empty url goes straight to
        // UrlUtils.addParam.
        return UrlUtils.addParam(
            url, mapOf(
                s.d(byteArrayOf(), "") to MajlisConfig.getShowLanguage().value.toString(),
            )
        )
    }

    /**
     * 状态栏高度
     *
     * @deprecated 建议让H5通过getDeviceInfo获取
     */
    @Deprecated("建议让H5通过getDeviceInfo获取")
    fun appendStatusBarHeight(url: String): String {
        return UrlUtils.addParam(
            url, mapOf(
                s.d(byteArrayOf(), "") to ScreenUtils.getStatusBarHeight().toString()
            )
        )
    }

    /**
     * 追加当前时间戳参数
     */
    fun appendChatActivityTimestamp(url: String): String {
        // The value is milliseconds since the epoch, so each call appends a different value.
        return UrlUtils.addParam(
            url, mapOf(
                s.d(byteArrayOf(), "") to System.currentTimeMillis().toString()
            )
        )
    }


}
