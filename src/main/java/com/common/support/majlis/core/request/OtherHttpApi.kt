/*
 * Declares a Retrofit PUT that sends a body to a full URL supplied on each call and returns the
 * raw response with no body.
 */
package com.common.support.majlis.core.request

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface OtherHttpApi {

    @PUT
    suspend fun uploadFile(
        @Url url: String,
        @Body requestBody: RequestBody
    ): Response<Unit>
}
