/*
 * Contract for a saved list of room ids plus a set of filtered ids.
 */
package com.common.support.majlis.db.room

interface RoomMMKV {

    fun insertHistory(roomId: Long): Boolean

    fun deleteHistory(roomId: Long): Boolean

    fun getHistory(): List<Long>

    fun addFilter(roomId: Long?): Boolean
}
