/*
 * Declares native functions that are bound from the zeus library. init(context, appKey) has to run
 * first, because JNI calls made before the library is loaded fail.
 */
package com.common.support.zeus

import android.content.Context

import com.getkeepsafe.relinker.ReLinker

object SV2 {

    external fun init(appKey: String)

    external fun a1(message: ByteArray, random: String): String?

    external fun a2(message: ByteArray, random: String): String?

    external fun a3(message: ByteArray, random: String): String

    external fun a4(message: ByteArray, random: String): String?

    external fun a5(): String?

    external fun a6(message: String, random: String): ByteArray?

    external fun b1(message: ByteArray, random: String): String?

    fun init(context: Context, appKey: String) {
        // ReLinker.recursively() also loads the libraries that zeus depends on.
        ReLinker.recursively().loadLibrary(context, "zeus")
        init(appKey)
    }
}
