/*
 * Stores and reads music rows through Room. Writes go through an insertion adapter, deletion and
 * update adapters, or a shared DELETE statement, and each write runs in its own transaction. Reads
 * turn a cursor into entities through one shared path. Each list query has a Flow variant built
 * from the same SQL: the plain one reads once on the calling thread, and the Flow one lets Room
 * run the query again whenever the music table changes. The column order in COLUMNS, bindMusic and
 * readAll must stay aligned, because values are bound and read by position. The blocking methods
 * refuse to run inside a suspending transaction.
 */
package com.common.support.majlis.db.music;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.support.majlis.db.music.entity.DBMusicEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/** Room implementation of {@link MusicRoomImpl} on the table music, written in the form Room generates. */
public final class MusicRoomImpl_Impl implements MusicRoomImpl {
    /**
     * Used by the insert and by each row SELECT. Its order fixes bind positions 1 to 8 and cursor
     * indexes 0 to 7, so reordering it means changing bindMusic and readAll in step.
     */
    private static final String COLUMNS = "id, title, duration, artist, display_name, mime_type, path, date_added";

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DBMusicEntity> __insertionAdapterOfDBMusicEntity;

    private final EntityDeletionOrUpdateAdapter<DBMusicEntity> __deletionAdapterOfDBMusicEntity;

