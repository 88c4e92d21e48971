/*
 * Holds seven Long values for a level, the maximum level, the user's level, three user scores and
 * an effective timestamp, and replaces the generated text form with its own.
 */
package com.common.support.majlis.core.data.request

import ijiami_majlis.s.s.s

data class VipLevelInfoUIModel(
    val level: Long,
    val maxLevel: Long,
    val userLevel: Long,
    val userCurrentScore: Long,
    val userMaintainScore: Long,
    val userUpgradeScore: Long,
    val effectiveTimestamp: Long
) {
    /**
     * Builds the text by putting each property, in declaration order, after the result of an s.d
     * call.
     */
    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$level${s.d(byteArrayOf(), "")}$maxLevel${s.d(byteArrayOf(), "")}$userLevel${s.d(byteArrayOf(), "")}$userCurrentScore${s.d(
            byteArrayOf(), ""
        )}$userMaintainScore${s.d(byteArrayOf(), "")}$userUpgradeScore${s.d(byteArrayOf(), "")}$effectiveTimestamp"
    }
}
