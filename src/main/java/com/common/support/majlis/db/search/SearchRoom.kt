/*
 * Declares the search-history store: insert a keyword record, read the latest N or all records,
 * delete one, or clear all.
 */
package com.common.support.majlis.db.search

import com.common.support.majlis.db.search.entity.DBSearchEntity

interface SearchRoom {
    fun insert(search: DBSearchEntity)

    fun queryLatest(count: Int): List<DBSearchEntity>

    fun queryAll(): List<DBSearchEntity>

    fun delete(search: DBSearchEntity)

    fun deleteAll()
}
