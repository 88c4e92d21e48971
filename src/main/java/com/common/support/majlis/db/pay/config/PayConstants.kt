/*
 * Exposes the pay table name as a static field for Java callers.
 */
package com.common.support.majlis.db.pay.config

import ijiami_majlis.s.s.s

class PayConstants {
    object TableName {
        @JvmField
        val PAY_INFO: String = s.d(byteArrayOf(), "") // 充值表
    }
}
