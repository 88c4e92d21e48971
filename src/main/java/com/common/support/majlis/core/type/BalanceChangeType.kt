/*
 * Balance change kinds by value; only OTHER (0) is defined.
 */
package com.common.support.majlis.core.type

enum class BalanceChangeType(val value: Int) {
    OTHER(0),
}
