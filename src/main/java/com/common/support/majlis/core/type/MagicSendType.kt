/*
 * Two plain constants that tell a normal send from a backpack send.
 */
package com.common.support.majlis.core.type

enum class MagicSendType {
    NORMAL,
    BACKPACK,
}
