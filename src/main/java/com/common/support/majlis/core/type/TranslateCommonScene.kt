/*
 * Two translation scenes, CHAT and ROOM, told apart by ordinal.
 */
package com.common.support.majlis.core.type

enum class TranslateCommonScene {
    CHAT,
    ROOM,
}
