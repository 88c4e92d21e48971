package com.common.support.majlis.core.netservice.longlink.other

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.request.OtherHttpApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Plain HTTP, not the long link: uploads to the addresses the server hands out (each call names its URL).
 */
object OtherNetService {

    val otherHttpApi: OtherHttpApi by lazy {
        Retrofit.Builder()
            .baseUrl(MajlisConfig.getHttpBaseUrl())
            .client(OkHttpClient())
            .build()
            .create(OtherHttpApi::class.java)
    }
}
