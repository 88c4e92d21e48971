/*
 * Turns an OkHttp POST into an HttpRequest, runs it on the HttpEngine with retries, and builds an
 * OkHttp Response from the result without calling the rest of the chain. The last path segment
 * becomes the request path, and the label and needPending headers supply the label and the pending
 * flag.
 */
package com.common.support.longlinkbasedhttp

import java.io.ByteArrayInputStream
import java.net.SocketTimeoutException

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody

import okio.Buffer
import okio.buffer
import okio.source

class LongLinkInterceptor<Key, ID>(
    private val engine : HttpEngine<Key, ID>
) : Interceptor {

    private val maxRetryTimes = 3

    private val retryGaps = 200L

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // For /api/v1/login the request path is login.
        val path = request.url.pathSegments.last()

        if (request.method != "POST") {
            throw IllegalArgumentException("Only POST http request base on LongLink allowed. {Method : ${request.method}}")
        }

        // An IOException while reading the body is passed on to the caller.
        val httpRequest = run {
            val label = request.headers[HttpRequest.HEADER_KEY_REQUEST_LABEL]
            // toBoolean is true only for "true" in any letter case, so any other value gives
            // false; a missing header gives true.
            val needPending = (request.headers[HttpRequest.HEADER_KEY_REQUEST_NEED_PENDING])?.toBoolean() ?: true

            val body = request.body?.let {
                with(Buffer()) {
                    it.writeTo(this)
                    readByteArray()
                }
            }

            HttpRequest<ID>(path, needPending, body, label)
        }

        val httpResponse = httpRequest.let {
            var result: HttpResponse<ID>? = null

            // Only server and connection errors count as a retry attempt
            var index = 0
            // With three tries, three 503 replies each wait 200 ms and the third 503 is returned;
            // a code in 200..499, or any other code such as 0, ends the loop at once.
            while (index < maxRetryTimes) {
                result = engine.execute(it)
                if (result.httpCode == HttpResponse.CODE_TIMEOUT) {
                    throw SocketTimeoutException()
                }

                if (result.httpCode in 200..499) {
                    index = maxRetryTimes
                } else if (result.httpCode >= 500 || result.httpCode == HttpResponse.CODE_CONNECTION_ERROR) {
                    // The wait runs inside runBlocking, so the OkHttp call thread is held for each
                    // gap.
                    index++
                    runBlocking {
                        delay(retryGaps)
                    }
                } else {
                    index = maxRetryTimes
                }
            }

            result
        }

        // No body gives an empty body.
        val body = httpResponse?.body ?: byteArrayOf()

        // Protocol is reported as HTTP/2 whatever the link carries.
        return Response.Builder().also { builder ->
            builder.protocol(Protocol.HTTP_2)
            builder.request(request)

            httpResponse?.let {
                builder.message(it.message)
                builder.code(it.httpCode)
            }

            builder.body(
                RealResponseBody(
                    "text",
                    body.size.toLong(),
                    ByteArrayInputStream(body).source().buffer()
                )
            )
        }.build()
    }
}
