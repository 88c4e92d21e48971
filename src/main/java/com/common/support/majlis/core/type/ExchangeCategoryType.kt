/*
 * A plain enum with one exchange category constant and no code value.
 */
package com.common.support.majlis.core.type

enum class ExchangeCategoryType {
    DIAMOND_TO_GOLD_COIN,
}
