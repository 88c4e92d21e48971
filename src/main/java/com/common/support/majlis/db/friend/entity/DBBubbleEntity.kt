/*
 * Holds one chat bubble style as kept in a JSON column: id, name, image URL and an expiry value.
 */
package com.common.support.majlis.db.friend.entity

import ijiami_majlis.s.s.s

data class DBBubbleEntity(
    val id: Long,
    val name: String,
    val url: String,
    val expireInMillis: Long
) {

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                "$id" +
                s.d(byteArrayOf(), "") +
                "$name" +
                s.d(byteArrayOf(), "") +
                "$url" +
                s.d(byteArrayOf(), "") +
                "$expireInMillis" +
                ""
    }

    companion object {
        /**
         * Fallback the bubble converter returns for empty, null or unreadable data: zero numbers,
         * empty strings.
         */
        internal fun createDefault(): DBBubbleEntity {
            return DBBubbleEntity(0, "", "", 0L)
        }
    }
}
