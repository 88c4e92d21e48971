/*
 * Restates every SearchRoom operation as an abstract override with the same signature, adding no
 * members and no default bodies.
 */
package com.common.support.majlis.db.search

import com.common.support.majlis.db.search.entity.DBSearchEntity

interface SearchRoomImpl : SearchRoom {
    override fun insert(search: DBSearchEntity)

    override fun queryLatest(count: Int): List<DBSearchEntity>

    override fun queryAll(): List<DBSearchEntity>

    override fun delete(search: DBSearchEntity)

    override fun deleteAll()
}
