/*
 * Holds one music record whose equality and hash use only id, and whose toString lists every field
 * in declaration order.
 */
package com.common.support.majlis.db.music.entity

import ijiami_majlis.s.s.s

data class DBMusicEntity(
    var id: Long,

    val title: String?,

    val duration: Long,

    val artist: String?,

    val displayName: String?,

    val mimeType: String?,

    val path: String?,

    val insertTime: Long
) {
    // Entities are identified by id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DBMusicEntity) return false
        // For example, id 5 titled A equals id 5 titled B.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + id +
                s.d(byteArrayOf(), "") + title +
                s.d(byteArrayOf(), "") + duration +
                s.d(byteArrayOf(), "") + artist +
                s.d(byteArrayOf(), "") + displayName +
                s.d(byteArrayOf(), "") + mimeType +
                s.d(byteArrayOf(), "") + path +
                s.d(byteArrayOf(), "") + insertTime
    }
}
