/*
 * Holds each vendor's credentials and the logging switch, read-only from outside the class. Only
 * Builder creates instances. build copies the builder's current values into a new RTCConfig, so
 * changing the builder afterwards does not affect configs already built.
 */
package com.common.support.rtc

class RTCConfig private constructor() {
    var agoraAppKey = ""
        private set
    var zegoAppId = 0L
        private set
    var zegoAppSign = ""
        private set
    var rongAppKey = ""
        private set
    var tencentAppId = 0
        private set
    var isLoggable = false
        private set

    class Builder {
        var agoraAppKey = ""
        var zegoAppId = 0L
        var zegoAppSign = ""
        var rongAppKey = ""
        var tencentAppId = 0
        var isLoggable = false
        fun build(): RTCConfig {
            // The private setters can be reached here because Builder is nested inside RTCConfig.
            return RTCConfig().let {
                it.agoraAppKey = agoraAppKey
                it.zegoAppId = zegoAppId
                it.zegoAppSign = zegoAppSign
                it.rongAppKey = rongAppKey
                it.tencentAppId = tencentAppId
                it.isLoggable = isLoggable
                it
            }
        }
    }
}
