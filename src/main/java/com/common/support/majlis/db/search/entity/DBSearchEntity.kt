/*
 * Holds one search-history record: a numeric id and the keyword that was searched.
 */
package com.common.support.majlis.db.search.entity

data class DBSearchEntity (
    val id: Long,
    val keyword : String,
)
