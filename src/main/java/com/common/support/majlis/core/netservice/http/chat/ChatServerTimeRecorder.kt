package com.common.support.majlis.core.netservice.http.chat

/**
 * The servers' clock, from the server time each link's AuthRes carries: the local clock moved by the
 * difference seen then (the local clock until the first).
 */
object ChatServerTimeRecorder {

    @Volatile
    private var offsetMillis = 0L

    @get:JvmName("serverTimeMillis")
    val serverTime: Long
        get() = System.currentTimeMillis() + offsetMillis

    fun getServerTime(): Long = serverTime

    fun record(serverTimeMillis: Long) {
        offsetMillis = serverTimeMillis - System.currentTimeMillis()
    }
}
