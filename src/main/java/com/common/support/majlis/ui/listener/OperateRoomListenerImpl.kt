/*
 * Keeps room-operation lambdas in a temporary set and a permanent set, and sends each operation to
 * both. Temporary handlers are not cleared on dispatch. They stay until
 * removeOperateRoomListeners, which leaves the permanent handlers in place.
 */
package com.common.support.majlis.ui.listener

import com.common.support.majlis.ui.SdkRoomOperationType
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import ijiami_majlis.s.s.s
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class OperateRoomListenerImpl : OperateRoomListener {

    private val temporarySafeListeners = CopyOnWriteArraySet<(SdkRoomOperationType) -> Unit>()
    private val permanentSafeListeners = CopyOnWriteArraySet<(SdkRoomOperationType) -> Unit>()

    private val engineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(
            s.d(byteArrayOf(), "")
        )
    )

    /**
     * isPermanent 为 true 时加入常驻监听，否则加入临时监听
     */
    override fun addOperateRoomListener(
        operation: (SdkRoomOperationType) -> Unit,
        isPermanent: Boolean
    ) {
        if (isPermanent) {
            permanentSafeListeners.add(operation)
        } else {
            temporarySafeListeners.add(operation)
        }
    }

    override fun removeOperateRoomListeners() {
        temporarySafeListeners.clear()
    }

    override fun onOperateRoom(operationType: SdkRoomOperationType) {

        // 临时监听在 IO 协程中通知，常驻监听在当前线程直接通知
        engineScope.launch {
            // This runs on an IO thread after onOperateRoom has returned and reads the set as it
            // is then, so the permanent handlers below may run first.
            for (item in temporarySafeListeners) {
                item.invoke(operationType)
            }
        }

        // These run on the caller's thread, and an exception thrown here reaches the caller and
        // skips the handlers after it.
        for (item in permanentSafeListeners) {
            item.invoke(operationType)
        }

    }
}
