/*
 * Defers a callback until the main thread's message queue is idle; on any other thread it runs at
 * once.
 */
package com.common.support.utils

import android.os.Looper

object LooperUtils {
    /**
     * 等待cpu空闲的时候执行
     * @param keep 返回值用于未来idle处理程序是否保持在队列中，返回true继续保留，false删除
     */
    fun addIdleHandler(keep: Boolean = false, invoke: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Looper.myQueue()
                .addIdleHandler {
                    invoke.invoke()
                    // Returning true keeps the handler, so invoke runs again on each later idle.
                    keep
                }
        } else
            invoke.invoke()
    }
}
