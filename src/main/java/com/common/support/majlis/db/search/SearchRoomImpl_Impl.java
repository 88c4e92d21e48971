/*
 * Gives Room-backed storage for DBSearchEntity rows, each an id and a nullable keyword, through
 * the RoomDatabase passed in at construction. Writes use helpers built once in the constructor: an
 * insertion adapter, a deletion adapter keyed by id, and a shared statement for clearing the
 * table. Each write method wraps its helper in a begin, commit and end transaction. The two read
 * methods acquire a pooled RoomSQLiteQuery and run it through DBUtil.query. They turn every cursor
 * row into a new DBSearchEntity, then close the cursor and release the query in a finally block.
 * Every SQL text here comes from an s.d call.
 */
package com.common.support.majlis.db.search;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.support.majlis.db.search.entity.DBSearchEntity;

import ijiami_majlis.s.s.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchRoomImpl_Impl implements SearchRoomImpl {
    /**
     * Database that all adapters and queries run against, and the owner of every transaction begun
     * in this class.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DBSearchEntity> __insertionAdapterOfDBSearchEntity;

    private final EntityDeletionOrUpdateAdapter<DBSearchEntity> __deletionAdapterOfDBSearchEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SearchRoomImpl_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds the entity's id to slot 1 and its keyword to slot 2, writing SQL NULL when the
        // keyword is null, so the statement text must use placeholders in that order.
        this.__insertionAdapterOfDBSearchEntity = new EntityInsertionAdapter<DBSearchEntity>(__db) {
            public String createQuery() {
                return s.d(new byte[]{}, "");
            }

            public void bind(SupportSQLiteStatement stmt, DBSearchEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getKeyword() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKeyword());
                }
            }
        };
        // Only the id is bound, to slot 1, so the keyword of the entity passed to delete is never
        // sent to the statement.
        this.__deletionAdapterOfDBSearchEntity = new EntityDeletionOrUpdateAdapter<DBSearchEntity>(__db) {
            public String createQuery() {
                return s.d(new byte[]{}, "");
            }

            public void bind(SupportSQLiteStatement stmt, DBSearchEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // A SharedSQLiteStatement compiles its query once and lends the same statement out between
        // acquire and release, so deleteAll must hand it back after each use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                s.d(new byte[]{}, "");
                return s.d(new byte[]{}, "");
            }
        };
    }

    /**
     * If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
     * rolls the write back.
     */
    public void insert(final DBSearchEntity search) {
        // Room rejects the call here when it is made from within a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDBSearchEntity.insert(search);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void delete(final DBSearchEntity search) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the deletion statement for this one entity; the count of changed rows it
            // returns is not used.
            this.__deletionAdapterOfDBSearchEntity.handle(search);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // returns to the shared slot even when executeUpdateDelete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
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
     * Reads columns by fixed position, 0 as id and 1 as keyword, so the query must select them in
     * that order; a NULL keyword column becomes a null keyword in the entity.
     */
    public List<DBSearchEntity> queryAll() {
        s.d(new byte[]{}, "");
        String _sql = s.d(new byte[]{}, "");
        // Zero bound arguments, since this query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Presized to the row count; no rows gives an empty list, not null.
            List<DBSearchEntity> _result = new ArrayList<DBSearchEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DBSearchEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(0);
                final String _tmpKeyword;
                if (_cursor.isNull(1)) {
                    _tmpKeyword = null;
                } else {
                    _tmpKeyword = _cursor.getString(1);
                }
                _item = new DBSearchEntity(_tmpId,_tmpKeyword);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both cleanups run even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Unlike queryAll, columns are found by name through getColumnIndexOrThrow, which throws
     * IllegalArgumentException when the result lacks a named column.
     */
    public List<DBSearchEntity> queryLatest(final int count) {
        s.d(new byte[]{}, "");
        String _sql = s.d(new byte[]{}, "");
        // One argument slot, filled next with count; the int widens to long for bindLong.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, count);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            List<DBSearchEntity> _result = new ArrayList<DBSearchEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DBSearchEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpKeyword;
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _tmpKeyword = null;
                } else {
                    _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                }
                _item = new DBSearchEntity(_tmpId,_tmpKeyword);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Room asks for the type converters this DAO needs; the list is empty because the entity's
     * fields are a long and a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
