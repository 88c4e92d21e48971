package com.common.support.majlis.core.netservice.switchs.interceptor

import com.common.support.majlis.core.netservice.switchs.DomainDataManager
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request for a file of one of the file hosts to the file host in use; when it fails there, the next
 * request goes to the next file host.
 */
class DomainSwitchFileInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val inUse = DomainDataManager.getSucceedHost(7).toHttpUrlOrNull()
        val fileHosts = DomainDataManager.getHosts(7).mapNotNull { it.toHttpUrlOrNull()?.host }
        if (inUse == null || request.url.host !in fileHosts) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(inUse.scheme).host(inUse.host).port(inUse.port).build()
        return try {
            chain.proceed(request.newBuilder().url(url).build())
        } catch (e: IOException) {
            DomainDataManager.switchHost(7)
            throw e
        }
    }
}
