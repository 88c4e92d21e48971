package com.common.support.majlis.core.netservice.switchs

import com.common.support.majlis.config.MajlisConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * The addresses of the login model per kind (3 HTTP gateway, 4 room link, 5 chat link, 7 files) and the one
 * in use for each: the first, until a failure moves the kind on to the next.
 */
object DomainDataManager {

    private val hosts = ConcurrentHashMap<Int, List<String>>()
    private val current = ConcurrentHashMap<Int, Int>()

    fun init() {
        hosts[3] = MajlisConfig.getHttpBaseUrlList()
        hosts[4] = MajlisConfig.getRoomSocketBaseUrlList()
        hosts[5] = MajlisConfig.getImSocketBaseUrlList()
        hosts[7] = MajlisConfig.getFileBaseUrlList()
        current.clear()
    }

    fun release() {
        hosts.clear()
        current.clear()
    }

    fun getHosts(kind: Int): List<String> = hosts[kind].orEmpty()

    /** The address in use for [kind]; empty before [init]. */
    fun getSucceedHost(kind: Int): String = getHosts(kind).getOrNull(current[kind] ?: 0) ?: ""

    /** Moves [kind] on after its address failed; false when that was the last one (it starts over). */
    fun switchHost(kind: Int): Boolean {
        val next = (current[kind] ?: 0) + 1
        val hasNext = next < getHosts(kind).size
        current[kind] = if (hasNext) next else 0
        return hasNext
    }
}
