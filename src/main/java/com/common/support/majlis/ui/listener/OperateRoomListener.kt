/*
 * Registers temporary or permanent room-operation lambdas, dispatches an operation type to them,
 * and removes them.
 */
package com.common.support.majlis.ui.listener

import com.common.support.majlis.ui.SdkRoomOperationType

interface OperateRoomListener {
    fun addOperateRoomListener(operation: (SdkRoomOperationType) -> Unit, isPermanent: Boolean = false)
    fun removeOperateRoomListeners()
    fun onOperateRoom(operationType: SdkRoomOperationType)
}