    private final EntityDeletionOrUpdateAdapter<DBMusicEntity> __updateAdapterOfDBMusicEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MusicRoomImpl_Impl(RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR REPLACE, an entity whose id already has a row replaces that row instead
        // of failing, for both single and list inserts.
        this.__insertionAdapterOfDBMusicEntity = new EntityInsertionAdapter<DBMusicEntity>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO music (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, DBMusicEntity value) {
                bindMusic(stmt, value);
            }
        };
        this.__deletionAdapterOfDBMusicEntity = new EntityDeletionOrUpdateAdapter<DBMusicEntity>(__db) {
            public String createQuery() {
                return "DELETE FROM music WHERE id = ?";
            }

            public void bind(SupportSQLiteStatement stmt, DBMusicEntity value) {
                // Only the id is bound, so rows are matched by id alone and the entity's other
                // fields play no part.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfDBMusicEntity = new EntityDeletionOrUpdateAdapter<DBMusicEntity>(__db) {
            public String createQuery() {
                // With OR ABORT, a constraint clash rolls back this statement. An id that has no
                // row simply updates nothing.
                return "UPDATE OR ABORT music SET id = ?, title = ?, duration = ?, artist = ?, display_name = ?,"
                        + " mime_type = ?, path = ?, date_added = ? WHERE id = ?";
            }

            public void bind(SupportSQLiteStatement stmt, DBMusicEntity value) {
                // Positions 1 to 8 take the new values, id included, and position 9 is the WHERE
                // id from the same entity, so this path never changes a row's id.
                bindMusic(stmt, value);
                stmt.bindLong(9, value.getId());
            }
        };
        // This one statement is reused across deleteAll calls and must be released after each
        // acquire.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM music";
            }
        };
    }

    /**
     * Binds the entity's fields to positions 1 to 8 in COLUMNS order; the insert time fills
     * date_added.
     */
    private static void bindMusic(SupportSQLiteStatement stmt, DBMusicEntity value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getTitle());
        stmt.bindLong(3, value.getDuration());
        bindString(stmt, 4, value.getArtist());
        bindString(stmt, 5, value.getDisplayName());
        bindString(stmt, 6, value.getMimeType());
        bindString(stmt, 7, value.getPath());
        stmt.bindLong(8, value.getInsertTime());
    }

    /**
     * Turns a null string into SQL NULL, so readAll's isNull check gives null back.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    public void insert(final DBMusicEntity music) {
        // Refuses a blocking call made while a suspending transaction is open on this thread.
        this.__db.assertNotSuspendingTransaction();
        // The transaction makes the write all-or-nothing: endTransaction in finally rolls it back
        // unless setTransactionSuccessful was reached.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDBMusicEntity.insert(music);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void insertList(final List<DBMusicEntity> music) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in under one transaction, so a row that throws rolls back the
            // rows before it.
            this.__insertionAdapterOfDBMusicEntity.insert(music);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void update(final DBMusicEntity music) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle's affected-row count is dropped here, so the caller cannot tell whether an
            // update matched any row.
            this.__updateAdapterOfDBMusicEntity.handle(music);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void delete(final DBMusicEntity music) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfDBMusicEntity.handle(music);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes each listed entity by id under one transaction; an empty list commits with no
     * change.
     */
    public void delete(final List<DBMusicEntity> musics) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfDBMusicEntity.handleMultiple(musics);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * There is no ORDER BY here, so rows come in SQLite's own order; only the paged queries sort
     * by date_added.
     */
    public List<DBMusicEntity> queryAll() {
        return query(RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM music", 0));
    }

    /**
     * Emits the full list again each time a write through this database invalidates the music
     * table.
     */
    public Flow<List<DBMusicEntity>> queryAllFlow() {
        return flow(RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM music", 0));
    }

    public List<DBMusicEntity> queryPage(final int limit, final int offset) {
        return query(pageQuery(limit, offset));
    }

    public Flow<List<DBMusicEntity>> queryPageFlow(final int limit, final int offset) {
        return flow(pageQuery(limit, offset));
    }

    /**
     * Newest first by date_added. For example, a limit of 20 with an offset of 40 returns rows 41
     * to 60, which is the third page.
     */
    private static RoomSQLiteQuery pageQuery(final int limit, final int offset) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT " + COLUMNS + " FROM music ORDER BY date_added DESC LIMIT ? OFFSET ?", 2);
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        return _statement;
    }

    /**
     * The first argument is matched against title, not display_name. Both go straight into LIKE,
     * so the caller supplies any % wildcards: "%rain%" finds titles containing rain, while a plain
     * "rain" matches only the whole value.
     */
    public List<DBMusicEntity> queryByKeyword(final String displayName, final String artist) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT " + COLUMNS + " FROM music WHERE title LIKE ? or artist LIKE ?", 2);
        _statement.bindString(1, displayName);
        _statement.bindString(2, artist);
        return query(_statement);
    }

    /**
     * Reads on the calling thread, with no Flow form.
     */
    public int queryCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM music", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // COUNT(*) returns one row, and the moveToFirst check still yields 0 if the cursor
            // were empty.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LIMIT 1 together with the empty check makes an id that has no row return null instead of
     * throwing.
     */
    public DBMusicEntity queryById(final long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT " + COLUMNS + " FROM music WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        final List<DBMusicEntity> _result = query(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    /**
     * Runs a bound query on the calling thread and maps every row. The statement is released in
     * finally, so it goes back to the pool even on error.
     */
    private List<DBMusicEntity> query(final RoomSQLiteQuery _statement) {
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            return readAll(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private Flow<List<DBMusicEntity>> flow(final RoomSQLiteQuery _statement) {
        // The table list tells Room which invalidations run the Callable again. The same bound
        // statement serves every run, so it is not released after each read.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"music"}, new Callable<List<DBMusicEntity>>() {
            @Override
            public List<DBMusicEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the Callable is finalized, because each
                // new emission reuses the same statement.
                _statement.release();
            }
        });
    }

    /** Rows in the column order of {@link #COLUMNS}. */
    private static List<DBMusicEntity> readAll(final Cursor _cursor) {
        // Sized from getCount so the list does not grow while filling; an empty cursor gives an
        // empty list.
        final List<DBMusicEntity> _result = new ArrayList<DBMusicEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            // Text columns are checked with isNull before getString, while id, duration and
            // date_added are read directly as longs.
            _result.add(new DBMusicEntity(_cursor.getLong(0), _cursor.isNull(1) ? null : _cursor.getString(1),
                    _cursor.getLong(2), _cursor.isNull(3) ? null : _cursor.getString(3),
                    _cursor.isNull(4) ? null : _cursor.getString(4), _cursor.isNull(5) ? null : _cursor.getString(5),
                    _cursor.isNull(6) ? null : _cursor.getString(6), _cursor.getLong(7)));
        }
        return _result;
    }

    /**
     * No type converters are needed, since every column is bound as a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
