/*
 * Caches server configuration in memory, and H5 URLs and resource files also in MMKV storage
 * across runs. The H5 config is read from memory, else fetched. It falls back to the stored copy
 * and then to a default, but only a successful fetch fills memory, so later calls fetch again.
 * Resource config is fetched incrementally with the last known timestamp and merged by resource
 * id. Special resources are loaded once under a mutex. The "Directly" getters never suspend: they
 * answer from memory and start a background load when it is empty.
 */
package com.common.support.majlis.core.engine.config

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.H5UrlConfigModel
import com.common.support.majlis.core.data.request.ResourceConfigModel
import com.common.support.majlis.core.data.request.ResourceConfigRespModel
import com.common.support.majlis.core.data.request.SpecialResourceConfigItemModel
import com.common.support.majlis.core.data.request.SpecialResourceConfigModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.SpecialResourceCategoryType
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.utils.logE
import com.common.support.majlis.db.config.ConfigStorage
import com.common.support.majlis.db.config.ConfigStorageImpl
import com.common.support.majlis.db.database.mmkv.MMKVManager
import com.common.support.majlis.utilkit.gson.fromJson
import com.common.support.majlis.utilkit.gson.toJson

import java.net.URI

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ConfigEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), ConfigEngine {

    /**
     * The old API serves only the resource config; the new one serves H5 URLs and special
     * resources.
     */
    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }
    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    // configs kept across runs (MMKV); a stored value that is not of the kind read leaves its fields null and is dropped
    private val storage: ConfigStorage? = MajlisCoreInternal.applicationOrNull?.let { ConfigStorageImpl(MMKVManager(it, 0L)) }
    /**
     * Read once at construction; later successful fetches write storage but not this field, so the
     * fallback stays the startup copy.
     */
    private val storedH5UrlConfig = stored<H5UrlConfigModel> { queryH5UrlConfigData() }?.takeIf { it.levelUrl != null }

    /**
     * Set only by a successful fetch, so null means "fetch again next time".
     */
    @Volatile private var h5UrlConfig: H5UrlConfigModel? = null
    /**
     * Seeded from storage so the first request already sends the stored timestamp.
     */
    @Volatile private var resourceConfig = stored<ResourceConfigRespModel> { queryResourceData() }?.takeIf { it.configList != null }
    @Volatile private var specialResourceConfig: SpecialResourceConfigModel? = null
    /**
     * Concurrent first callers wait here, so a single request fills the cache.
     */
    private val specialResourceMutex = Mutex()

    override suspend fun getH5UrlConfig(): H5UrlConfigModel {
        h5UrlConfig?.let { return it }
        val response = requestApi({
            newHttpApi.requestH5UrlConfig(HttpRoomProto.GetH5PageUrlReq.getDefaultInstance())
        }) { H5UrlConfigModel(it) }
        // On failure the fallback is returned without filling `h5UrlConfig`.
        return response.data?.also { h5UrlConfig = it; storage?.updateH5UrlConfigData(it.toJson()) }
            ?: storedH5UrlConfig ?: H5UrlConfigModel.createDefault()
    }

    /**
     * No lock here, so each call made while memory is empty starts another background fetch.
     */
    override fun getH5UrlConfigDirectly(): H5UrlConfigModel =
        h5UrlConfig ?: (storedH5UrlConfig ?: H5UrlConfigModel.createDefault()).also { launchCoroutine { getH5UrlConfig() } }

    /**
     * An empty stored string gives null without parsing. A parse failure is logged and also gives
     * null.
     */
    private inline fun <reified T> stored(read: ConfigStorage.() -> String): T? = try {
        storage?.read()?.takeIf { it.isNotEmpty() }?.fromJson<T>()
    } catch (e: Exception) {
        logE(logTag, { T::class.java.simpleName }, e)
        null
    }

    override suspend fun requestResourceConfig(): Response<ResourceConfigRespModel> {
        val known = resourceConfig
        // The timestamp is 0 when nothing is known, which asks for the full list.
        val response = requestApi({
            httpApi.requestResourceConfig(
                HttpApiWebExtraProto.GetResourceConfigReq.newBuilder()
                    .setLastUpdateTs(known?.lastUpdateTimeStamp ?: 0L).build()
            )
        }) { ResourceConfigRespModel(it) }
        // A failed request leaves the cache and storage unchanged.
        val fresh = response.data ?: return response
        // only the items changed since lastUpdateTs arrive: they replace the known ones with the same id
        val ids = fresh.configList.map { it.resourceId }.toSet()
        // Known ids {a, b} and fresh items {b', c} merge to [a, b', c].
        val merged = known?.configList.orEmpty().filter { it.resourceId !in ids } + fresh.configList
        resourceConfig = ResourceConfigRespModel(merged, fresh.lastUpdateTimeStamp).also { storage?.updateResourceData(it.toJson()) }
        return response
    }

    override suspend fun requestNewResourceConfig(): Response<List<ResourceConfigModel>> {
        val response = requestResourceConfig()
        // On success the data is the whole merged list, not only the changed items; on failure it
        // is null.
        return Response.create(response.code, response.message, resourceConfig?.configList?.takeIf { response.isSuccess })
    }

    override fun getResourceUrl(resourceId: String): String {
        // Gives "" both for an unknown id and for a config that is not loaded yet, and it starts
        // no fetch.
        val path = resourceConfig?.configList?.find { it.resourceId == resourceId }?.resourcePath ?: return ""
        return resolve(MajlisConfig.getFileBaseUrl(), path)
    }

    /**
     * Category 2, VIP level 3 and type X make "2_3_X".
     */
    override fun getVipSpecialResourceKey(vipLevel: Long, categoryType: Long, type: SpecialResourceType): String =
        listOf(categoryType, vipLevel, type.name).joinToString("_")

    override fun getNormalSpecialResourceKey(categoryType: Long, type: SpecialResourceType): String =
        listOf(categoryType, type.name).joinToString("_")

    override fun getEmojiSpecialResourceKey(emojiId: Long): String =
        listOf(SpecialResourceCategoryType.ROOM_EMOJI, emojiId).joinToString("_")

    private suspend fun loadSpecialResources(): SpecialResourceConfigModel? = specialResourceMutex.withLock {
        // Checked again inside the lock. A failed fetch leaves it null, so the next caller
        // retries.
        specialResourceConfig ?: requestApi({
            newHttpApi.requestSpecialResourceConfig(HttpRoomProto.GetSpecialResourceConfigReq.getDefaultInstance())
        }) { SpecialResourceConfigModel(it) }.data?.also { specialResourceConfig = it }
    }

    private fun findItem(config: SpecialResourceConfigModel?, key: String): SpecialResourceConfigItemModel? =
        config?.specialResourceList?.find { it.key == key }

    private fun urlOf(config: SpecialResourceConfigModel?, key: String): String {
        val item = findItem(config, key) ?: return ""
        // The item's path is relative to the config's own file URL, not to the global file base.
        return resolve(config?.resourceFileUrl.orEmpty(), item.resourceUrl)
    }

    override suspend fun getSpecialResourceUrl(key: String): String = urlOf(loadSpecialResources(), key)

    override fun getSpecialResourceUrlDirectly(key: String, requestIfAbsent: Boolean): String {
        val config = specialResourceConfig
        // With `requestIfAbsent` false, a missing config just yields "".
        if (config == null && requestIfAbsent) launchCoroutine { loadSpecialResources() }
        return urlOf(config, key)
    }

    override suspend fun getSpecialResourceMoreInfo(key: String): String =
        findItem(loadSpecialResources(), key)?.moreInfo.orEmpty()

    override fun getSpecialResourceMoreInfoDirectly(key: String): String {
        // Unlike the URL getter, this one always starts a load when nothing is cached.
        val config = specialResourceConfig ?: run { launchCoroutine { loadSpecialResources() }; null }
        return findItem(config, key)?.moreInfo.orEmpty()
    }

    /** [path] as it is when absolute, else relative to [base]. */
    private fun resolve(base: String, path: String): String = try {
        // `URI.resolve` drops the base's last segment when it has no trailing slash: a base ending
        // in "/res/" plus "x.png" keeps "res", while one ending in "/res" replaces it.
        if (path.isEmpty() || URI(path).isAbsolute || base.isEmpty()) path else URI(base).resolve(path).toString()
    } catch (e: Exception) {
        // A path or base that is not a valid URI is returned as given.
        logE(logTag, { path }, e)
        path
    }
}
