/*
 * Stores payment records (DBPayEntity) in a Room database and reads them back, implementing the
 * PayRoomImpl insert, delete, update and query calls. The constructor builds one insertion
 * adapter, a deletion adapter, an update adapter and four shared statements, all tied to the same
 * __db. Each write method runs one of these inside its own transaction on __db. The query methods
 * bind arguments to a pooled RoomSQLiteQuery and turn cursor rows into DBPayEntity objects through
 * its 14-argument constructor. Every statement, query or cursor these methods acquire is released
 * or closed in a finally block, so pooled objects return even when SQLite throws.
 */
package com.common.support.majlis.db.pay;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.support.majlis.db.pay.entity.DBPayEntity;

import ijiami_majlis.s.s.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PayRoomImpl_Impl implements PayRoomImpl {
    /**
     * Database that every adapter and statement below is bound to, and whose transaction each
     * write method opens and ends.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole entity, binding its 14 fields to placeholders 1 to 14 in a fixed order.
     */
    private final EntityInsertionAdapter<DBPayEntity> __insertionAdapterOfDBPayEntity;

    /**
     * Binds only the entity's timestamp, so no other field of the passed entity affects which row
     * it acts on.
     */
    private final EntityDeletionOrUpdateAdapter<DBPayEntity> __deletionAdapterOfDBPayEntity;

    /**
     * Binds the same 14 fields as the insertion adapter, then the timestamp again as a 15th
     * argument.
     */
    private final EntityDeletionOrUpdateAdapter<DBPayEntity> __updateAdapterOfDBPayEntity;

    /**
     * Takes one string argument, the order number passed to delete(String).
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Takes one long argument, the value passed to delete(long).
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete_1;

    /**
     * Takes no arguments, so acquire and execute need no binding step.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Takes two arguments: the consumed flag as 1 or 0 first, then the order number.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    /**
     * Only creates the adapter and statement objects; each one gets its SQL from createQuery when
     * it is first used.
     */
    public PayRoomImpl_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDBPayEntity = new EntityInsertionAdapter<DBPayEntity>(__db) {
            @Override
            public String createQuery() {
                return s.d(new byte[]{}, "");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBPayEntity value) {
                // Placeholder numbers must follow the column order in the insert SQL; moving a
                // field here without changing that SQL stores values in the wrong columns.
                stmt.bindLong(1, value.getTimestamp());
                stmt.bindLong(2, value.getPayType());
                // Nullable strings go through bindNull, because the platform bindString rejects a
                // null value with an exception.
                if (value.getThirdId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThirdId());
                }
                if (value.getOrderNum() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOrderNum());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getToken());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPrice());
                }
                // The int HuaweiSite value is widened to long, since integer columns are bound
                // only through bindLong.
                stmt.bindLong(7, value.getHuaweiSite());
                if (value.getCountry() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCountry());
                }
                if (value.getPayIp() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPayIp());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDeviceId());
                }
                // SQLite has no boolean type, so consumed is stored as 1 for true and 0 for false;
                // the query methods reverse this.
                final int _tmp;
                _tmp = value.isConsumed() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                // The int history process count is widened to long the same way as HuaweiSite.
                stmt.bindLong(12, value.getHistoryProcessCount());
                if (value.getGoogleOrderId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getGoogleOrderId());
                }
                if (value.getExtraInfo() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExtraInfo());
                }
            }
        };
        this.__deletionAdapterOfDBPayEntity = new EntityDeletionOrUpdateAdapter<DBPayEntity>(__db) {
            @Override
            public String createQuery() {
                return s.d(new byte[]{}, "");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBPayEntity value) {
                // Only one placeholder is filled, so an entity carrying just the right timestamp
                // is enough to delete its row.
                stmt.bindLong(1, value.getTimestamp());
            }
        };
        this.__updateAdapterOfDBPayEntity = new EntityDeletionOrUpdateAdapter<DBPayEntity>(__db) {
            @Override
            public String createQuery() {
                return s.d(new byte[]{}, "");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBPayEntity value) {
                // Positions 1 to 14 mirror the insertion adapter exactly, so both adapters need
                // the same column order in their SQL.
                stmt.bindLong(1, value.getTimestamp());
                stmt.bindLong(2, value.getPayType());
                if (value.getThirdId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThirdId());
                }
                if (value.getOrderNum() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOrderNum());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getToken());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPrice());
                }
                stmt.bindLong(7, value.getHuaweiSite());
                if (value.getCountry() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCountry());
                }
                if (value.getPayIp() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPayIp());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDeviceId());
                }
                final int _tmp;
                _tmp = value.isConsumed() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                stmt.bindLong(12, value.getHistoryProcessCount());
                if (value.getGoogleOrderId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getGoogleOrderId());
                }
                if (value.getExtraInfo() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExtraInfo());
                }
                // Both the first and the 15th argument come from getTimestamp, so they always
                // carry the same value.
                stmt.bindLong(15, value.getTimestamp());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                s.d(new byte[]{}, "");
                final String _query = s.d(new byte[]{}, "");
                return _query;
            }
        };
        this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                s.d(new byte[]{}, "");
                final String _query = s.d(new byte[]{}, "");
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                s.d(new byte[]{}, "");
                final String _query = s.d(new byte[]{}, "");
                return _query;
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                s.d(new byte[]{}, "");
                final String _query = s.d(new byte[]{}, "");
                return _query;
            }
        };
    }

    /**
     * One insert per transaction; if insert throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the write back.
     */
    @Override
    public void insert(final DBPayEntity data) {
        // Throws when called from inside a suspending transaction, where a blocking call like this
        // one is not allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDBPayEntity.insert(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * handle returns the number of rows affected, and it is dropped here, so an entity that
     * matches no row is ignored without an error.
     */
    @Override
    public void delete(final DBPayEntity data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfDBPayEntity.handle(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insert; as with delete, the affected-row count from handle is
     * dropped.
     */
    @Override
    public void update(final DBPayEntity data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfDBPayEntity.handle(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes by order number with the shared statement, which is acquired before the transaction
     * and released only after endTransaction.
     */
    @Override
    public void delete(final String orderNum) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null order number is bound as SQL NULL instead of being passed to bindString.
        if (orderNum == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, orderNum);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction and sits in finally, so the shared statement is
            // handed back even when the update throws.
            this.__preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Binds the expiry value as a long in the single placeholder; otherwise it follows the same
     * acquire, transaction and release order as delete(String).
     */
    @Override
    public void delete(final long expiredTime) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, expiredTime);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete_1.release(_stmt);
        }
    }

    /**
     * Runs the argument-free statement in its own transaction; the number of rows removed is not
     * returned.
     */
    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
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
     * Example: update("A1", true) binds 1 at position 1 and "A1" at position 2. Swapping the two
     * bind steps would pass the flag where the order number is expected.
     */
    @Override
    public void update(final String orderNum, final boolean isConsumed) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The boolean is converted to 1 or 0, matching how the entity adapters store consumed.
        _tmp = isConsumed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (orderNum == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, orderNum);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdate.release(_stmt);
        }
    }

    /**
     * Returns the first matching row as an entity, or null when the query yields no row. If
     * several rows match, only the first is read.
     */
    @Override
    public DBPayEntity query(final String orderNum) {
        s.d(new byte[]{}, "");
        final String _sql = s.d(new byte[]{}, "");
        // Takes a pooled query with room for one argument; it must be released in finally so the
        // pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (orderNum == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderNum);
        }
        this.__db.assertNotSuspendingTransaction();
        // The cursor is not copied and no cancellation signal is given, so the read runs to
        // completion on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name before any row is read. If a column is
            // missing, getColumnIndexOrThrow throws before any entity is built.
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfThirdId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfHuaweiSite = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfPayIp = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfHistoryProcessCount = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfGoogleOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final DBPayEntity _result;
            // moveToFirst returns false on an empty cursor, which leads to the null result below.
            if (_cursor.moveToFirst()) {
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpPayType;
                _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
                final String _tmpThirdId;
                if (_cursor.isNull(_cursorIndexOfThirdId)) {
                    _tmpThirdId = null;
                } else {
                    _tmpThirdId = _cursor.getString(_cursorIndexOfThirdId);
                }
                final String _tmpOrderNum;
                if (_cursor.isNull(_cursorIndexOfOrderNum)) {
                    _tmpOrderNum = null;
                } else {
                    _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
                }
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                final String _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                }
                final int _tmpHuaweiSite;
                _tmpHuaweiSite = _cursor.getInt(_cursorIndexOfHuaweiSite);
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpPayIp;
                if (_cursor.isNull(_cursorIndexOfPayIp)) {
                    _tmpPayIp = null;
                } else {
                    _tmpPayIp = _cursor.getString(_cursorIndexOfPayIp);
                }
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                // Any nonzero stored value reads back as true, so a stored 2 gives consumed ==
                // true and only 0 gives false.
                final boolean _tmpConsumed;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfConsumed);
                _tmpConsumed = _tmp != 0;
                final int _tmpHistoryProcessCount;
                _tmpHistoryProcessCount = _cursor.getInt(_cursorIndexOfHistoryProcessCount);
                final String _tmpGoogleOrderId;
                if (_cursor.isNull(_cursorIndexOfGoogleOrderId)) {
                    _tmpGoogleOrderId = null;
                } else {
                    _tmpGoogleOrderId = _cursor.getString(_cursorIndexOfGoogleOrderId);
                }
                final String _tmpExtraInfo;
                if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
                    _tmpExtraInfo = null;
                } else {
                    _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                }
                // Argument order must match the DBPayEntity constructor; the values are read in
                // that order above.
                _result = new DBPayEntity(_tmpTimestamp,_tmpPayType,_tmpThirdId,_tmpOrderNum,_tmpToken,_tmpPrice,_tmpHuaweiSite,_tmpCountry,_tmpPayIp,_tmpDeviceId,_tmpConsumed,_tmpHistoryProcessCount,_tmpGoogleOrderId,_tmpExtraInfo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, and both happen
            // even if a read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row as an entity and returns an empty list, never null, when there are no
     * rows.
     */
    @Override
    public List<DBPayEntity> queryAll() {
        s.d(new byte[]{}, "");
        final String _sql = s.d(new byte[]{}, "");
        // Zero arguments are reserved, since this query binds nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized from the cursor's row count up front, so adding rows does not make
            // it grow.
            final List<DBPayEntity> _result = new ArrayList<DBPayEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DBPayEntity _item;
                final long _tmpTimestamp;
                // Columns are read by fixed position 0 to 13, not by name. The SQL must therefore
                // return them in the same order as the DBPayEntity constructor, or values land in
                // the wrong fields.
                _tmpTimestamp = _cursor.getLong(0);
                final int _tmpPayType;
                _tmpPayType = _cursor.getInt(1);
                final String _tmpThirdId;
                if (_cursor.isNull(2)) {
                    _tmpThirdId = null;
                } else {
                    _tmpThirdId = _cursor.getString(2);
                }
                final String _tmpOrderNum;
                if (_cursor.isNull(3)) {
                    _tmpOrderNum = null;
                } else {
                    _tmpOrderNum = _cursor.getString(3);
                }
                final String _tmpToken;
                if (_cursor.isNull(4)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(4);
                }
                final String _tmpPrice;
                if (_cursor.isNull(5)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(5);
                }
                final int _tmpHuaweiSite;
                _tmpHuaweiSite = _cursor.getInt(6);
                final String _tmpCountry;
                if (_cursor.isNull(7)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(7);
                }
                final String _tmpPayIp;
                if (_cursor.isNull(8)) {
                    _tmpPayIp = null;
                } else {
                    _tmpPayIp = _cursor.getString(8);
                }
                final String _tmpDeviceId;
                if (_cursor.isNull(9)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(9);
                }
                final boolean _tmpConsumed;
                final int _tmp;
                // Position 10 holds the consumed flag; nonzero means true, as in query.
                _tmp = _cursor.getInt(10);
                _tmpConsumed = _tmp != 0;
                final int _tmpHistoryProcessCount;
                _tmpHistoryProcessCount = _cursor.getInt(11);
                final String _tmpGoogleOrderId;
                if (_cursor.isNull(12)) {
                    _tmpGoogleOrderId = null;
                } else {
                    _tmpGoogleOrderId = _cursor.getString(12);
                }
                final String _tmpExtraInfo;
                if (_cursor.isNull(13)) {
                    _tmpExtraInfo = null;
                } else {
                    _tmpExtraInfo = _cursor.getString(13);
                }
                _item = new DBPayEntity(_tmpTimestamp,_tmpPayType,_tmpThirdId,_tmpOrderNum,_tmpToken,_tmpPrice,_tmpHuaweiSite,_tmpCountry,_tmpPayIp,_tmpDeviceId,_tmpConsumed,_tmpHistoryProcessCount,_tmpGoogleOrderId,_tmpExtraInfo);
                // Rows are added in the order the cursor returns them, and no sorting happens
                // here.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads an integer from the first column of the first row, and returns 0 when the cursor has
     * no row.
     */
    @Override
    public int queryCount() {
        s.d(new byte[]{}, "");
        final String _sql = s.d(new byte[]{}, "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // getInt(0) uses position, so only the first result column is read.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because no type converters are involved: every field is stored
     * directly as a long, an int or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
