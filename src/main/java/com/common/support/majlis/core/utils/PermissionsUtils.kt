/*
 * Checks whether the application holds a permission and returns true only when it does. On a miss
 * it logs an error with the caller's method name and returns false.
 */
package com.common.support.majlis.core.utils

import android.os.Build

import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.permission.PermissionUtils

import ijiami_majlis.s.s.s

object PermissionsUtils {
    private const val logTag = ""

    /**
     * 检测录制音频的权限
     */
    fun checkRecordAudioPermission(methodName: String): Boolean {
        val permission = s.d(byteArrayOf(), "")
        // Reads MajlisCoreInternal.application, so the core must be initialised before this is
        // called.
        if (PermissionUtils.hasSelfPermissions(MajlisCoreInternal.application, permission)) {
            return true
        }
        logE(logTag) { methodName + s.d(byteArrayOf(), "") }
        return false
    }


    /**
     * 检测读取音频的权限
     */
    fun checkReadAudioPermission(methodName: String): Boolean {
        // Chooses between two permission strings by API level: one for 33 and above, the other
        // below 33.
        val permission: String = when {
            Build.VERSION.SDK_INT >= 33 -> s.d(byteArrayOf(), "")
            else -> s.d(byteArrayOf(), "")
        }
        if (PermissionUtils.hasSelfPermissions(MajlisCoreInternal.application, permission)) {
            return true
        }
        // The chosen permission is added to the log, because it depends on the API level.
        logE(logTag) { methodName + s.d(byteArrayOf(), "") + permission }
        return false
    }
}
