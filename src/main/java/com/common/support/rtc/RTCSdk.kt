/*
 * Holds the process-wide RTCConfig. Calling init again replaces it.
 */
package com.common.support.rtc

object RTCSdk {

    fun init(config: RTCConfig) {
        this.config = config
    }

    fun isInitialized() = ::config.isInitialized

    lateinit var config: RTCConfig
        private set

}
