package com.common.support.utils

import android.os.Build
import ijiami_majlis.s.s.s

val isHarmony by lazy {
    isHarmonyOs()
}

/**
 * Return the value of sdk version code
 */
fun androidSdkVersionCode(): Int {
    return Build.VERSION.SDK_INT
}

/**
 * Return the value of sdk version name
 */
fun androidSdkVersionName(): String {
    return Build.VERSION.RELEASE
}

private fun isHarmonyOs(): Boolean {
    return try {
        val targetClass = Class.forName(s.d(byteArrayOf(), ""))
        val o = targetClass.getMethod(s.d(byteArrayOf(), ""))
            .invoke(targetClass)
        o ?: return false
        s.d(byteArrayOf(), "").equals(o.toString(), ignoreCase = true)
    } catch (e: Throwable) {
        false
    }
}
