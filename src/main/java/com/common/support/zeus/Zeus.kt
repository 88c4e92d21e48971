package com.common.support.zeus

import android.content.Context

/** Request signing: loads the native signer and hands it the app key. */
object Zeus {

    private const val NATIVE_LIB = "libzeus.so"

    /** Fills [result]: [InitResult.INIT_RESULT_OK], or why the native library did not load. */
    fun init(context: Context, appKey: String, result: InitResult) {
        try {
            SV2.init(context, appKey)
            result.code = InitResult.INIT_RESULT_OK
            result.message = ""
        } catch (e: Throwable) {
            result.code = InitResult.INIT_RESULT_LOAD_NATIVE_LIB_ERROR
            result.message = "${e.message}; ${getNativeLibInfo(context, NATIVE_LIB)}; abis: ${getCpuABIs()}"
        }
    }
}
