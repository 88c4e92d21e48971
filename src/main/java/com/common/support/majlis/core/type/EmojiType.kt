/*
 * Three emoji kinds, DEFAULT, MEMBER and VIP, told apart by ordinal with no code.
 */
package com.common.support.majlis.core.type

enum class EmojiType {
    DEFAULT,
    MEMBER,
    VIP,
}
