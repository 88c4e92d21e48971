/*
 * Builds diagnostic text about the device's supported ABIs and about whether a native library file
 * is present.
 */
@file:JvmName("UtilKt")

package com.common.support.zeus

import android.content.Context
import android.os.Build

import java.io.File

/**
 * 获取设备的CPU型号
 *
 * @return 设备的CPU型号
 */
fun getCpuABIs(): String {
    if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.isNotEmpty()) {
        // joinToString uses ", " by default, giving for example "arm64-v8a, armeabi-v7a".
        return Build.SUPPORTED_ABIS.joinToString()
    }
    return ""
}

/**
 * 获取么有的so库是否存在信息
 */
fun getNativeLibInfo(context: Context, nativeLibName: String): String {
    val nativeLibraryDir: String = context.applicationInfo.nativeLibraryDir
    val file = File(nativeLibraryDir, nativeLibName)
    // nativeLibName is checked as an exact file name in nativeLibraryDir, and only whether that
    // file exists is tested.
    return if (file.exists()) "$nativeLibName exists in $nativeLibraryDir" else "$nativeLibName not exists in $nativeLibraryDir"
}
