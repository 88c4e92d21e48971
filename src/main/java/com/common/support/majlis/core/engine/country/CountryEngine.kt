/*
 * Declares the country lookup and a NewHttpApi extension that performs it: an empty CountryViewReq
 * goes out, and each entry of the reply's list becomes a CountryInfoModel in server order.
 */
package com.common.support.majlis.core.engine.country

import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.request.NewHttpApi
import com.common.support.majlis.core.resp.Response

/**
 * The countries the server knows (names, codes, hot countries).
 */
interface CountryEngine : BaseEngine {

    /**
     * CountryEngineImpl answers this through requestCountryList, so the result has the same shape.
     */
    suspend fun requestCountry(): Response<List<CountryInfoModel>>
}

/** The country list of the server. */
suspend fun NewHttpApi.requestCountryList(): Response<List<CountryInfoModel>> =
    requestApi({ getCountryView(HttpRoomProto.CountryViewReq.getDefaultInstance()) }) { resp ->
        resp.listList.map { CountryInfoModel(it) }
    }
