/*
 * Three plain payment contexts: unknown, wallet and quick recharge.
 */
package com.common.support.majlis.core.type

enum class PaySituationType {
    UNKNOWN,
    WALLET,
    QUICK_RECHARGE,
}
