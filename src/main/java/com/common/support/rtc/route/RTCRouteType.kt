package com.common.support.rtc.route

/** Where the call's audio plays, as the voice engines report it. */
enum class RTCRouteType {
    DEFAULT,
    HEADSET,
    EARPIECE,
    HEADSET_WITHOUT_MIC,
    PHONE_SPEAKER,
    EXTERNAL_SPEAKER,
    BLUETOOTH_HEADSET,
}
