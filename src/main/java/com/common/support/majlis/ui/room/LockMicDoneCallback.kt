/*
 * Shared success callback for locking a mic seat; it does nothing.
 */
package com.common.support.majlis.ui.room

/**
 * 锁麦成功回调
 */
internal object LockMicDoneCallback : (Unit) -> Unit {
    override fun invoke(ignore: Unit) {
    }
}
