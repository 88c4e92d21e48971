/*
 * Keeps an in-memory cache of country records from the remote country list API and answers lookups
 * against it: names, ids, flag bitmaps and flag URIs. refreshRemoteData sends the request through
 * Request on the engine scope. requestRemoteData makes the same call inside a coroutine and
 * returns the response. updateCountryList sets the list directly. Each of these replaces the whole
 * cache. Until one of them has filled it, the id and name lookups find nothing and fall back to 0
 * or the unknown-name string.
 */
package com.common.support.majlis.ui.utils.country

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.country.requestCountryList
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.readImageFromAssets
import com.common.support.utils.string

import ijiami_majlis.s.s.s

import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

object CountryInfoUtil {

    private val ASSET_FORMAT =
        s.d(byteArrayOf(), "")
    private val logTag = ""

    /**
     * Shared by every reader and writer here, and each write clears it and then adds the new list.
     */
    internal val countryInfo = CopyOnWriteArrayList<CountryInfoModel>()

    // Collects the numeric country ids found in the asset file names.
    private fun getLocalCountryIdFromAssetFiles(context: Context): List<Int> {
        val flagFiles =
            context.assets.list(s.d(byteArrayOf(), "")) ?: emptyArray()
        val ids = mutableListOf<Int>()
        val pattern =
            Pattern.compile(s.d(byteArrayOf(), ""))
        for (file in flagFiles) {
            val matcher = pattern.matcher(file)
            if (matcher.find()) {
                // toIntOrNull yields null when the matched text is not a valid Int, for example if
                // it is too large, so that file is skipped.
                matcher.group().toIntOrNull()?.let { ids.add(it) }
            }
        }
        return ids
    }

    fun refreshRemoteData() {
        val engineScope = MajlisCoreEngine.configEngine.engineScope
        val httpApi = MajlisCoreNetService.chatNewHttpApi
        // The request runs without blocking the caller. The cache changes only in onSuccess, so a
        // failed request leaves the old contents in place.
        Request<List<CountryInfoModel>>(engineScope)
            .onSuccess {
                countryInfo.clear()
                countryInfo.addAll(it)
            }
            .send {
                httpApi.requestCountryList()
            }
    }

    suspend fun requestRemoteData(): Response<List<CountryInfoModel>> {
        val response = MajlisCoreNetService.chatNewHttpApi.requestCountryList()
        // On failure, or when data is null, the cache keeps its previous contents, but the
        // response is returned either way.
        if (response.isSuccess) {
            response.data?.let {
                CountryInfoUtil.countryInfo.clear()
                CountryInfoUtil.countryInfo.addAll(it)
            }
        }
        return response
    }

    fun queryCountryList(): List<CountryInfoModel> {
        // Returns a copy, so callers cannot change the cache through it.
        return countryInfo.toList()
    }

    fun querySupportedCountryList():List<CountryInfoModel>
    {
        return countryInfo.filter { it->
            return@filter (it.isSupported==true)
        }
    }

    fun updateCountryList(countries: List<CountryInfoModel>) {
        countryInfo.clear()
        countryInfo.addAll(countries)
    }

    fun getNationalFlagBitmap(currentFlag: Int): Bitmap? {
        logD(logTag) {
            s.d(byteArrayOf(), "") +currentFlag
        }
        // The id comes from getCountryId, so a flag that is not in the cache builds an asset path
        // with id 0.
        return MajlisUIInternal.application.readImageFromAssets(
            s.d(byteArrayOf(), "") + getCountryId(
                currentFlag
            ) + s.d(
                byteArrayOf(), ""
            )
        )
    }

    fun getRegionTypeShowName(regionType: RegionType): String {
        return when (regionType) {
            RegionType.ENGLISH -> {
                string(R.string.majlis_common_english)
            }
            RegionType.ARABIC -> {
                string(R.string.majlis_common_arabic)
            }
            RegionType.TURKISH -> {
                string(R.string.majlis_13000082)
            }
            else -> {
                ""
            }
        }
    }

    fun getCountryId(flagType: Int): Int {
        // Returns the input only when a cached record has that countryId, so getCountryId(966)
        // gives 966 if such a record exists and 0 otherwise.
        return queryCountryList().find { it.countryId == flagType }?.countryId ?: 0
    }

    fun getCountryNameElseUnknown(flagType: Int): String {
        val name = queryCountryList().find { it.countryId == flagType}?.showName
        // Both a missing record and a record with a null showName fall back to the unknown string.
        if (name == null) return string(R.string.majlis_common_unknown)
        return name
    }

    fun getNationalFlag(flagType: Int): Uri {
        val countryId = getCountryId(flagType)
        // Flags that are not in the cache are formatted as id 0, like any other id.
        return Uri.parse(String.format(ASSET_FORMAT, countryId.toString()))
    }
}
