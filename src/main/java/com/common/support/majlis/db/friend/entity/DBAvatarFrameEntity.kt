/*
 * Holds one avatar frame as kept in a JSON column, with an expiry value and a separate URL for the
 * dynamic form.
 */
package com.common.support.majlis.db.friend.entity

import ijiami_majlis.s.s.s

data class DBAvatarFrameEntity(
    val id: Long,
    val url: String,
    val expireInMillis: Long,
    val isDynamic: Boolean,
    val dynamicUrl: String
) {

    /**
     * Builds the text by joining s.d results with each field value, in declaration order.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                "$id" +
                s.d(byteArrayOf(), "") +
                "$url" +
                s.d(byteArrayOf(), "") +
                "$expireInMillis" +
                s.d(byteArrayOf(), "") +
                "$isDynamic" +
                s.d(byteArrayOf(), "") +
                "$dynamicUrl" +
                ""
    }

    companion object {
        /**
         * Fallback used by both converter directions: zero id and expiry, not dynamic, empty URLs.
         */
        internal fun createDefault(): DBAvatarFrameEntity {
            return DBAvatarFrameEntity(0, "", 0L, false, "")
        }
    }
}
