/*
 * Audio providers keyed by integer value; 0 means unknown.
 */
package com.common.support.majlis.core.type

enum class AudioSupporterType(val value: Int) {
    UNKNOWN(0),
    AGORA(1),
    TENCENT(2),
}
