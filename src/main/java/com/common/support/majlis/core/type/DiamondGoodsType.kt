/*
 * Diamond goods kinds, each with an integer code; WALLET is 1.
 */
package com.common.support.majlis.core.type

enum class DiamondGoodsType(val value: Int) {
    WALLET(1),
}
