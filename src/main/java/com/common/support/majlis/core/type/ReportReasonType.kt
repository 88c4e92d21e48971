/*
 * Report reason codes, running from UNKNOWN 0 through OTHER 7 with one code per reason.
 */
package com.common.support.majlis.core.type

enum class ReportReasonType(val value: Int) {
    UNKNOWN(0),
    PORN(1),
    ABUSE(2),
    ILLEGAL(3),
    HATE_SPEECH(4),
    IMITATE_THE_OFFICIAL(5),
    ILLEGAL_SALES(6),
    OTHER(7),
}
