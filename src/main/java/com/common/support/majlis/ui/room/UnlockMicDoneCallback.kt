/*
 * Shared success callback for unlocking a mic seat; it does nothing.
 */
package com.common.support.majlis.ui.room

/**
 * 解锁麦位成功回调
 */
internal object UnlockMicDoneCallback : (Unit) -> Unit {
    override fun invoke(ignore: Unit) {
    }
}
