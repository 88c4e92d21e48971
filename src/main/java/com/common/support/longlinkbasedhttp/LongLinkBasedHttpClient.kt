/*
 * Builds an HttpEngine on a long link and an interceptor that sends OkHttp calls through that
 * engine. Construction sets the engine's timeout, starts it and registers it as the link's
 * connected listener. decorateOkHttpClient then copies a given OkHttpClient so that its
 * interceptors end with the long-link one.
 */
package com.common.support.longlinkbasedhttp

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class LongLinkBasedHttpClient<KEY, ID>(
    longLink: LongLinkProxy<KEY, ID>,
    clientKey: KEY,
    requestTimeoutMills: Long = DEFAULT_REQUEST_TIMEOUT,
) {

    companion object {
        var isLoggable = false

        var logTag = ""

        const val DEFAULT_REQUEST_TIMEOUT = 10000L
    }

    /**
     * A zero or negative timeout falls back to the default, so -5 gives 10000 ms.
     */
    private val timeout = requestTimeoutMills.run {
        if (this <= 0) DEFAULT_REQUEST_TIMEOUT else this
    }

    private val httpEngine = HttpEngine(longLink, clientKey)

    private val longlinkInterceptor = LongLinkInterceptor(httpEngine)

    init {
        httpEngine.timeoutMills = timeout
        httpEngine.run()
        longLink.setLongLinkConnectedListener(httpEngine)
    }

    fun decorateOkHttpClient(okHttpClient : OkHttpClient, vararg interceptors : Interceptor) : OkHttpClient {
        val builder = okHttpClient.newBuilder().also {
            it.interceptors().clear()
            // A value of 0 turns off OkHttp's own timeouts, and any interceptors already on the
            // client are dropped.
            it.callTimeout(0, TimeUnit.MILLISECONDS)
            it.readTimeout(0, TimeUnit.MILLISECONDS)
            it.writeTimeout(0, TimeUnit.MILLISECONDS)

        }
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        // Added last, so the given interceptors run first, and this one returns a response without
        // calling the rest of the chain.
        builder.addInterceptor(longlinkInterceptor)
        return builder.build()
    }
}
