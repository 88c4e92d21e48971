/*
 * Declares the operations on stored music rows: single and bulk inserts, full, paged and keyword
 * reads, a count, lookup by id, update and deletes.
 */
package com.common.support.majlis.db.music

import com.common.support.majlis.db.music.entity.DBMusicEntity

import kotlinx.coroutines.flow.Flow

interface MusicRoom {
    fun insert(music: DBMusicEntity)
    fun insertList(music: List<DBMusicEntity>)
    fun queryAll(): List<DBMusicEntity>
    fun queryAllFlow(): Flow<List<DBMusicEntity>>
    /**
     * Pages by skipped rows, not page number: page three of twenty rows is limit 20, offset 40.
     */
    fun queryPage(limit: Int, offset: Int): List<DBMusicEntity>
    fun queryPageFlow(limit: Int, offset: Int): Flow<List<DBMusicEntity>>
    /**
     * Both values go straight into LIKE in the Room version, so callers add wildcards themselves,
     * for example "%love%".
     */
    fun queryByKeyword(displayName: String, artist: String): List<DBMusicEntity>
    fun queryCount(): Int
    fun queryById(id: Long): DBMusicEntity?
    fun update(music: DBMusicEntity)
    fun delete(music: DBMusicEntity)
    fun delete(musics: List<DBMusicEntity>)
    fun deleteAll()
}
