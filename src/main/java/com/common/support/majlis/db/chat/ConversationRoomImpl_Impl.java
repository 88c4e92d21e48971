/*
 * Implements the ConversationRoomImpl data-access interface on top of a RoomDatabase, reading and
 * writing conversation rows and joining each conversation with its latest chat message and the
 * friend who sent it. Writes go through one insertion adapter and two reusable shared statements,
 * each run inside a database transaction. Reads either run once and return a value or list, or are
 * wrapped by CoroutinesRoom.createFlow so the same Callable is re-run whenever the listed tables
 * change. Every list query reads the conversation cursor twice: first to collect message and
 * friend keys, then, after the two private fetch methods have filled those keys, to build the
 * joined result objects.
 */
package com.common.support.majlis.db.chat;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import com.common.support.majlis.db.chat.entity.DBConversationEntity;
import com.common.support.majlis.db.chat.entity.DBConversationWithMessageEntity;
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
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationRoomImpl_Impl implements ConversationRoomImpl {
  // Database every query, statement and transaction in this class runs against; each of the other
  // statement holders below is bound to it in the constructor.
  private final RoomDatabase __db;

  // Binds the seven conversation fields to the insert statement; used only by insertConversations.
  private final EntityInsertionAdapter<DBConversationEntity> __insertionAdapterOfDBConversationEntity;

  // Reusable compiled statement taking one conversation id; acquire and release must always be
  // paired so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllConversationsIsRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  // Converters are created once per instance and shared by all fetches, turning stored strings
  // into message info, avatar frame and bubble objects.
  private final MsgConverter __msgConverter = new MsgConverter();

  private final AvatarFrameConverter __avatarFrameConverter = new AvatarFrameConverter();

  private final BubbleConverter __bubbleConverter = new BubbleConverter();

  // Builds the insert adapter and both shared statements up front; the SQL for each is produced
  // lazily by its createQuery override when first needed.
  public ConversationRoomImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBConversationEntity = new EntityInsertionAdapter<DBConversationEntity>(__db) {
      @Override
      public String createQuery() {
        return s.d(new byte[]{}, "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBConversationEntity value) {
        // Parameter positions 1 to 7 must match the column order of the insert text returned by
        // createQuery; reordering one side without the other stores values in the wrong columns.
        stmt.bindLong(1, value.getFromUserId());
        // Nullable string fields are bound as SQL NULL instead of calling bindString, which would
        // fail on null.
        if (value.getConvId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConvId());
        }
        if (value.getLatestMsgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatestMsgId());
        }
        stmt.bindLong(4, value.getUpdateTime());
        stmt.bindLong(5, value.getUnreadMsgCount());
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getSubType());
      }
    };
    this.__preparedStmtOfUpdateAllConversationsIsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
  }

  @Override
  public void insertConversations(final List<DBConversationEntity> conversation) {
    // Guards against running this blocking write from inside a coroutine-based transaction held by
    // another thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so either every row is written or, on
      // an exception, none are.
      __insertionAdapterOfDBConversationEntity.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAllConversationsIsRead(final String convId) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement; the finally block releases it even when the update
    // throws, otherwise later callers could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllConversationsIsRead.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL rather than passed to bindString.
    if (convId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, convId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, so 0 means no conversation matched the bound id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllConversationsIsRead.release(_stmt);
    }
  }

  @Override
  public void deleteConversation(final String convId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
    int _argIndex = 1;
    if (convId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, convId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; deleting an id that matches nothing is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction so the statement is handed back only when the write
      // is finished.
      __preparedStmtOfDeleteConversation.release(_stmt);
    }
  }

  @Override
  public Flow<Integer> queryAllUnreadCountFlow() {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    // Zero bind arguments: the query text takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the Callable is not run inside a transaction; the single table name
    // lists what invalidates the flow and re-runs the count.
    return CoroutinesRoom.createFlow(__db, false, new String[] {s.d(new byte[]{}, "")}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Returns null both when the cursor has no row and when its first column is NULL, so
          // collectors must handle a null count.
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

      // The statement is released only when this Callable is garbage collected, because every
      // re-emission of the flow reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> queryActivitiesSingleUnreadCount() {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same shape as queryAllUnreadCountFlow: one observed table, no transaction, and a null result
    // for an empty cursor or NULL value.
    return CoroutinesRoom.createFlow(__db, false, new String[] {s.d(new byte[]{}, "")}, new Callable<Integer>() {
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

  @Override
  public int querySingleConversationCount() {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Synchronous read; the cursor and the statement are both released in finally even if reading
    // fails.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty cursor yields 0 instead of null, unlike the flow-based counts that return
      // Integer.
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

  @Override
  public Flow<List<DBConversationWithMessageEntity>> queryAllFriendsConversationsWithMessageFlow() {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag runs the Callable as a transactional read, and three observed tables mean a
    // change to any of them re-runs the joined query.
    return CoroutinesRoom.createFlow(__db, true, new String[] {s.d(new byte[]{}, ""),s.d(new byte[]{}, ""),s.d(new byte[]{}, "")}, new Callable<List<DBConversationWithMessageEntity>>() {
      @Override
      public List<DBConversationWithMessageEntity> call() throws Exception {
        // The main query and both relation fetches share one transaction, so conversations,
        // messages and friends are read from a consistent state.
        __db.beginTransaction();
        try {
          // The true flag lets the query be cancelled while the flow is being cancelled.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Keys are gathered with null placeholder values; the fetch methods later replace each
            // null with the loaded entity.
            final ArrayMap<String, DBChatMessageEntity> _collectionchatMsg = new ArrayMap<String, DBChatMessageEntity>();
            final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // Column 2 holds the latest message id and column 0 the sender id; these fixed
              // positions depend on the column order of the query text.
              _tmpKey = _cursor.getString(2);
              _collectionchatMsg.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(0);
              // Duplicate sender ids collapse into one entry, so each friend is loaded once and
              // the same instance is attached to every conversation with that sender.
              _collectionfriendInfo.put(_tmpKey_1, null);
            }
            // Rewinds to before the first row so the second loop rereads every row from the start.
            _cursor.moveToPosition(-1);
            // Both relation maps must be filled before the build loop, which only looks values up.
            __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionchatMsg);
            __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
            // Capacity is the row count, so the list holds exactly one joined item per
            // conversation row.
            final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DBConversationWithMessageEntity _item;
              final DBConversationEntity _tmpConvEntity;
              final long _tmpFromUserId;
              _tmpFromUserId = _cursor.getLong(0);
              final String _tmpConvId;
              if (_cursor.isNull(1)) {
                _tmpConvId = null;
              } else {
                _tmpConvId = _cursor.getString(1);
              }
              final String _tmpLatestMsgId;
              if (_cursor.isNull(2)) {
                _tmpLatestMsgId = null;
              } else {
                _tmpLatestMsgId = _cursor.getString(2);
              }
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(3);
              final int _tmpUnreadMsgCount;
              _tmpUnreadMsgCount = _cursor.getInt(4);
              final int _tmpType;
              _tmpType = _cursor.getInt(5);
              final int _tmpSubType;
              _tmpSubType = _cursor.getInt(6);
              _tmpConvEntity = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
              final DBChatMessageEntity _tmpChatMessageEntity;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(2);
              // Looks up the loaded message by the same key collected earlier; a conversation
              // whose message was not found gets a null message.
              _tmpChatMessageEntity = _collectionchatMsg.get(_tmpKey_2);
              final DBFriendEntity _tmpFriendInfoEntity;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(0);
              _tmpFriendInfoEntity = _collectionfriendInfo.get(_tmpKey_3);
              _item = new DBConversationWithMessageEntity(_tmpChatMessageEntity,_tmpFriendInfoEntity,_tmpConvEntity);
              _result.add(_item);
            }
            // Marked successful only after the whole list is built; an exception leaves the
            // transaction to end without the success flag.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of the joined list query with the same two-pass key collection and fetch as
  // the flow variant.
  @Override
  public List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessage() {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Wraps the read in a transaction so the relation fetches see the same data as the main query.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final ArrayMap<String, DBChatMessageEntity> _collectionchatMsg = new ArrayMap<String, DBChatMessageEntity>();
        final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(2);
          _collectionchatMsg.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(0);
          _collectionfriendInfo.put(_tmpKey_1, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionchatMsg);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
        final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBConversationWithMessageEntity _item;
          final DBConversationEntity _tmpConvEntity;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(0);
          final String _tmpConvId;
          if (_cursor.isNull(1)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(1);
          }
          final String _tmpLatestMsgId;
          if (_cursor.isNull(2)) {
            _tmpLatestMsgId = null;
          } else {
            _tmpLatestMsgId = _cursor.getString(2);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(3);
          final int _tmpUnreadMsgCount;
          _tmpUnreadMsgCount = _cursor.getInt(4);
          final int _tmpType;
          _tmpType = _cursor.getInt(5);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(6);
          _tmpConvEntity = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
          final DBChatMessageEntity _tmpChatMessageEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(2);
          _tmpChatMessageEntity = _collectionchatMsg.get(_tmpKey_2);
          final DBFriendEntity _tmpFriendInfoEntity;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(0);
          _tmpFriendInfoEntity = _collectionfriendInfo.get(_tmpKey_3);
          _item = new DBConversationWithMessageEntity(_tmpChatMessageEntity,_tmpFriendInfoEntity,_tmpConvEntity);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released here rather than in finalize because this method runs only
        // once.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Paged version of the joined list query that binds limit and offset as parameters 1 and 2.
  @Override
  public List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessage(final int limit,
      final int offset) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Limit is bound first and offset second; swapping the arguments swaps their meaning in the
    // query.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Looks up each column by name instead of using fixed positions; getColumnIndexOrThrow
        // throws IllegalArgumentException if a named column is absent from the result.
        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfLatestMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfUnreadMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final ArrayMap<String, DBChatMessageEntity> _collectionchatMsg = new ArrayMap<String, DBChatMessageEntity>();
        final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
        // Key collection uses the looked-up indexes for latest message id and sender id rather
        // than positions 2 and 0.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfLatestMsgId);
          _collectionchatMsg.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromUserId);
          _collectionfriendInfo.put(_tmpKey_1, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionchatMsg);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
        final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBConversationWithMessageEntity _item;
          final DBConversationEntity _tmpConvEntity;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final String _tmpConvId;
          if (_cursor.isNull(_cursorIndexOfConvId)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(_cursorIndexOfConvId);
          }
          final String _tmpLatestMsgId;
          if (_cursor.isNull(_cursorIndexOfLatestMsgId)) {
            _tmpLatestMsgId = null;
          } else {
            _tmpLatestMsgId = _cursor.getString(_cursorIndexOfLatestMsgId);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          final int _tmpUnreadMsgCount;
          _tmpUnreadMsgCount = _cursor.getInt(_cursorIndexOfUnreadMsgCount);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          _tmpConvEntity = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
          final DBChatMessageEntity _tmpChatMessageEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfLatestMsgId);
          _tmpChatMessageEntity = _collectionchatMsg.get(_tmpKey_2);
          final DBFriendEntity _tmpFriendInfoEntity;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfFromUserId);
          _tmpFriendInfoEntity = _collectionfriendInfo.get(_tmpKey_3);
          _item = new DBConversationWithMessageEntity(_tmpChatMessageEntity,_tmpFriendInfoEntity,_tmpConvEntity);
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

  // Same two-pass build as queryAllFriendsConversationsWithMessage with fixed column positions;
  // only the query text differs.
  @Override
  public List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessageExcludeShareGlobal() {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final ArrayMap<String, DBChatMessageEntity> _collectionchatMsg = new ArrayMap<String, DBChatMessageEntity>();
        final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(2);
          _collectionchatMsg.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(0);
          _collectionfriendInfo.put(_tmpKey_1, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionchatMsg);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
        final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBConversationWithMessageEntity _item;
          final DBConversationEntity _tmpConvEntity;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(0);
          final String _tmpConvId;
          if (_cursor.isNull(1)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(1);
          }
          final String _tmpLatestMsgId;
          if (_cursor.isNull(2)) {
            _tmpLatestMsgId = null;
          } else {
            _tmpLatestMsgId = _cursor.getString(2);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(3);
          final int _tmpUnreadMsgCount;
          _tmpUnreadMsgCount = _cursor.getInt(4);
          final int _tmpType;
          _tmpType = _cursor.getInt(5);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(6);
          _tmpConvEntity = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
          final DBChatMessageEntity _tmpChatMessageEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(2);
          _tmpChatMessageEntity = _collectionchatMsg.get(_tmpKey_2);
          final DBFriendEntity _tmpFriendInfoEntity;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(0);
          _tmpFriendInfoEntity = _collectionfriendInfo.get(_tmpKey_3);
          _item = new DBConversationWithMessageEntity(_tmpChatMessageEntity,_tmpFriendInfoEntity,_tmpConvEntity);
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

  // Paged form of the exclude query, binding limit at position 1 and offset at position 2 and
  // reading columns by name.
  @Override
  public List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessageExcludeShareGlobal(
      final int limit, final int offset) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfLatestMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfUnreadMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final ArrayMap<String, DBChatMessageEntity> _collectionchatMsg = new ArrayMap<String, DBChatMessageEntity>();
        final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfLatestMsgId);
          _collectionchatMsg.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromUserId);
          _collectionfriendInfo.put(_tmpKey_1, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionchatMsg);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
        final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBConversationWithMessageEntity _item;
          final DBConversationEntity _tmpConvEntity;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final String _tmpConvId;
          if (_cursor.isNull(_cursorIndexOfConvId)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(_cursorIndexOfConvId);
          }
          final String _tmpLatestMsgId;
          if (_cursor.isNull(_cursorIndexOfLatestMsgId)) {
            _tmpLatestMsgId = null;
          } else {
            _tmpLatestMsgId = _cursor.getString(_cursorIndexOfLatestMsgId);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          final int _tmpUnreadMsgCount;
          _tmpUnreadMsgCount = _cursor.getInt(_cursorIndexOfUnreadMsgCount);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          _tmpConvEntity = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
          final DBChatMessageEntity _tmpChatMessageEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfLatestMsgId);
          _tmpChatMessageEntity = _collectionchatMsg.get(_tmpKey_2);
          final DBFriendEntity _tmpFriendInfoEntity;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfFromUserId);
          _tmpFriendInfoEntity = _collectionfriendInfo.get(_tmpKey_3);
          _item = new DBConversationWithMessageEntity(_tmpChatMessageEntity,_tmpFriendInfoEntity,_tmpConvEntity);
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

  @Override
  public Flow<List<DBConversationWithMessageEntity>> queryAllFriendsConversationsWithMessageExcludeShareGlobalFlow(
      ) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Flow form of the exclude query; it observes three tables and runs each re-query inside a
    // transaction, as the unfiltered flow does.
    return CoroutinesRoom.createFlow(__db, true, new String[] {s.d(new byte[]{}, ""),s.d(new byte[]{}, ""),s.d(new byte[]{}, "")}, new Callable<List<DBConversationWithMessageEntity>>() {
      @Override
      public List<DBConversationWithMessageEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final ArrayMap<String, DBChatMessageEntity> _collectionchatMsg = new ArrayMap<String, DBChatMessageEntity>();
            final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(2);
              _collectionchatMsg.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(0);
              _collectionfriendInfo.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionchatMsg);
            __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
            final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DBConversationWithMessageEntity _item;
              final DBConversationEntity _tmpConvEntity;
              final long _tmpFromUserId;
              _tmpFromUserId = _cursor.getLong(0);
              final String _tmpConvId;
              if (_cursor.isNull(1)) {
                _tmpConvId = null;
              } else {
                _tmpConvId = _cursor.getString(1);
              }
              final String _tmpLatestMsgId;
              if (_cursor.isNull(2)) {
                _tmpLatestMsgId = null;
              } else {
                _tmpLatestMsgId = _cursor.getString(2);
              }
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(3);
              final int _tmpUnreadMsgCount;
              _tmpUnreadMsgCount = _cursor.getInt(4);
              final int _tmpType;
              _tmpType = _cursor.getInt(5);
              final int _tmpSubType;
              _tmpSubType = _cursor.getInt(6);
              _tmpConvEntity = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
              final DBChatMessageEntity _tmpChatMessageEntity;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(2);
              _tmpChatMessageEntity = _collectionchatMsg.get(_tmpKey_2);
              final DBFriendEntity _tmpFriendInfoEntity;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(0);
              _tmpFriendInfoEntity = _collectionfriendInfo.get(_tmpKey_3);
              _item = new DBConversationWithMessageEntity(_tmpChatMessageEntity,_tmpFriendInfoEntity,_tmpConvEntity);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: this implementation builds its own converter instances as fields, so
  // none must be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each key of the given map with its chat message entity, leaving the value null for keys
  // that have no matching row.
  private void __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(
      final ArrayMap<String, DBChatMessageEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to load when no conversation was read, which also avoids building a query with zero
    // placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 keys
    if (_map.size() > 999) {
      // Splits the keys into chunks of at most 999 to stay under SQLite's host parameter limit;
      // for 2500 keys the inner map is fetched at 999, again at 1998, and the remaining 502 are
      // fetched by the tail call below.
      ArrayMap<String, DBChatMessageEntity> _tmpInnerMap = new ArrayMap<String, DBChatMessageEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk is filled by a recursive call, which takes the small-map path, and its
        // results are then copied back into the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_tmpInnerMap);
          _map.putAll((Map<String, DBChatMessageEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DBChatMessageEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk, which holds fewer than 999 keys whenever the total is not
      // a multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_tmpInnerMap);
        _map.putAll((Map<String, DBChatMessageEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(s.d(new byte[]{}, ""));
    final int _inputSize = __mapKeySet.size();
    // Emits one placeholder per key, for example three keys give three comma-separated
    // placeholders between the two fixed text pieces.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(s.d(new byte[]{}, ""));
    final String _sql = _stringBuilder.toString();
    // The query has no parameters besides the keys, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order, matching the placeholder count; a null key
    // is bound as SQL NULL.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the column used to match rows back to keys; if it is absent the method returns with
      // every value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, s.d(new byte[]{}, ""));
      if (_itemKeyIndex == -1) {
        return;
      }
      // The entity's fields are read from fixed positions 0 to 9, so the selected column order
      // must match these indexes.
      final int _cursorIndexOfMsgId = 0;
      final int _cursorIndexOfConvId = 1;
      final int _cursorIndexOfReceiver = 2;
      final int _cursorIndexOfSender = 3;
      final int _cursorIndexOfSendTime = 4;
      final int _cursorIndexOfIsRead = 5;
      final int _cursorIndexOfMsgInfo = 6;
      final int _cursorIndexOfSenderSource = 7;
      final int _cursorIndexOfCacheFilePath = 8;
      final int _cursorIndexOfCacheFrames = 9;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key was not requested are skipped; if two rows share a key, the later one
        // replaces the earlier entity.
        if (_map.containsKey(_tmpKey)) {
          final DBChatMessageEntity _item_1;
          final long _tmpMsgId;
          _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
          final long _tmpConvId;
          _tmpConvId = _cursor.getLong(_cursorIndexOfConvId);
          final long _tmpReceiver;
          _tmpReceiver = _cursor.getLong(_cursorIndexOfReceiver);
          final int _tmpSender;
          _tmpSender = _cursor.getInt(_cursorIndexOfSender);
          final int _tmpSendTime;
          _tmpSendTime = _cursor.getInt(_cursorIndexOfSendTime);
          final boolean _tmpIsRead;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRead);
          // Stored as an integer; any nonzero value, for example 1 or 2, reads as true.
          _tmpIsRead = _tmp != 0;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMsgInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMsgInfo);
          }
          final DBChatMsgInfoEntity _tmpMsgInfo;
          // The message info column is stored as a string and turned into a DBChatMsgInfoEntity by
          // the shared converter, which also receives null when the column is NULL.
          _tmpMsgInfo = __msgConverter.converterToEntity(_tmp_1);
          final int _tmpSenderSource;
          _tmpSenderSource = _cursor.getInt(_cursorIndexOfSenderSource);
          final String _tmpCacheFilePath;
          if (_cursor.isNull(_cursorIndexOfCacheFilePath)) {
            _tmpCacheFilePath = null;
          } else {
            _tmpCacheFilePath = _cursor.getString(_cursorIndexOfCacheFilePath);
          }
          final String _tmpCacheFrames;
          if (_cursor.isNull(_cursorIndexOfCacheFrames)) {
            _tmpCacheFrames = null;
          } else {
            _tmpCacheFrames = _cursor.getString(_cursorIndexOfCacheFrames);
          }
          _item_1 = new DBChatMessageEntity(_tmpMsgId,_tmpConvId,_tmpReceiver,_tmpSender,_tmpSendTime,_tmpIsRead,_tmpMsgInfo,_tmpSenderSource,_tmpCacheFilePath,_tmpCacheFrames);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each friend id in the sparse array with its friend entity, using the same empty check,
  // 999-key batching and single-query path as the message fetch.
  private void __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(
      final LongSparseArray<DBFriendEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 keys
    if (_map.size() > 999) {
      LongSparseArray<DBFriendEntity> _tmpInnerMap = new LongSparseArray<DBFriendEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_tmpInnerMap);
          // Copies the filled chunk back; putAll overwrites the null placeholders for those ids in
          // the caller's array.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<DBFriendEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(s.d(new byte[]{}, ""));
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(s.d(new byte[]{}, ""));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the array's index order with bindLong; a primitive long key can never be
    // null, so no null branch is needed.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing the method returns early and every friend stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, s.d(new byte[]{}, ""));
      if (_itemKeyIndex == -1) {
        return;
      }
      // Thirteen fixed positions, 0 to 12, which must match the column order of the friend query.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfNickname = 1;
      final int _cursorIndexOfRemark = 2;
      final int _cursorIndexOfStatus = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfUpdatedAt = 5;
      final int _cursorIndexOfSignature = 6;
      final int _cursorIndexOfLevel = 7;
      final int _cursorIndexOfAvatarFrame = 8;
      final int _cursorIndexOfBubble = 9;
      final int _cursorIndexOfIsMuted = 10;
      final int _cursorIndexOfIsBlocked = 11;
      final int _cursorIndexOfFlag = 12;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only ids that were requested are filled; rows for other ids are ignored.
        if (_map.containsKey(_tmpKey)) {
          final DBFriendEntity _item_1;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpNickname;
          if (_cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          }
          final String _tmpRemark;
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpRemark = null;
          } else {
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
          }
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          final String _tmpSignature;
          if (_cursor.isNull(_cursorIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
          }
          final int _tmpLevel;
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAvatarFrame)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAvatarFrame);
          }
          final DBAvatarFrameEntity _tmpAvatarFrame;
          // Avatar frame and bubble columns are stored as strings and decoded by their shared
          // converters, which receive null when the column is NULL.
          _tmpAvatarFrame = __avatarFrameConverter.converterToEntity(_tmp);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBubble)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfBubble);
          }
          final DBBubbleEntity _tmpBubble;
          _tmpBubble = __bubbleConverter.converterToEntity(_tmp_1);
          final boolean _tmpIsMuted;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
          // Muted and blocked flags are integers in storage; any nonzero value reads as true.
          _tmpIsMuted = _tmp_2 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_3 != 0;
          final int _tmpFlag;
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
          _item_1 = new DBFriendEntity(_tmpUserId,_tmpNickname,_tmpRemark,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpSignature,_tmpLevel,_tmpAvatarFrame,_tmpBubble,_tmpIsMuted,_tmpIsBlocked,_tmpFlag);
          // Replaces the null placeholder, so the caller's later get for this id returns the built
          // entity.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
