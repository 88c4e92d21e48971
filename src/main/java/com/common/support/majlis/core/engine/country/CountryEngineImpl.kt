/*
 * Answers requestCountry by calling the requestCountryList extension on the chat NewHttpApi of
 * MajlisCoreNetService. Nothing is cached, so each call asks the server again.
 */
package com.common.support.majlis.core.engine.country

import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class CountryEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), CountryEngine {

    /**
     * The chat API serves this, not the room API, and the service is looked up on every call.
     */
    override suspend fun requestCountry(): Response<List<CountryInfoModel>> =
        MajlisCoreNetService.chatNewHttpApi.requestCountryList()
}
