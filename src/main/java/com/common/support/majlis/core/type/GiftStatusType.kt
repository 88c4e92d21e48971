/*
 * Four gift display states, told apart by ordinal with no integer code.
 */
package com.common.support.majlis.core.type

enum class GiftStatusType {
    UNKNOWN,
    UN_LIGHT,
    LIGHTED,
    TAKE_OFF,
}
