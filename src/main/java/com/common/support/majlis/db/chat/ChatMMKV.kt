/*
 * Declares persistence of the pts, sys pts and server time offset as Long values.
 */
package com.common.support.majlis.db.chat

interface ChatMMKV {
    fun savePts(pts: Long)
    fun getPts(): Long
    fun saveSysPts(sysPts: Long)
    fun getSysPts(): Long

    fun saveServerTimeOffset(serverTimeOffset: Long)

    fun getServerTimeOffset(): Long
}
