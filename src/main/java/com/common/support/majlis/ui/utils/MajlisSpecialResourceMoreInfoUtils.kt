/*
 * Looks up special-resource JSON through the core config engine and parses it with Gson into
 * gift-notification or welcome-runway beans. Each lookup builds a resource key from a level and a
 * type number, fetches the JSON and passes it to a parsing overload, which returns null when
 * parsing throws.
 */
package com.common.support.majlis.ui.utils

import com.common.support.majlis.core.data.bean.GiftNotificationResourceBean
import com.common.support.majlis.core.data.request.WelcomeRunwayResourceBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.utilkit.gson.GsonUtils

object MajlisSpecialResourceMoreInfoUtils {
    suspend fun getGiftNotificationResourceBean(
        level: Long,
        isGlobal: Boolean
    ): GiftNotificationResourceBean? {
        val configEngine = MajlisCoreEngine.getConfigEngine()
        // Levels of 8 and above use the VIP key with 5L; lower levels use the normal key with 21L
        // when global and 6L otherwise. For example, level 3 with isGlobal true gives the normal
        // key for 21L.
        val key = if (level >= 8) {
            configEngine.getVipSpecialResourceKey(
                level,
                5L,
                SpecialResourceType.COMBINE
            )
        } else {
            if (isGlobal) {
                configEngine.getNormalSpecialResourceKey(
                    21L,
                    SpecialResourceType.COMBINE
                )
            } else {
                configEngine.getNormalSpecialResourceKey(
                    6L,
                    SpecialResourceType.COMBINE
                )
            }
        }
        // A suspending fetch; the welcome-runway lookup below uses the Directly variant instead,
        // so that method does not need to suspend.
        val giftNotificationJson = configEngine.getSpecialResourceMoreInfo(key)
        return getGiftNotificationResourceBean(giftNotificationJson)
    }


    fun getWelcomeRunwayResourceBean(vipLevel: Long): WelcomeRunwayResourceBean? {
        val configEngine = MajlisCoreEngine.getConfigEngine()
        val key = configEngine.getVipSpecialResourceKey(
            vipLevel,
            3L,
            SpecialResourceType.COMBINE
        )
        val welcomeRunwayJson = configEngine.getSpecialResourceMoreInfoDirectly(key)
        return getWelcomeRunwayResourceBean(welcomeRunwayJson)
    }

    fun getGiftNotificationResourceBean(moreInfo: String): GiftNotificationResourceBean? {
        var giftNotificationResourceBean: GiftNotificationResourceBean? = null
        try {
            // Gson returns null for empty JSON input, and JSON that does not match the bean
            // throws, which is caught and also gives null.
            giftNotificationResourceBean = GsonUtils.instance(false, emptyMap())
                .fromJson(moreInfo, GiftNotificationResourceBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return giftNotificationResourceBean
    }

    fun getWelcomeRunwayResourceBean(moreInfo: String): WelcomeRunwayResourceBean? {
        var welcomeRunwayResourceBean: WelcomeRunwayResourceBean? = null
        try {
            welcomeRunwayResourceBean = GsonUtils.instance(false, emptyMap())
                .fromJson(moreInfo, WelcomeRunwayResourceBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return welcomeRunwayResourceBean
    }
}
