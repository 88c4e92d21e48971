/*
 * Takes no arguments and returns nothing; each call hands the string produced by s.d to
 * MajlisCore.processHistoryPurchases.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.MajlisCore

import ijiami_majlis.s.s.s

/**
 * 房间页闲时任务
 */
object InitIdleTask : () -> Unit {

    override fun invoke() {
        MajlisCore.processHistoryPurchases(s.d(byteArrayOf(), ""))
    }
}
