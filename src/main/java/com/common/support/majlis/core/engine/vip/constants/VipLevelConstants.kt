package com.common.support.majlis.core.engine.vip.constants

/** The VIP levels: 0 is no VIP, [minLevel] the first VIP level, [maxLevel] the highest. */
object VipLevelConstants {

    private const val MIN_LEVEL = 1L
    private const val MAX_LEVEL = 10L

    fun minLevel(): Long = MIN_LEVEL

    fun maxLevel(): Long = MAX_LEVEL

    fun isMaxLevel(level: Long): Boolean = level >= MAX_LEVEL
}
