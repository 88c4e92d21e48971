/*
 * Stores and reads friend records in a Room database, mapping each DBFriendEntity to thirteen
 * columns and back. Writes go through one insertion adapter and three shared update statements;
 * each write runs inside its own transaction, and the statement is then handed back for reuse.
 * Reads bind the user id into a pooled query, walk the cursor and rebuild entities field by field.
 * The avatar-frame and bubble columns pass through the two converter fields, and integer flags
 * become booleans. One read returns a Flow that re-runs its query whenever Room reports the
 * watched table changed; the other reads run once on the calling thread.
 */
package com.common.support.majlis.db.friend;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.support.majlis.db.friend.entity.AvatarFrameConverter;
import com.common.support.majlis.db.friend.entity.BubbleConverter;
import com.common.support.majlis.db.friend.entity.DBAvatarFrameEntity;
import com.common.support.majlis.db.friend.entity.DBBubbleEntity;
import com.common.support.majlis.db.friend.entity.DBFriendEntity;

import ijiami_majlis.s.s.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements FriendRoomImpl against one RoomDatabase. The constructor creates the statements and
 * converters once, and every call on the instance shares them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendRoomImpl_Impl implements FriendRoomImpl {

  // Database that every statement, query and transaction here goes through; each adapter and
  // shared statement is also built against it.
  @NonNull
  private final RoomDatabase __db;

  // Adapter that supplies the insert text and binds the thirteen entity fields before each
  // execute; both insert and insertFriendList use it.
  private final EntityInsertionAdapter<DBFriendEntity> __insertionAdapterOfDBFriendEntity;

  // Turns a DBAvatarFrameEntity into its stored string on write and back on read; the adapter's
  // bind and every read method share this one instance.
  @NonNull
  private final AvatarFrameConverter __avatarFrameConverter = new AvatarFrameConverter();

  // Turns a DBBubbleEntity into its stored string on write and back on read; writes and reads
  // share it the same way as the avatar-frame converter.
  @NonNull
  private final BubbleConverter __bubbleConverter = new BubbleConverter();

  // Reusable statement for updateFriendRelation. Each acquire must be matched by a release, or
  // later calls cannot reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendRelation;

  // Reusable statement for updateFriendAvatarFrameInfo, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendAvatarFrameInfo;

  // Reusable statement for updateFriendBubbleInfo, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendBubbleInfo;

  // Creating these objects runs no SQL; Room asks each one for its query text through createQuery
  // when the statement is first needed.
  public FriendRoomImpl_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfDBFriendEntity = new EntityInsertionAdapter<DBFriendEntity>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The returned text is the insert that bind fills, using placeholder positions 1 to 13 in
        // the order set below.
        return s.d(new byte[]{}, "");
      }

      // Fills the placeholders in a fixed order. Null strings are bound as NULL explicitly because
      // bindString does not accept null.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBFriendEntity entity) {
        // Slot 1 holds the user id. Cursor positions are 0-based, so queryAllFriends reads this
        // value at position 0; the two orders must stay in step.
        statement.bindLong(1, entity.getUserId());
        if (entity.getPrettyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPrettyId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getSex());
        statement.bindLong(5, entity.getLevel());
        statement.bindLong(6, entity.getVipLevel());
        if (entity.getHeaderUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHeaderUrl());
        }
        statement.bindLong(8, entity.getUserRelationType());
        // The converter's string may be null, and then the column is stored as NULL; on read, that
        // NULL reaches converterToEntity as null.
        final String _tmp = __avatarFrameConverter.converterToString(entity.getAvatarFrameInfo());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final String _tmp_1 = __bubbleConverter.converterToString(entity.getBubbleInfo());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so a stored
        // 2 would also read back as true.
        final int _tmp_2 = entity.isPremiumId() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        final int _tmp_3 = entity.isOfficial() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        // Stores the int from getDeletedTypeValue; readers pass the raw int back as the
        // constructor's last argument.
        statement.bindLong(13, entity.getDeletedTypeValue());
      }
    };
    // Statement used by updateFriendRelation: its first placeholder takes the relation and its
    // second the user id.
    this.__preparedStmtOfUpdateFriendRelation = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        s.d(new byte[]{}, "");
        final String _query = s.d(new byte[]{}, "");
        return _query;
      }
    };
    // Statement used by updateFriendAvatarFrameInfo: its first placeholder takes the frame string
    // and its second the user id.
    this.__preparedStmtOfUpdateFriendAvatarFrameInfo = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        s.d(new byte[]{}, "");
        final String _query = s.d(new byte[]{}, "");
        return _query;
      }
    };
    // Statement used by updateFriendBubbleInfo: its first placeholder takes the bubble string and
    // its second the user id.
    this.__preparedStmtOfUpdateFriendBubbleInfo = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        s.d(new byte[]{}, "");
        final String _query = s.d(new byte[]{}, "");
        return _query;
      }
    };
  }

  // Inserts one entity in its own transaction. The assertion makes Room check that this blocking
  // call is not made from within a suspending transaction.
  @Override
  public void insert(@NonNull final DBFriendEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the write back.
      __insertionAdapterOfDBFriendEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFriendList(@NonNull final List<DBFriendEntity> friendList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. If the third of five inserts fails, the first two
      // are rolled back as well; an empty list commits with no change.
      __insertionAdapterOfDBFriendEntity.insert(friendList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds relation to slot 1 and userId to slot 2. For example, updateFriendRelation(42, 3) binds
  // 3 and then 42. Both slots are rebound on each call, so no value from an earlier use of the
  // shared statement carries over.
  @Override
  public void updateFriendRelation(final long userId, final int relation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendRelation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, relation);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is discarded, so the caller cannot tell
      // whether any row changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally after endTransaction, so the statement is returned even when
      // execute throws; the next acquire can then reuse it instead of compiling a new one.
      __preparedStmtOfUpdateFriendRelation.release(_stmt);
    }
  }

  // The frame info arrives already as a string and is bound as is, without passing through
  // __avatarFrameConverter. A null is stored as NULL.
  @Override
  public void updateFriendAvatarFrameInfo(final long userId,
      @Nullable final String avatarFrameInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendAvatarFrameInfo.acquire();
    int _argIndex = 1;
    if (avatarFrameInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatarFrameInfo);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendAvatarFrameInfo.release(_stmt);
    }
  }

  // Follows the same acquire, bind, transaction and release order as updateFriendAvatarFrameInfo.
  // The bubble string is bound raw, not through __bubbleConverter.
  @Override
  public void updateFriendBubbleInfo(final long userId, @Nullable final String bubbleInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendBubbleInfo.acquire();
    int _argIndex = 1;
    if (bubbleInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bubbleInfo);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendBubbleInfo.release(_stmt);
    }
  }

  // The query is acquired and bound once, but the callable runs it again on every emission. For
  // that reason it is not released after a run; release waits for finalize below.
  @NonNull
  @Override
  public Flow<DBFriendEntity> findByUserIdFlow(final long userId) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // With inTransaction set to false, each run is not wrapped in a transaction. Room re-runs the
    // callable when it invalidates any table named in the array.
    return CoroutinesRoom.createFlow(__db, false, new String[]{s.d(new byte[]{}, "")}, new Callable<DBFriendEntity>() {
      @Override
      @Nullable
      public DBFriendEntity call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally. Exceptions propagate to the
        // flow's collector.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks the named
          // column, so a mismatch fails before any row is read.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfPrettyId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfHeaderUrl = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfUserRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfAvatarFrameInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfBubbleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfIsPremiumId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfDeletedType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final DBFriendEntity _result;
          // Only the first row is used. When no row matches, the flow emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpPrettyId;
            if (_cursor.isNull(_cursorIndexOfPrettyId)) {
              _tmpPrettyId = null;
            } else {
              _tmpPrettyId = _cursor.getString(_cursorIndexOfPrettyId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final long _tmpLevel;
            _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
            final long _tmpVipLevel;
            _tmpVipLevel = _cursor.getLong(_cursorIndexOfVipLevel);
            final String _tmpHeaderUrl;
            if (_cursor.isNull(_cursorIndexOfHeaderUrl)) {
              _tmpHeaderUrl = null;
            } else {
              _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
            }
            final int _tmpUserRelationType;
            _tmpUserRelationType = _cursor.getInt(_cursorIndexOfUserRelationType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAvatarFrameInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAvatarFrameInfo);
            }
            final DBAvatarFrameEntity _tmpAvatarFrameInfo;
            // The converter receives null whenever the column is NULL.
            _tmpAvatarFrameInfo = __avatarFrameConverter.converterToEntity(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBubbleInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBubbleInfo);
            }
            final DBBubbleEntity _tmpBubbleInfo;
            _tmpBubbleInfo = __bubbleConverter.converterToEntity(_tmp_1);
            final boolean _tmpIsPremiumId;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremiumId);
            // 0 maps to false and any other value to true.
            _tmpIsPremiumId = _tmp_2 != 0;
            final boolean _tmpIsOfficial;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfficial);
            _tmpIsOfficial = _tmp_3 != 0;
            final int _tmpDeletedType;
            _tmpDeletedType = _cursor.getInt(_cursorIndexOfDeletedType);
            _result = new DBFriendEntity(_tmpUserId,_tmpPrettyId,_tmpName,_tmpSex,_tmpLevel,_tmpVipLevel,_tmpHeaderUrl,_tmpUserRelationType,_tmpAvatarFrameInfo,_tmpBubbleInfo,_tmpIsPremiumId,_tmpIsOfficial,_tmpDeletedType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is garbage-collected, which happens after the
      // flow is no longer referenced; when that occurs depends on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup outside any transaction. The cursor is closed and the pooled query released in
  // finally, in that order.
  @Override
  @Nullable
  public DBFriendEntity findByUserId(final long userId) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The assertion runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfPrettyId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfHeaderUrl = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfUserRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfAvatarFrameInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfBubbleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfIsPremiumId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfDeletedType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final DBFriendEntity _result;
      // If several rows come back, only the first becomes the result; with no rows the method
      // returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpPrettyId;
        if (_cursor.isNull(_cursorIndexOfPrettyId)) {
          _tmpPrettyId = null;
        } else {
          _tmpPrettyId = _cursor.getString(_cursorIndexOfPrettyId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final long _tmpLevel;
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        final long _tmpVipLevel;
        _tmpVipLevel = _cursor.getLong(_cursorIndexOfVipLevel);
        final String _tmpHeaderUrl;
        if (_cursor.isNull(_cursorIndexOfHeaderUrl)) {
          _tmpHeaderUrl = null;
        } else {
          _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
        }
        final int _tmpUserRelationType;
        _tmpUserRelationType = _cursor.getInt(_cursorIndexOfUserRelationType);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAvatarFrameInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAvatarFrameInfo);
        }
        final DBAvatarFrameEntity _tmpAvatarFrameInfo;
        _tmpAvatarFrameInfo = __avatarFrameConverter.converterToEntity(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBubbleInfo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBubbleInfo);
        }
        final DBBubbleEntity _tmpBubbleInfo;
        _tmpBubbleInfo = __bubbleConverter.converterToEntity(_tmp_1);
        final boolean _tmpIsPremiumId;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremiumId);
        _tmpIsPremiumId = _tmp_2 != 0;
        final boolean _tmpIsOfficial;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfficial);
        _tmpIsOfficial = _tmp_3 != 0;
        final int _tmpDeletedType;
        _tmpDeletedType = _cursor.getInt(_cursorIndexOfDeletedType);
        _result = new DBFriendEntity(_tmpUserId,_tmpPrettyId,_tmpName,_tmpSex,_tmpLevel,_tmpVipLevel,_tmpHeaderUrl,_tmpUserRelationType,_tmpAvatarFrameInfo,_tmpBubbleInfo,_tmpIsPremiumId,_tmpIsOfficial,_tmpDeletedType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool here and must not be touched afterwards.
      _statement.release();
    }
  }

  // Reads every row inside a transaction. The transaction is marked successful only after the last
  // row has been mapped.
  @NonNull
  @Override
  public List<DBFriendEntity> queryAllFriends() {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are read by fixed position in the result set
        final int _cursorIndexOfUserId = 0;
        final int _cursorIndexOfPrettyId = 1;
        final int _cursorIndexOfName = 2;
        final int _cursorIndexOfSex = 3;
        final int _cursorIndexOfLevel = 4;
        final int _cursorIndexOfVipLevel = 5;
        // For example, the header URL bound at slot 7 by the insertion adapter is read here at
        // position 6.
        final int _cursorIndexOfHeaderUrl = 6;
        final int _cursorIndexOfUserRelationType = 7;
        final int _cursorIndexOfAvatarFrameInfo = 8;
        final int _cursorIndexOfBubbleInfo = 9;
        final int _cursorIndexOfIsPremiumId = 10;
        final int _cursorIndexOfIsOfficial = 11;
        final int _cursorIndexOfDeletedType = 12;
        // Capacity is preset to the row count. An empty result gives an empty list, never null.
        final List<DBFriendEntity> _result = new ArrayList<DBFriendEntity>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row exactly once.
        while (_cursor.moveToNext()) {
          final DBFriendEntity _item;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpPrettyId;
          if (_cursor.isNull(_cursorIndexOfPrettyId)) {
            _tmpPrettyId = null;
          } else {
            _tmpPrettyId = _cursor.getString(_cursorIndexOfPrettyId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpSex;
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
          final long _tmpLevel;
          _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
          final long _tmpVipLevel;
          _tmpVipLevel = _cursor.getLong(_cursorIndexOfVipLevel);
          final String _tmpHeaderUrl;
          if (_cursor.isNull(_cursorIndexOfHeaderUrl)) {
            _tmpHeaderUrl = null;
          } else {
            _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
          }
          final int _tmpUserRelationType;
          _tmpUserRelationType = _cursor.getInt(_cursorIndexOfUserRelationType);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAvatarFrameInfo)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAvatarFrameInfo);
          }
          final DBAvatarFrameEntity _tmpAvatarFrameInfo;
          _tmpAvatarFrameInfo = __avatarFrameConverter.converterToEntity(_tmp);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBubbleInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfBubbleInfo);
          }
          final DBBubbleEntity _tmpBubbleInfo;
          _tmpBubbleInfo = __bubbleConverter.converterToEntity(_tmp_1);
          final boolean _tmpIsPremiumId;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremiumId);
          _tmpIsPremiumId = _tmp_2 != 0;
          final boolean _tmpIsOfficial;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfficial);
          _tmpIsOfficial = _tmp_3 != 0;
          final int _tmpDeletedType;
          _tmpDeletedType = _cursor.getInt(_cursorIndexOfDeletedType);
          _item = new DBFriendEntity(_tmpUserId,_tmpPrettyId,_tmpName,_tmpSex,_tmpLevel,_tmpVipLevel,_tmpHeaderUrl,_tmpUserRelationType,_tmpAvatarFrameInfo,_tmpBubbleInfo,_tmpIsPremiumId,_tmpIsOfficial,_tmpDeletedType);
          _result.add(_item);
        }
        // Marked successful just before returning, so endTransaction commits. If mapping any row
        // throws first, this is skipped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor and query are released before the outer finally ends the transaction.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Maps a single row the same way findByUserId does, but runs the read inside a transaction that
  // is marked successful after mapping.
  @Override
  @Nullable
  public DBFriendEntity querySpecifiedFriend(final long userId) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfPrettyId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfHeaderUrl = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfUserRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfAvatarFrameInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfBubbleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfIsPremiumId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfDeletedType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final DBFriendEntity _result;
        if (_cursor.moveToFirst()) {
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpPrettyId;
          if (_cursor.isNull(_cursorIndexOfPrettyId)) {
            _tmpPrettyId = null;
          } else {
            _tmpPrettyId = _cursor.getString(_cursorIndexOfPrettyId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpSex;
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
          final long _tmpLevel;
          _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
          final long _tmpVipLevel;
          _tmpVipLevel = _cursor.getLong(_cursorIndexOfVipLevel);
          final String _tmpHeaderUrl;
          if (_cursor.isNull(_cursorIndexOfHeaderUrl)) {
            _tmpHeaderUrl = null;
          } else {
            _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
          }
          final int _tmpUserRelationType;
          _tmpUserRelationType = _cursor.getInt(_cursorIndexOfUserRelationType);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAvatarFrameInfo)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAvatarFrameInfo);
          }
          final DBAvatarFrameEntity _tmpAvatarFrameInfo;
          _tmpAvatarFrameInfo = __avatarFrameConverter.converterToEntity(_tmp);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBubbleInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfBubbleInfo);
          }
          final DBBubbleEntity _tmpBubbleInfo;
          _tmpBubbleInfo = __bubbleConverter.converterToEntity(_tmp_1);
          final boolean _tmpIsPremiumId;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremiumId);
          _tmpIsPremiumId = _tmp_2 != 0;
          final boolean _tmpIsOfficial;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfficial);
          _tmpIsOfficial = _tmp_3 != 0;
          final int _tmpDeletedType;
          _tmpDeletedType = _cursor.getInt(_cursorIndexOfDeletedType);
          _result = new DBFriendEntity(_tmpUserId,_tmpPrettyId,_tmpName,_tmpSex,_tmpLevel,_tmpVipLevel,_tmpHeaderUrl,_tmpUserRelationType,_tmpAvatarFrameInfo,_tmpBubbleInfo,_tmpIsPremiumId,_tmpIsOfficial,_tmpDeletedType);
        } else {
          _result = null;
        }
        // Reached whether or not a row was found, so a miss still ends the transaction normally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list, so Room supplies no converter instances from outside; the two
  // converters used here are built as fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
