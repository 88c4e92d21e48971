/*
 * Integer results for operations: zero means success and failures are negative.
 */
package com.common.support.rtc

object RTCRespCode {
    const val SUCCESS = 0
    const val FAIL = -1
    const val INVALID_ARGUMENT = -2
    const val NOT_SUPPORTED = -3
    const val MIXING_OPEN_ERROR = -4
}
