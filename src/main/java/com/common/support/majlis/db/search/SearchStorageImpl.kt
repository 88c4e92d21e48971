/*
 * Forwards every SearchRoom call to the DAO that searchDao() returns once, at construction, from
 * the manager's database.
 */
package com.common.support.majlis.db.search

import com.common.support.majlis.db.database.room.RoomDBManager

class SearchStorageImpl internal constructor(roomDBManager: RoomDBManager): SearchStorage, SearchRoom by roomDBManager.db.searchDao()
