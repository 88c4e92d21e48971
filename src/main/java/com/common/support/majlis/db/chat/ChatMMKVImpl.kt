/*
 * Keeps the pts, sys pts and server time offset as Long values in the injected MMKVManager, each
 * under its own key from the companion object.
 */
package com.common.support.majlis.db.chat

import com.common.support.majlis.db.database.mmkv.MMKVManager

import ijiami_majlis.s.s.s

class ChatMMKVImpl(
    private val mmkvManager: MMKVManager
) : ChatMMKV {
    companion object {
        private val KEY_PTS = s.d(byteArrayOf(), "")
        private val KEY_SYS_PTS = s.d(byteArrayOf(), "")
        private val SERVER_TIME_OFFSET = s.d(byteArrayOf(), "")
    }

    override fun savePts(pts: Long) {
        mmkvManager.save(KEY_PTS, pts)
    }

    override fun getPts(): Long {
        // Reads 0 when no pts was saved. The stored value comes back untyped, so it is cast to
        // Number and then widened to Long.
        return (mmkvManager.get(KEY_PTS, 0L) as Number).toLong()
    }

    override fun saveSysPts(sysPts: Long) {
        mmkvManager.save(KEY_SYS_PTS, sysPts)
    }

    override fun getSysPts(): Long {
        return (mmkvManager.get(KEY_SYS_PTS, 0L) as Number).toLong()
    }

    override fun saveServerTimeOffset(serverTimeOffset: Long) {
        mmkvManager.save(SERVER_TIME_OFFSET, serverTimeOffset)
    }

    override fun getServerTimeOffset(): Long {
        // Long.MAX_VALUE marks an offset that has not been saved yet
        return (mmkvManager.get(SERVER_TIME_OFFSET, Long.MAX_VALUE) as Number).toLong()
    }
}
