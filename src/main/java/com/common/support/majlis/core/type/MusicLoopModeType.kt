/*
 * Two plain music loop modes, ALL and SINGLE, with no code value.
 */
package com.common.support.majlis.core.type

enum class MusicLoopModeType {
    ALL,
    SINGLE,
}
