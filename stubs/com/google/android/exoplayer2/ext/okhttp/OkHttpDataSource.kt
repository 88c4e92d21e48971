// Stand-in for ExoPlayer's extension-okhttp OkHttpDataSource (not served): its Factory hands on to ExoPlayer's DefaultHttpDataSource, taking the OkHttpClient's timeouts and redirect setting.
@file:Suppress("DEPRECATION")

package com.google.android.exoplayer2.ext.okhttp

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import okhttp3.Call
import okhttp3.OkHttpClient

class OkHttpDataSource private constructor() {

    class Factory(callFactory: Call.Factory) : HttpDataSource.Factory {
        /**
         * Requests bypass the Call.Factory and its interceptors, unlike the real factory, which
         * makes every request through it.
         */
        private val delegate = DefaultHttpDataSource.Factory().apply {
            (callFactory as? OkHttpClient)?.let {
                setConnectTimeoutMs(it.connectTimeoutMillis)
                setReadTimeoutMs(it.readTimeoutMillis)
                setAllowCrossProtocolRedirects(it.followSslRedirects)
            }
        }

        override fun createDataSource(): HttpDataSource = delegate.createDataSource()

        override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory =
            apply { delegate.setDefaultRequestProperties(defaultRequestProperties) }
    }
}
