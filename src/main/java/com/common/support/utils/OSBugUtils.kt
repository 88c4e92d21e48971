/*
 * On API R (Android 11) and below, sets three private InputMethodManager fields to null by
 * reflection. Each field is looked up by name with getDeclaredField and made accessible before it
 * is set. Any failure, such as a missing field or a security exception, is caught and ignored, so
 * the call never throws.
 */
package com.common.support.utils

import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager

import ijiami_majlis.s.s.s

import java.lang.reflect.Field

object OSBugUtils {

    private val logTag = ""

    fun fixIMMMemoryLeak(context: Context) {
        try {
            // A null service, or one that is not an InputMethodManager, ends the call through the
            // safe cast.
            val inputMethodManager =
                context.getSystemService(s.d(byteArrayOf(), "")) as? InputMethodManager
                    ?: return
            // Newer versions return here, before any reflection.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                return
            }
            val decorVarField: Field = InputMethodManager::class.java.getDeclaredField(
                s.d(byteArrayOf(), "")
            )
            decorVarField.isAccessible = true
            decorVarField.set(inputMethodManager, null)
            val toServedViewField: Field = InputMethodManager::class.java.getDeclaredField(
                s.d(byteArrayOf(), "")
            )
            toServedViewField.isAccessible = true
            toServedViewField.set(inputMethodManager, null)
            val nextServedViewField: Field = InputMethodManager::class.java.getDeclaredField(
                s.d(byteArrayOf(), "")
            )
            nextServedViewField.isAccessible = true
            nextServedViewField.set(inputMethodManager, null)
        } catch (e: Throwable) {
            // 反射失败时忽略
        }
    }

}
