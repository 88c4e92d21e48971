/*
 * Supplies one lazily built OkHttpClient to all callers of defaultClient. It allows 20 seconds per
 * whole call and 10 seconds each for connect, read and write, retries on connection failure, and
 * runs DomainSwitchFileInterceptor on every request.
 */
package com.common.support.majlis.ui.download

import com.common.support.majlis.core.netservice.switchs.interceptor.DomainSwitchFileInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

object HttpService {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses build only one client.
     */
    private val mDefaultClient: OkHttpClient by lazy { createBuilderInner() }

    val defaultClient : OkHttpClient get() = mDefaultClient

    private fun createBuilderInner(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            callTimeout(20L, TimeUnit.SECONDS)
            connectTimeout(10L, TimeUnit.SECONDS)
            readTimeout(10L, TimeUnit.SECONDS)
            writeTimeout(10L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            addInterceptor(DomainSwitchFileInterceptor())
            connectionPool(ConnectionPool())
        }.build()
    }
}
