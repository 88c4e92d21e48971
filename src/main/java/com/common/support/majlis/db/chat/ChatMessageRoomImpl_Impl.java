/*
 * Stores and reads chat messages in a Room database: inserting message rows, changing send state,
 * message info, creation time and read flags, deleting by conversation or message id, counting
 * messages, and loading messages paired with the sender's friend record. Every write takes a
 * shared prepared statement or insertion adapter, binds arguments by position and runs inside a
 * transaction that commits only if the statement finishes. Reads take a pooled query, bind
 * arguments and map cursor columns back to entities through the converter fields.
 * Message-with-friend reads first collect sender ids, then fill a friend map through the private
 * batch loader, then pair each message with its friend.
 */
package com.common.support.majlis.db.chat;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.support.majlis.db.chat.entity.DBChatMessageEntity;
import com.common.support.majlis.db.chat.entity.DBChatMsgInfoEntity;
import com.common.support.majlis.db.chat.entity.DBMessageWithFriendEntity;
import com.common.support.majlis.db.chat.entity.MsgConverter;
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
 * All state is final and set up in the constructor, so one instance can be reused for the life of
 * its database handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageRoomImpl_Impl implements ChatMessageRoomImpl {
  // Every adapter, shared statement, query and transaction in this class runs against this handle.
  private final RoomDatabase __db;

  // Used only by insertMessages. It compiles the statement text returned by createQuery and binds
  // one entity per row.
  private final EntityInsertionAdapter<DBChatMessageEntity> __insertionAdapterOfDBChatMessageEntity;

  // Used only by insertFriendRequestMessages. Its bind body is identical to the first adapter's,
  // so the two adapters can differ only in the statement text their createQuery returns.
  private final EntityInsertionAdapter<DBChatMessageEntity> __insertionAdapterOfDBChatMessageEntity_1;

  // Turns the message info entity into its stored string form and back again. Both insertion
  // adapters use it, and so does every message read in this class.
  private final MsgConverter __msgConverter = new MsgConverter();

  // Used only by the friend batch loader, to rebuild the avatar frame entity from its stored
  // string.
  private final AvatarFrameConverter __avatarFrameConverter = new AvatarFrameConverter();

  // Used only by the friend batch loader, to rebuild the bubble entity from its stored string.
  private final BubbleConverter __bubbleConverter = new BubbleConverter();

  // Each shared statement compiles its query once and lends that compiled statement to one caller
  // at a time through acquire and release. A caller that skips release keeps it from being reused.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSendState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSendStateAndCreateTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSendStateAndMsgInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSendStateAndMsgInfoAndCreateTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllMessagesIsRead;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByConvId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByMid;

  // Builds both insertion adapters and the eight shared statements up front. None of them is
  // compiled here: each compiles lazily from the text its createQuery returns, on first use.
  public ChatMessageRoomImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBChatMessageEntity = new EntityInsertionAdapter<DBChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The returned text must contain ten placeholders, in the same order that bind fills
        // positions 1 to 10 below.
        return s.d(new byte[]{},"");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBChatMessageEntity value) {
        // Positions 1 to 5 hold the sender id, receiver id, creation time, type and subtype, all
        // bound as longs. This order must match the column order in the statement text.
        stmt.bindLong(1, value.getFromUserId());
        stmt.bindLong(2, value.getToUserId());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getSubType());
        final int _tmp;
        // The unread flag is stored as the integer 1 or 0. The read paths treat any nonzero value
        // as true, so a stored 2 would also read back as unread.
        _tmp = value.getUnread() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final String _tmp_1;
        // Message info is bound as its converted string. When the converter returns null, the
        // column gets SQL NULL instead of a string.
        _tmp_1 = __msgConverter.converterToString(value.getMsgInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The send state goes to position 8. Conversation id and message id follow at 9 and 10,
        // and each becomes NULL when the entity field is null.
        stmt.bindLong(8, value.getSendState());
        if (value.getConvId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getConvId());
        }
        if (value.getMid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMid());
        }
      }
    };
    // The same ten-position binding as the first adapter. Any change to the entity's columns must
    // be made in both bind methods.
    this.__insertionAdapterOfDBChatMessageEntity_1 = new EntityInsertionAdapter<DBChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return s.d(new byte[]{},"");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBChatMessageEntity value) {
        stmt.bindLong(1, value.getFromUserId());
        stmt.bindLong(2, value.getToUserId());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getSubType());
        final int _tmp;
        _tmp = value.getUnread() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final String _tmp_1;
        _tmp_1 = __msgConverter.converterToString(value.getMsgInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getSendState());
        if (value.getConvId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getConvId());
        }
        if (value.getMid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMid());
        }
      }
    };
    // The shared update and delete statements below are compiled from the text each createQuery
    // returns. The argument positions each public method binds must line up with the placeholders
    // in that text.
    this.__preparedStmtOfUpdateMessageSendState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{},"");
        return s.d(new byte[]{},"");
      }
    };
    this.__preparedStmtOfUpdateMessageSendStateAndCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{},"");
        return s.d(new byte[]{},"");
      }
    };
    this.__preparedStmtOfUpdateMessageSendStateAndMsgInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{},"");
        return s.d(new byte[]{},"");
      }
    };
    this.__preparedStmtOfUpdateMessageSendStateAndMsgInfoAndCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{},"");
        return s.d(new byte[]{},"");
      }
    };
    this.__preparedStmtOfUpdateAllMessagesIsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{},"");
        return s.d(new byte[]{},"");
      }
    };
    this.__preparedStmtOfUpdateMsgInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{},"");
        return s.d(new byte[]{},"");
      }
    };
    this.__preparedStmtOfDeleteMessageByConvId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{},"");
        return s.d(new byte[]{},"");
      }
    };
    this.__preparedStmtOfDeleteMessageByMid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{},"");
        return s.d(new byte[]{},"");
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row is written or none is.
  @Override
  public List<Long> insertMessages(final List<DBChatMessageEntity> msg) {
    // Throws when called from within a coroutine-based Room transaction on this thread, because a
    // blocking transaction here would conflict with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ids in the same order as the input list, one per entity.
      List<Long> _result = __insertionAdapterOfDBChatMessageEntity.insertAndReturnIdsList(msg);
      // Marks the transaction to commit. If the insert throws, this line is skipped and
      // endTransaction rolls back every row inserted so far.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The same transactional batch insert as insertMessages, but it goes through the second adapter
  // and so uses that adapter's statement text.
  @Override
  public List<Long> insertFriendRequestMessages(final List<DBChatMessageEntity> msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBChatMessageEntity_1.insertAndReturnIdsList(msg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the send state of the message whose id is mid. Returns the number of rows the statement
  // changed, which is 0 when no row matches.
  @Override
  public int updateMessageSendState(final String mid, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSendState.acquire();
    int _argIndex = 1;
    // The state goes to position 1 and the message id to position 2. The placeholders in the
    // statement text must appear in that order.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    // A null mid is bound as SQL NULL rather than rejected.
    if (mid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mid);
    }
    // Arguments are bound before the transaction begins. Only the execution itself is inside the
    // transaction.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared slot only after the transaction has ended, whether
      // the update succeeded or threw.
      __preparedStmtOfUpdateMessageSendState.release(_stmt);
    }
  }

  // Like updateMessageSendState, but also writes createTime. Positions are state 1, createTime 2,
  // mid 3.
  @Override
  public int updateMessageSendStateAndCreateTime(final String mid, final int state,
      final long createTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSendStateAndCreateTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, createTime);
    _argIndex = 3;
    if (mid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageSendStateAndCreateTime.release(_stmt);
    }
  }

  // Writes the send state and an already-serialised msgInfo string in one statement. Positions are
  // state 1, msgInfo 2, mid 3. msgInfo does not pass through the message converter here, so the
  // caller must supply it in stored form.
  @Override
  public int updateMessageSendStateAndMsgInfo(final String mid, final int state,
      final String msgInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSendStateAndMsgInfo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    if (msgInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgInfo);
    }
    _argIndex = 3;
    if (mid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageSendStateAndMsgInfo.release(_stmt);
    }
  }

  // Writes all three fields at once. Positions are state 1, createTime 2, msgInfo 3, mid 4. Note
  // that this order differs from the Java parameter order, where msgInfo comes last.
  @Override
  public int updateMessageSendStateAndMsgInfoAndCreateTime(final String mid, final int state,
      final long createTime, final String msgInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSendStateAndMsgInfoAndCreateTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, createTime);
    _argIndex = 3;
    if (msgInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgInfo);
    }
    _argIndex = 4;
    if (mid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageSendStateAndMsgInfoAndCreateTime.release(_stmt);
    }
  }

  // Runs one statement keyed by convId and returns how many rows it changed. The same statement
  // serves every conversation, since only the bound id varies.
  @Override
  public int updateAllMessagesIsRead(final String convId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllMessagesIsRead.acquire();
    int _argIndex = 1;
    if (convId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, convId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllMessagesIsRead.release(_stmt);
    }
  }

  // Writes msgInfo, bound at position 1, for the message mid, bound at position 2. The changed-row
  // count is discarded, so callers cannot tell whether any row matched.
  @Override
  public void updateMsgInfo(final String mid, final String msgInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgInfo.acquire();
    int _argIndex = 1;
    if (msgInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgInfo);
    }
    _argIndex = 2;
    if (mid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgInfo.release(_stmt);
    }
  }

  // Runs the delete statement for one conversation id inside a transaction. The number of removed
  // rows is not returned.
  @Override
  public void deleteMessageByConvId(final String convId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByConvId.acquire();
    int _argIndex = 1;
    if (convId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, convId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageByConvId.release(_stmt);
    }
  }

  // Runs the delete statement for one message id, with the same transaction and release pattern as
  // the other writes.
  @Override
  public void deleteMessageByMid(final String mid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByMid.acquire();
    int _argIndex = 1;
    if (mid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageByMid.release(_stmt);
    }
  }

  // Reads one integer from the first column of the first result row. When the query returns no row
  // at all, the result is 0.
  @Override
  public int queryAllMessageCount(final String convId) {
    s.d(new byte[]{},"");
    final String _sql = s.d(new byte[]{},"");
    // Takes a pooled query sized for exactly one argument. The placeholder count in the text must
    // match that size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (convId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, convId);
    }
    // The transaction check runs only after binding, so a failed check still leaves the pooled
    // query acquired.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a flow that re-runs the count query whenever a table named in the array below changes,
  // emitting the new count each time.
  @Override
  public Flow<Integer> queryUnreadMsgCountFlow(final String convId) {
    s.d(new byte[]{},"");
    final String _sql = s.d(new byte[]{},"");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (convId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, convId);
    }
    // The second argument, false, makes each re-run read without opening a transaction. The string
    // array holds the table names whose invalidation triggers a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {s.d(new byte[]{},"")}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Unlike the blocking count methods, this emits null both when no row comes back and
          // when the value in the first column is NULL. Collectors must therefore handle null, not
          // only 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected, because every
      // re-query reuses the same bound statement for as long as the flow lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The blocking form of the unread count for one conversation. It returns 0 when there is no row,
  // where the flow form returns null.
  @Override
  public int queryUnreadMsgCount(final String convId) {
    s.d(new byte[]{},"");
    final String _sql = s.d(new byte[]{},"");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (convId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, convId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  // The unread count across all messages, as a flow. The pooled query takes zero arguments, so
  // nothing is bound.
  @Override
  public Flow<Integer> queryAllUnreadMsgCountFlow() {
    s.d(new byte[]{},"");
    final String _sql = s.d(new byte[]{},"");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {s.d(new byte[]{},"")}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the message matching mid paired with its sender's friend record, or null when no
  // message matches.
  @Override
  public DBMessageWithFriendEntity querySpecifiedMessage(final String mid) {
    s.d(new byte[]{},"");
    final String _sql = s.d(new byte[]{},"");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mid);
    }
    __db.assertNotSuspendingTransaction();
    // The message query and the friend lookup run inside one transaction, so both read the same
    // snapshot of the data.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each column index is looked up by name and throws if the column is missing. A renamed
        // column therefore fails here rather than reading the wrong data.
        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{85, 66, 12, 89, 48, 71, 92, 67, 127, 87},""));
        final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{68, 92, 98, 64, 85, 65, 112, 85},""));
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{5, 64, 7, 4, 70, 80, 109, 88, 91, 86},""));
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{77, 26, 22, 87},""));
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{68, 23, 84, 97, 75, 70, 92},""));
        final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{68, 87, 20, 3, 80, 81},""));
        final int _cursorIndexOfMsgInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{95, 17, 86, 112, 90, 3, 86},""));
        final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{64, 3, 92, 85, 107, 17, 88, 69, 83},""));
        final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{91, 11, 91, 68, 121, 1},""));
        final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{92, 13, 1},""));
        // Maps sender id to friend entity. Keys go in with null values first, and the batch loader
        // then fills in the friends it finds.
        final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
        // The first pass over the cursor only collects sender ids. Several messages from one
        // sender collapse into a single key.
        while (_cursor.moveToNext()) {
          final long _key = _cursor.getLong(_cursorIndexOfFromUserId);
          _collectionfriendInfo.put(_key, null);
        }
        // Rewinds to before the first row so that the mapping pass below can start from row 0.
        _cursor.moveToPosition(-1);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
        final DBMessageWithFriendEntity _result;
        // Only the first row is turned into a result, even though the first pass read ids from
        // every row.
        if (_cursor.moveToFirst()) {
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final long _tmpToUserId;
          _tmpToUserId = _cursor.getLong(_cursorIndexOfToUserId);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final boolean _tmpUnread;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUnread);
          _tmpUnread = _tmp != 0;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMsgInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMsgInfo);
          }
          final DBChatMsgInfoEntity _tmpMsgInfo;
          _tmpMsgInfo = __msgConverter.converterToEntity(_tmp_1);
          final int _tmpSendState;
          _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
          final String _tmpConvId;
          if (_cursor.isNull(_cursorIndexOfConvId)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(_cursorIndexOfConvId);
          }
          final String _tmpMid;
          if (_cursor.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _cursor.getString(_cursorIndexOfMid);
          }
          final DBChatMessageEntity _tmpMessage;
          _tmpMessage = new DBChatMessageEntity(_tmpFromUserId,_tmpToUserId,_tmpCreateTime,_tmpType,_tmpSubType,_tmpUnread,_tmpMsgInfo,_tmpSendState,_tmpConvId,_tmpMid);
          final DBFriendEntity _tmpFriendInfo;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfFromUserId);
          // When no friend row exists for the sender id, the value stays null and the result
          // carries a null friend record alongside the message.
          _tmpFriendInfo = _collectionfriendInfo.get(_tmpKey);
          _result = new DBMessageWithFriendEntity(_tmpFriendInfo,_tmpMessage);
        } else {
          _result = null;
        }
        // Even a null result is committed, because this transaction only reads.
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

  // Returns one page of messages in convId filtered by type, each paired with its sender's friend
  // record. An empty list is returned when no message matches.
  @Override
  public List<DBMessageWithFriendEntity> querySpecifiedMessages(final String convId, final int type,
      final int limit, final int offset) {
    s.d(new byte[]{},"");
    final String _sql = s.d(new byte[]{},"");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (convId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, convId);
    }
    _argIndex = 2;
    // Positions are convId 1, type 2, limit 3, offset 4. For example, limit 20 with offset 40
    // binds 20 and 40 at positions 3 and 4.
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{95, 64, 93, 92, 109, 16, 92, 67, 127, 87},""));
        final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{64, 94, 52, 23, 81, 22, 112, 85},""));
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{82, 23, 1, 80, 66, 82, 109, 88, 91, 86},""));
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{69, 28, 67, 82},""));
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{16, 66, 87, 103, 74, 73, 92},""));
        final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{77, 13, 17, 4, 84, 2},""));
        final int _cursorIndexOfMsgInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{85, 67, 81, 47, 12, 94, 86},""));
        final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{22, 7, 93, 6, 48, 65, 88, 69, 83},""));
        final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{85, 92, 86, 67, 125, 80},""));
        final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{92, 11, 6},""));
        // One map entry per distinct sender. For a page of 20 messages from 3 senders, the batch
        // loader is asked about 3 ids, not 20.
        final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final long _key = _cursor.getLong(_cursorIndexOfFromUserId);
          _collectionfriendInfo.put(_key, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
        // Sized to the row count so the list does not grow while rows are added. Rows are added in
        // the order the cursor returns them.
        final List<DBMessageWithFriendEntity> _result = new ArrayList<DBMessageWithFriendEntity>(_cursor.getCount());
        // Because the cursor was rewound to position -1, the first moveToNext lands on row 0.
        while (_cursor.moveToNext()) {
          final DBMessageWithFriendEntity _item;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final long _tmpToUserId;
          _tmpToUserId = _cursor.getLong(_cursorIndexOfToUserId);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final boolean _tmpUnread;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUnread);
          _tmpUnread = _tmp != 0;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMsgInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMsgInfo);
          }
          final DBChatMsgInfoEntity _tmpMsgInfo;
          _tmpMsgInfo = __msgConverter.converterToEntity(_tmp_1);
          final int _tmpSendState;
          _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
          final String _tmpConvId;
          if (_cursor.isNull(_cursorIndexOfConvId)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(_cursorIndexOfConvId);
          }
          final String _tmpMid;
          if (_cursor.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _cursor.getString(_cursorIndexOfMid);
          }
          final DBChatMessageEntity _tmpMessage;
          _tmpMessage = new DBChatMessageEntity(_tmpFromUserId,_tmpToUserId,_tmpCreateTime,_tmpType,_tmpSubType,_tmpUnread,_tmpMsgInfo,_tmpSendState,_tmpConvId,_tmpMid);
          final DBFriendEntity _tmpFriendInfo;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromUserId);
          _tmpFriendInfo = _collectionfriendInfo.get(_tmpKey_1);
          _item = new DBMessageWithFriendEntity(_tmpFriendInfo,_tmpMessage);
          _result.add(_item);
        }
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

  // The same two-pass, message-with-friend read as querySpecifiedMessages, but with no type
  // filter. Positions are convId 1, limit 2, offset 3.
  @Override
  public List<DBMessageWithFriendEntity> queryAllMessagesWithFriend(final String convId,
      final int limit, final int offset) {
    s.d(new byte[]{},"");
    final String _sql = s.d(new byte[]{},"");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (convId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, convId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{87, 71, 94, 8, 100, 69, 92, 67, 127, 87},""));
        final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{65, 95, 108, 64, 85, 23, 112, 85},""));
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{87, 71, 83, 3, 17, 92, 109, 88, 91, 86},""));
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{77, 77, 66, 92},""));
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{75, 67, 4, 99, 77, 67, 92},""));
        final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{22, 86, 71, 80, 86, 2},""));
        final int _cursorIndexOfMsgInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{89, 64, 82, 122, 13, 83, 86},""));
        final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{22, 84, 8, 81, 98, 18, 88, 69, 83},""));
        final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{83, 86, 93, 19, 125, 1},""));
        final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{14, 81, 83},""));
        // Collects the distinct sender ids of this page before any friend record is loaded.
        final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final long _key = _cursor.getLong(_cursorIndexOfFromUserId);
          _collectionfriendInfo.put(_key, null);
        }
        // Rewinds so that the list-building loop below visits every row again.
        _cursor.moveToPosition(-1);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
        final List<DBMessageWithFriendEntity> _result = new ArrayList<DBMessageWithFriendEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBMessageWithFriendEntity _item;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final long _tmpToUserId;
          _tmpToUserId = _cursor.getLong(_cursorIndexOfToUserId);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final boolean _tmpUnread;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUnread);
          _tmpUnread = _tmp != 0;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMsgInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMsgInfo);
          }
          final DBChatMsgInfoEntity _tmpMsgInfo;
          _tmpMsgInfo = __msgConverter.converterToEntity(_tmp_1);
          final int _tmpSendState;
          _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
          final String _tmpConvId;
          if (_cursor.isNull(_cursorIndexOfConvId)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(_cursorIndexOfConvId);
          }
          final String _tmpMid;
          if (_cursor.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _cursor.getString(_cursorIndexOfMid);
          }
          final DBChatMessageEntity _tmpMessage;
          _tmpMessage = new DBChatMessageEntity(_tmpFromUserId,_tmpToUserId,_tmpCreateTime,_tmpType,_tmpSubType,_tmpUnread,_tmpMsgInfo,_tmpSendState,_tmpConvId,_tmpMid);
          final DBFriendEntity _tmpFriendInfo;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromUserId);
          _tmpFriendInfo = _collectionfriendInfo.get(_tmpKey_1);
          _item = new DBMessageWithFriendEntity(_tmpFriendInfo,_tmpMessage);
          _result.add(_item);
        }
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

  // Returns an empty list because this class creates its converter instances itself, as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the given map in place: for each id key that has a friend row, the null value is
  // replaced with a built friend entity. Keys without a row keep their null value.
  private void __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(
      final LongSparseArray<DBFriendEntity> _map) {
    // With no ids there is nothing to look up, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 ids are split into chunks of at most 999, which keeps each query within a
    // bound-parameter limit of 999. For example, 2500 ids become chunks of 999, 999 and 502.
    if (_map.size() > 999) {
      LongSparseArray<DBFriendEntity> _tmpInnerMap = new LongSparseArray<DBFriendEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk starts with null values, and the recursive call fills them. Because a chunk
        // never holds more than 999 keys, that call always takes the single-query path.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // When a chunk reaches 999 keys, it is loaded, its results are copied back into the outer
        // map, and a fresh chunk is started.
        if (_tmpIndex == 999) {
          __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<DBFriendEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the final partial chunk, for example the last 502 of 2500 ids.
      if (_tmpIndex > 0) {
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // Builds the query text as a fixed prefix, one placeholder per id and a fixed suffix. For 3
    // ids the middle part is three comma-separated placeholders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(s.d(new byte[]{},""));
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(s.d(new byte[]{},""));
    final String _sql = _stringBuilder.toString();
    // The only arguments are the ids, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the map's key order, which starts at position 1 and matches the
    // placeholders one for one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the column holding each row's id key by name. If that column is absent, the method
      // returns with every value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, s.d(new byte[]{},""));
      if (_itemKeyIndex == -1) {
        return;
      }
      // The friend fields are read by fixed position, 0 to 12, rather than by name. The statement
      // must therefore select the friend columns in exactly this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfNickName = 1;
      final int _cursorIndexOfRemarkName = 2;
      final int _cursorIndexOfCategory = 3;
      final int _cursorIndexOfCreateTime = 4;
      final int _cursorIndexOfUpdateTime = 5;
      final int _cursorIndexOfAvatarUrl = 6;
      final int _cursorIndexOfLevel = 7;
      final int _cursorIndexOfAvatarFrame = 8;
      final int _cursorIndexOfBubble = 9;
      final int _cursorIndexOfIsTop = 10;
      final int _cursorIndexOfIsMuted = 11;
      final int _cursorIndexOfSortIndex = 12;
      while (_cursor.moveToNext()) {
        final long _key = _cursor.getLong(_itemKeyIndex);
        // Rows whose key is not in the map are skipped. If two rows share a key, the later row
        // overwrites the earlier one.
        if (_map.containsKey(_key)) {
          final DBFriendEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpNickName;
          if (_cursor.isNull(_cursorIndexOfNickName)) {
            _tmpNickName = null;
          } else {
            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
          }
          final String _tmpRemarkName;
          if (_cursor.isNull(_cursorIndexOfRemarkName)) {
            _tmpRemarkName = null;
          } else {
            _tmpRemarkName = _cursor.getString(_cursorIndexOfRemarkName);
          }
          final int _tmpCategory;
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final int _tmpLevel;
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          final DBAvatarFrameEntity _tmpAvatarFrame;
          final String _tmp;
          // The avatar frame and bubble strings may be NULL. Each is passed to its converter as
          // null in that case, and the converter decides what entity comes back.
          if (_cursor.isNull(_cursorIndexOfAvatarFrame)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAvatarFrame);
          }
          _tmpAvatarFrame = __avatarFrameConverter.converterToEntity(_tmp);
          final DBBubbleEntity _tmpBubble;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBubble)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfBubble);
          }
          _tmpBubble = __bubbleConverter.converterToEntity(_tmp_1);
          final boolean _tmpIsTop;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsTop);
          // Both flags are stored as integers, and any nonzero value reads as true.
          _tmpIsTop = _tmp_2 != 0;
          final boolean _tmpIsMuted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsMuted);
          _tmpIsMuted = _tmp_3 != 0;
          final int _tmpSortIndex;
          _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
          _item_1 = new DBFriendEntity(_tmpId,_tmpNickName,_tmpRemarkName,_tmpCategory,_tmpCreateTime,_tmpUpdateTime,_tmpAvatarUrl,_tmpLevel,_tmpAvatarFrame,_tmpBubble,_tmpIsTop,_tmpIsMuted,_tmpSortIndex);
          // Replaces the null placeholder value for this id, so callers find the friend by the
          // same sender id they collected.
          _map.put(_key, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
