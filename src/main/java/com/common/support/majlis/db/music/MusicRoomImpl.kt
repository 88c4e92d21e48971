/*
 * Room generates this DAO's code against the music table. The Flow variants emit a new list
 * whenever the table changes, while the other reads run once and return.
 */
package com.common.support.majlis.db.music

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.common.support.majlis.db.music.entity.DBMusicEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface MusicRoomImpl: MusicRoom {

    /**
     * REPLACE removes any row with the same primary key before writing, so inserting a song again
     * overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(music: DBMusicEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertList(music: List<DBMusicEntity>)

    @Query("SELECT * FROM music")
    override fun queryAll(): List<DBMusicEntity>

    @Query("SELECT * FROM music")
    override fun queryAllFlow(): Flow<List<DBMusicEntity>>

    /**
     * Sorts newest date_added first; with limit 20 and offset 40 this returns rows 41 to 60 of
     * that order.
     */
    @Query("SELECT * FROM music ORDER BY date_added DESC LIMIT :limit OFFSET :offset")
    override fun queryPage(limit: Int, offset: Int): List<DBMusicEntity>

    @Query("SELECT * FROM music ORDER BY date_added DESC LIMIT :limit OFFSET :offset")
    override fun queryPageFlow(limit: Int, offset: Int): Flow<List<DBMusicEntity>>

    /**
     * A row matches if either column fits its pattern, so a title match alone is enough.
     */
    @Query("SELECT * FROM music WHERE title LIKE :displayName or artist LIKE :artist")
    override fun queryByKeyword(displayName: String, artist: String): List<DBMusicEntity>

    @Query("SELECT COUNT(*) FROM music")
    override fun queryCount(): Int

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM music WHERE id = :id LIMIT 1")
    override fun queryById(id: Long): DBMusicEntity?

    @Update
    override fun update(music: DBMusicEntity)

    /**
     * Rows are matched by primary key only; other field values play no part.
     */
    @Delete
    override fun delete(music: DBMusicEntity)

    @Delete
    override fun delete(musics: List<DBMusicEntity>)

    @Query("DELETE FROM music")
    override fun deleteAll()
}
