/*
 * Keeps report log records in t_report for coroutine callers, with each method returning through
 * CoroutinesRoom.execute. Writes run in Room's transaction context, and reads run outside a
 * transaction with a cancellation signal. Inserts use one insertion adapter, and updates and
 * deletes compile a statement in executeUpdate. Reads build pooled queries through acquire and
 * collect ids, full rows or a count. Every read filters by sourceType. The success-id query and
 * getAllFailure compare sendType against the same constant, one with = and one with !=, so between
 * them they split a source's records.
 */
package com.common.support.majlis.db.report;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.support.majlis.db.report.entity.DBReportEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room implementation of {@link ReportRoomImpl} on the table t_report (id, sourceType, sendType, logDetail),
 * written in the form Room generates; sendType 1 marks a record the server took.
 */
public final class ReportRoomImpl_Impl implements ReportRoomImpl {
    /**
     * The id query checks sendType for equality with this value, and getAllFailure checks for
     * inequality, so a record with any other sendType counts as a failure.
     */
    private static final int SEND_SUCCEED = 1;

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DBReportEntity> __insertionAdapterOfDBReportEntity;

    public ReportRoomImpl_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDBReportEntity = new EntityInsertionAdapter<DBReportEntity>(__db) {
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL, which lets SQLite choose the row id; any
                // other id replaces the row that already has that id.
                return "INSERT OR REPLACE INTO t_report (id, sourceType, sendType, logDetail) VALUES (nullif(?, 0),?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, DBReportEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getSourceType());
                stmt.bindLong(3, value.getSendType());
                // logDetail is passed straight to bindString, so an entity being inserted must
                // carry a non-null detail.
                stmt.bindString(4, value.getLogDetail());
            }
        };
    }

    public Object insert(final DBReportEntity data, final Continuation<? super Long> $completion) {
        // The true flag runs the Callable in Room's transaction context, and the row id comes back
        // through the continuation.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    // Returns the row id the insert produced, which is the new generated id when
                    // the entity's id was 0.
                    final long _result = __insertionAdapterOfDBReportEntity.insertAndReturnId(data);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    public Object insert(final List<DBReportEntity> data, final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                __db.beginTransaction();
                try {
                    // Returns one id per entity in input order; all the rows are written under a
                    // single transaction.
                    final List<Long> _result = __insertionAdapterOfDBReportEntity.insertAndReturnIdsList(data);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    public Object delete(final long id, final Continuation<? super Integer> $completion) {
        // Resolves to the number of rows removed, which is 0 when no record has that id.
        return update("DELETE FROM t_report WHERE id = ?", new long[] {id}, $completion);
    }

    public Object delete(final List<Long> ids, final Continuation<? super Integer> $completion) {
        // Builds one placeholder per id and binds the ids in order, so three ids give IN (?,?,?).
        // A list longer than SQLite's bound-parameter limit makes the statement fail to compile.
        final StringBuilder _sql = new StringBuilder("DELETE FROM t_report WHERE id IN (");
        final long[] _args = new long[ids.size()];
        for (int _i = 0; _i < _args.length; _i++) {
            _sql.append(_i == 0 ? "?" : ",?");
            _args[_i] = ids.get(_i);
        }
        return update(_sql.append(")").toString(), _args, $completion);
    }

    public Object updateSendType(final long id, final int sendType, final Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // sendType comes first in the argument array because its placeholder comes first
                // in the SQL. The int is widened to a long for binding.
                executeUpdate("UPDATE t_report SET sendType = ? WHERE id = ?", new long[] {sendType, id});
                return kotlin.Unit.INSTANCE;
            }
        }, $completion);
    }

    /**
     * The shared path for both deletes: it runs executeUpdate in Room's transaction context and
     * resolves to the affected row count.
     */
    private Object update(final String sql, final long[] args, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                return executeUpdate(sql, args);
            }
        }, $completion);
    }

    private int executeUpdate(final String sql, final long[] args) {
        // Compiles the SQL on each call and binds the arguments at positions 1 upward, in array
        // order.
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        for (int _i = 0; _i < args.length; _i++) {
            _stmt.bindLong(_i + 1, args[_i]);
        }
        // The bound statement runs in its own transaction, which commits only if
        // executeUpdateDelete returns without throwing.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    public Object getAllIdsWithLimit(final int sourceType, final int limit, final int offset,
            final Continuation<? super List<Long>> $completion) {
        // With no ORDER BY, the ids in a page follow SQLite's own row order. For example, a limit
        // of 50 at offset 0 and then at offset 50 walks the first hundred ids of the source.
        return queryIds("SELECT id FROM t_report WHERE sourceType = ? LIMIT ? OFFSET ?",
                new long[] {sourceType, limit, offset}, $completion);
    }

    public Object getAllSucceedIdsWithLimit(final int sourceType, final int limit, final int offset,
            final Continuation<? super List<Long>> $completion) {
        // SEND_SUCCEED fills the sendType placeholder, so only succeeded records of the source are
        // paged.
        return queryIds("SELECT id FROM t_report WHERE sourceType = ? AND sendType = ? LIMIT ? OFFSET ?",
                new long[] {sourceType, SEND_SUCCEED, limit, offset}, $completion);
    }

    private Object queryIds(final String sql, final long[] args, final Continuation<? super List<Long>> $completion) {
        // The query is bound here, before Room runs it, and released in the Callable's finally so
        // it goes back to the pool after the read.
        final RoomSQLiteQuery _statement = acquire(sql, args);
        // false means no transaction is used, and the cancellation signal lets a cancelled
        // coroutine stop the cursor query.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.getLong(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    public Object getAllFailure(final int sourceType, final Continuation<? super List<DBReportEntity>> $completion) {
        // Returns every non-succeeded record of the source at once, with no paging.
        final RoomSQLiteQuery _statement = acquire(
                "SELECT id, sourceType, sendType, logDetail FROM t_report WHERE sourceType = ? AND sendType != ?",
                new long[] {sourceType, SEND_SUCCEED});
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<DBReportEntity>>() {
            @Override
            public List<DBReportEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<DBReportEntity> _result = new ArrayList<DBReportEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns are read by position in SELECT order; logDetail is read with
                        // getString and no isNull check.
                        _result.add(new DBReportEntity(_cursor.getLong(0), _cursor.getInt(1), _cursor.getInt(2),
                                _cursor.getString(3)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    public Object getReportInfoCount(final int sourceType, final Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = acquire("SELECT COUNT(*) FROM t_report WHERE sourceType = ?",
                new long[] {sourceType});
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // An empty cursor yields 0 rather than failing.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Binds each argument as a long at positions 1 upward. The array length sets the argument
     * count and must match the number of ? in the sql.
     */
    private static RoomSQLiteQuery acquire(final String sql, final long[] args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int _i = 0; _i < args.length; _i++) {
            _statement.bindLong(_i + 1, args[_i]);
        }
        return _statement;
    }

    /**
     * No type converters are needed, since every column is read as a long, an int or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
