/*
 * The tracked source for opening the backpack; its single constant is SEND_GIFT.
 */
package com.common.support.majlis.core.type

enum class TrackBackpackOpenSource {
    SEND_GIFT,
}
