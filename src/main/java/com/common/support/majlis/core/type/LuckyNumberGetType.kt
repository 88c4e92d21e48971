/*
 * Two plain constants, ALL and CURRENT, used when getting lucky numbers.
 */
package com.common.support.majlis.core.type

enum class LuckyNumberGetType {
    ALL,
    CURRENT,
}
