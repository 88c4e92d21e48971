package com.common.support.majlis.core.engine.config

import com.common.support.majlis.core.data.request.H5UrlConfigModel
import com.common.support.majlis.core.data.request.ResourceConfigModel
import com.common.support.majlis.core.data.request.ResourceConfigRespModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.SpecialResourceType

/**
 * Server configuration: H5 page URLs, resource files and special resources (VIP, emoji, gift and banner art).
 * The "Directly" functions answer from memory at once and fetch in the background when nothing is there yet.
 */
interface ConfigEngine : BaseEngine {

    suspend fun getH5UrlConfig(): H5UrlConfigModel

    fun getH5UrlConfigDirectly(): H5UrlConfigModel

    suspend fun requestResourceConfig(): Response<ResourceConfigRespModel>

    suspend fun requestNewResourceConfig(): Response<List<ResourceConfigModel>>

    /** URL of the resource file with this id, "" when it is unknown. */
    fun getResourceUrl(resourceId: String): String

    fun getVipSpecialResourceKey(vipLevel: Long, categoryType: Long, type: SpecialResourceType): String

    fun getNormalSpecialResourceKey(categoryType: Long, type: SpecialResourceType): String

    fun getEmojiSpecialResourceKey(emojiId: Long): String

    suspend fun getSpecialResourceUrl(key: String): String

    fun getSpecialResourceUrlDirectly(key: String, requestIfAbsent: Boolean = true): String

    suspend fun getSpecialResourceMoreInfo(key: String): String

    fun getSpecialResourceMoreInfoDirectly(key: String): String
}
