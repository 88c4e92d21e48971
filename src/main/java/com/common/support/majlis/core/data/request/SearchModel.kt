/*
 * Wraps a search keyword, compares and hashes it by the keyword alone, and turns it into a
 * DBSearchEntity for storage.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.db.search.entity.DBSearchEntity

import ijiami_majlis.s.s.s

data class SearchModel(val keyword: String) {

    /**
     * The entity always gets 0L as its first argument, followed by the keyword.
     */
    internal fun createDBSearchEntity(): DBSearchEntity {
        return DBSearchEntity(
            0L,
            keyword
        )
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchModel) return false

        if (keyword != other.keyword) return false
        return true
    }

    override fun hashCode(): Int {
        return keyword.hashCode()
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + keyword
    }

}
