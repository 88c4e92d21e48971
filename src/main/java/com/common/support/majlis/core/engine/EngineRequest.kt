package com.common.support.majlis.core.engine

import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.request.NetRequestConstants
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.runCatchingException

/**
 * Sends one request of the Retrofit APIs and turns its answer into a [Response]: failures (timeouts, IO, HTTP,
 * domain errors) and server error codes become the code's error codes, a successful body goes through [convert].
 */
internal suspend inline fun <P : Any, T> requestApi(
    crossinline call: suspend () -> LBProtoResponse<out P>,
    convert: (P) -> T
): Response<T> {
    val response = runCatchingException<P?> { call() }
    val success = response.code == NetRequestConstants.HTTP_REQUEST_SUCCESS ||
        response.code == NetRequestConstants.WEB_SOCKET_REQUEST_SUCCESS
    val data = response.data?.takeIf { success }
    @Suppress("UNCHECKED_CAST")
    return Response.createFrom(response as LBProtoResponse<out Any>, data?.let(convert))
}
