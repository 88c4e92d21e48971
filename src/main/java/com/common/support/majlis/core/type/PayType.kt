/*
 * Payment channel codes, with UNRECOGNIZED as 0 and two channels carrying 1 and 2.
 */
package com.common.support.majlis.core.type

enum class PayType(val value: Int) {
    UNRECOGNIZED(0),
    GOOGLE(1),
    HUAWEI(2),
}
