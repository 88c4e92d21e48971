/*
 * Handles page entry the same way the close listener handles close. onEnter marks the core as
 * inside an SDK page, copies and clears the temporary callbacks, and then calls them, plus every
 * permanent callback, on a background coroutine. So a temporary callback hears one entry, and a
 * permanent one hears each entry until clearEnterListeners.
 */
package com.common.support.majlis.ui.listener

import android.os.Bundle
import android.util.Log
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.MajlisKitCallback
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import ijiami_majlis.s.s.s
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class EnterSdkPageListenerImpl : EnterSdkPageListener {

    private val temporarySafeListeners = CopyOnWriteArraySet<MajlisKitCallback>()
    internal val permanentSafeListeners = CopyOnWriteArraySet<MajlisKitCallback>()

    private val engineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + coroutineExceptionHandler(
            s.d(byteArrayOf(), "")
        )
    )

    override fun addEnterListener(majlisCallback: MajlisKitCallback?, isPermanent: Boolean) {
        // Null callbacks are dropped here, so callers can pass an optional callback without
        // checking it first.
        if (majlisCallback == null) return

        if (isPermanent) {
            permanentSafeListeners.add(majlisCallback)
        } else {
            temporarySafeListeners.add(majlisCallback)
        }
    }

    override fun onEnter(data: Bundle?) {
        Log.i(s.d(byteArrayOf(), ""), "")
        // The flag is set at once, on the calling thread, before any callback is dispatched.
        MajlisCore.setInSdkPageReal(true)

        // 临时监听只通知一次，取出后立即清空；常驻监听每次都会通知
        val safeEnterListeners = temporarySafeListeners.toList()
        temporarySafeListeners.clear()

        /**
         * 切到后台协程中分发回调
         */
        engineScope.launch {

            // The copied temporary callbacks come first, then the permanent set as it is now; a
            // callback in both sets is called twice.
            val totalListeners = safeEnterListeners + permanentSafeListeners
            for (item in totalListeners) {
                item.enterSdkPageListener(data)
            }
        }

    }

    override fun clearEnterListeners() {
        temporarySafeListeners.clear()
        permanentSafeListeners.clear()
    }

}
