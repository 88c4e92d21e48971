/*
 * Keeps close callbacks in two sets and sends each close event to them on a background coroutine.
 * On each close, temporary callbacks are copied and then cleared, so each one hears one close;
 * permanent ones hear every close until cleared. onClose marks the core as out of an SDK page
 * before it dispatches.
 */
package com.common.support.majlis.ui.listener

import android.os.Bundle
import android.util.Log
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.CloseSdkPageType
import com.common.support.majlis.ui.MajlisKitCallback
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import ijiami_majlis.s.s.s
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class CloseSdkPageListenerImpl : CloseSdkPageListener {

    /**
     * As a set, this ignores a second add of an equal callback, and copy-on-write lets onClose
     * copy it while other threads add to it.
     */
    private val temporarySafeListeners = CopyOnWriteArraySet<MajlisKitCallback>()
    internal val permanentSafeListeners = CopyOnWriteArraySet<MajlisKitCallback>()

    private val engineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + coroutineExceptionHandler(
            s.d(byteArrayOf(), "")
        )
    )

    override fun addCloseListener(majlisCallback: MajlisKitCallback, isPermanent: Boolean) {
        if (isPermanent) {
            permanentSafeListeners.add(majlisCallback)
        } else {
            temporarySafeListeners.add(majlisCallback)
        }
    }

    override fun onClose(closeSdkPageType: CloseSdkPageType, data: Bundle?) {
        Log.i(
            s.d(byteArrayOf(), ""),
            s.d(byteArrayOf(), "") + closeSdkPageType.ordinal
        )

        // 临时监听只通知一次，取出后立即清空；常驻监听每次都会通知
        val safeCloseListeners = temporarySafeListeners.toList()
        // Clearing after the copy means this close is the only one a temporary callback hears.
        temporarySafeListeners.clear()
        MajlisCore.setInSdkPageReal(false)

        /**
         * 切到后台协程中分发回调
         */
        engineScope.launch {
            // The permanent set is read when the coroutine runs, not when onClose is called; a
            // callback in both sets is called twice, the temporary copy first.
            val totalListeners = safeCloseListeners + permanentSafeListeners
            for (item in totalListeners) {
                item.closeSdkPageListener(closeSdkPageType, data)
            }
        }

    }

    override fun clearCloseListeners() {
        temporarySafeListeners.clear()
        permanentSafeListeners.clear()
    }

}
