/*
 * Reads the running app's own package information through PackageManager: its label, version name
 * and code, icon resource id and a meta-data int. Each method looks up context.packageName. Lookup
 * failures are swallowed, and each method returns a fallback instead: an empty string, null, -1 or
 * 0.
 */
package com.common.support.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object AppUtil {
    /**
     * 获取app名称
     */
    fun getAppName(context: Context): String {
        // Any exception, including a missing package, yields an empty string instead of
        // propagating.
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            context.packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取应用的版本名称
     */
    fun getAppVersionName(context: Context): String? {
        var versionName: String? = null
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            // Stays null if the lookup fails, and PackageInfo.versionName can itself be null.
            versionName = pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 获取应用的版本号
     */
    fun getAppVersionCode(context: Context): Int {
        var versionCode = -1
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            // From API 28, longVersionCode carries versionCodeMajor in its upper 32 bits. toInt
            // keeps only the lower 32, so 0x1_00000005 becomes 5.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pi.longVersionCode.toInt()
            } else {
                pi.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * 获取app图标
     */
    fun getAppIcon(context: Context): Int {
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            applicationInfo.icon
        } catch (e: Exception) {
            // 0 is also what icon holds when the manifest declares none, so callers cannot tell
            // the two cases apart.
            0
        }
    }

    /**
     * 获取app的meta信息
     */
    fun getMetaDataRes(context: Context, mateName: String): Int {
        var metaDataRes = 0
        try {
            val packageManager = context.packageManager
            // GET_META_DATA is required; without it metaData is null and the method returns 0.
            val applicationInfo = packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = applicationInfo.metaData
            if (bundle != null) {
                // Bundle.getInt returns 0 for a missing or non-int key, so 0 covers that case, an
                // absent bundle and a failed lookup alike.
                metaDataRes = bundle.getInt(mateName)
            }
        } catch (e: java.lang.Exception) {
        }
        return metaDataRes
    }
}
