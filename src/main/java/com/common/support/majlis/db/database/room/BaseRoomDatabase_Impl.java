/*
 * Implements the Room database behind seven DAO types (music, search, conversation, chat message,
 * friend, pay and report) on top of SQLite. createOpenHelper wraps a RoomOpenHelper delegate,
 * declared at schema version 3, that creates, drops and checks the tables, and hands it to the
 * open-helper factory from the configuration. Once the file is open, onOpen stores the connection
 * and starts the invalidation tracker built by createInvalidationTracker. Files at older versions
 * are brought forward by the two auto-migrations from getAutoMigrations, after which Room checks
 * the result with onValidateSchema. Each DAO getter builds its implementation lazily, once per
 * database object, under a lock that all seven getters share.
 */
package com.common.support.majlis.db.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.common.support.majlis.db.chat.ChatMessageRoomImpl;
import com.common.support.majlis.db.chat.ChatMessageRoomImpl_Impl;
import com.common.support.majlis.db.chat.ConversationRoomImpl;
import com.common.support.majlis.db.chat.ConversationRoomImpl_Impl;
import com.common.support.majlis.db.friend.FriendRoomImpl;
import com.common.support.majlis.db.friend.FriendRoomImpl_Impl;
import com.common.support.majlis.db.music.MusicRoomImpl;
import com.common.support.majlis.db.music.MusicRoomImpl_Impl;
import com.common.support.majlis.db.pay.PayRoomImpl;
import com.common.support.majlis.db.pay.PayRoomImpl_Impl;
import com.common.support.majlis.db.report.ReportRoomImpl;
import com.common.support.majlis.db.report.ReportRoomImpl_Impl;
import com.common.support.majlis.db.search.SearchRoomImpl;
import com.common.support.majlis.db.search.SearchRoomImpl_Impl;

import ijiami_majlis.s.s.s;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Besides the seven DAO fields, the shared state is the inherited mDatabase and mCallbacks, which
 * the open-helper callbacks below write and read from whatever thread Room opens the file on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseRoomDatabase_Impl extends BaseRoomDatabase {
    // Each DAO field starts null and is assigned at most once, inside synchronized(this) in its
    // getter. Being volatile lets the getter's first, unlocked null check see a fully built
    // instance without taking the lock.
    private volatile MusicRoomImpl _musicRoomImpl;
    private volatile SearchRoomImpl _searchRoomImpl;
    private volatile ConversationRoomImpl _conversationRoomImpl;
    private volatile ChatMessageRoomImpl _chatMessageRoomImpl;
    private volatile FriendRoomImpl _friendRoomImpl;
    private volatile PayRoomImpl _payRoomImpl;
    private volatile ReportRoomImpl _reportRoomImpl;

    // Room calls this while it initialises the database, so the DAO getters and clearAllTables
    // depend on it having run. The callback decides what happens on create, open, upgrade and
    // schema check, and the configuration's factory turns it into the actual helper.
    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The 3 is the schema version. RoomOpenHelper compares it with the version stored in the
        // file to choose between creating the tables, running migrations or simply opening. The
        // two trailing strings are the identity and legacy hash arguments that Room checks against
        // the value stored in the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            // Runs for a new file and after a destructive reset. All 12 statements execute in
            // order on one connection, so a statement that refers to a table has to come after the
            // one that creates it.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
            }

            // Used only on a destructive path. The 7 statements run first, and the registered
            // callbacks hear of the destructive migration only after all of them have succeeded;
            // an exception from any statement skips the notification.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                _db.execSQL(s.d(new byte[]{}, ""));
                // mCallbacks is null when the builder registered no callback, so the guard skips
                // notification instead of failing. The indexed loop visits callbacks in
                // registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Follows createAllTables for a new file and only forwards the event to the user
            // callbacks, in registration order.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // mDatabase is assigned before the tracker is initialised against this same
            // connection. User onOpen callbacks run last, so they see a database whose table
            // changes already reach observers.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Called before any migration step runs. It removes the triggers Room keeps for
            // full-text-search tables so that they do not fire while the migration steps rewrite
            // tables.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares, table by table, the schema the entities expect with what TableInfo.read
            // finds in the file. The first table that differs ends the check with a failed result
            // whose message joins the expected and the found description, and success is returned
            // only when all seven match. Room runs this after migrations, so a migration that
            // leaves a column's type, nullability, primary-key position or default, or an index,
            // different from the expectation is caught here.
            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Music table with 4 columns, all NOT NULL. Each Column takes the name, declared
                // type, not-null flag, position in the primary key, default-value expression and
                // origin. The first column has key position 1, so it is the only key column. The
                // next two carry default values, which the live table must declare as well.
                final HashMap<String, TableInfo.Column> _columnsMusicRoomBean = new HashMap<String, TableInfo.Column>(4);
                // For example, (true, 1, null, 1) reads as NOT NULL, first key column, no default,
                // defined by the entity. Every column below uses the same final 1.
                _columnsMusicRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
                _columnsMusicRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, s.d(new byte[]{}, ""), 1));
                _columnsMusicRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, s.d(new byte[]{}, ""), 1));
                _columnsMusicRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                // Empty foreign-key and index sets mean the live table is expected to have none
                // either.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMusicRoomBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMusicRoomBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMusicRoomBean = new TableInfo(s.d(new byte[]{}, ""), _columnsMusicRoomBean, _foreignKeysMusicRoomBean, _indicesMusicRoomBean);
                // Reads the open file's actual columns, foreign keys and indices for the table. A
                // missing table yields a description with no columns, so the comparison below
                // fails.
                final TableInfo _existingMusicRoomBean = TableInfo.read(_db, s.d(new byte[]{}, ""));
                // Compares the structural descriptions, not the CREATE statement text, so only the
                // listed properties have to match.
                if (!_infoMusicRoomBean.equals(_existingMusicRoomBean)) {
                    // The message lists the expected description before the found one. This is the
                    // text a maintainer sees when a migration leaves the table wrong.
                    return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoMusicRoomBean + s.d(new byte[]{}, "")
                            + _existingMusicRoomBean);
                }
                // Search table with 14 NOT NULL columns. The first is the only key column, the
                // next nine have no default, and the last four carry default values.
                final HashMap<String, TableInfo.Column> _columnsSearchRoomBean = new HashMap<String, TableInfo.Column>(14);
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, s.d(new byte[]{}, ""), 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, s.d(new byte[]{}, ""), 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, s.d(new byte[]{}, ""), 1));
                _columnsSearchRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, s.d(new byte[]{}, ""), 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchRoomBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchRoomBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchRoomBean = new TableInfo(s.d(new byte[]{}, ""), _columnsSearchRoomBean, _foreignKeysSearchRoomBean, _indicesSearchRoomBean);
                final TableInfo _existingSearchRoomBean = TableInfo.read(_db, s.d(new byte[]{}, ""));
                if (!_infoSearchRoomBean.equals(_existingSearchRoomBean)) {
                    return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoSearchRoomBean + s.d(new byte[]{}, "") + _existingSearchRoomBean);
                }
                // Next table with 8 columns; the first is the key. The second, fourth, fifth,
                // sixth and seventh allow NULL, so a migration that adds any of them as NOT NULL,
                // or the others as nullable, fails validation.
                final HashMap<String, TableInfo.Column> _columnsTableThree = new HashMap<String, TableInfo.Column>(8);
                _columnsTableThree.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
                _columnsTableThree.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
                _columnsTableThree.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsTableThree.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
                _columnsTableThree.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
                _columnsTableThree.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
                _columnsTableThree.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
                _columnsTableThree.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableThree = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableThree = new HashSet<TableInfo.Index>(1);
                // A non-unique index over one column with one sort order. The live table needs an
                // index with the same name, uniqueness, columns and order.
                _indicesTableThree.add(new TableInfo.Index(s.d(new byte[]{}, ""), false, Arrays.asList(s.d(new byte[]{}, "")), Arrays.asList(s.d(new byte[]{}, ""))));
                final TableInfo _infoTableThree = new TableInfo(s.d(new byte[]{}, ""), _columnsTableThree, _foreignKeysTableThree, _indicesTableThree);
                final TableInfo _existingTableThree = TableInfo.read(_db, s.d(new byte[]{}, ""));
                if (!_infoTableThree.equals(_existingTableThree)) {
                    return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoTableThree + s.d(new byte[]{}, "") + _existingTableThree);
                }
                // Conversation table with only 2 columns, both NOT NULL; the first is the primary
                // key.
                final HashMap<String, TableInfo.Column> _columnsConversationRoomBean = new HashMap<String, TableInfo.Column>(2);
                _columnsConversationRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
                _columnsConversationRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConversationRoomBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConversationRoomBean = new HashSet<TableInfo.Index>(1);
                // This index is unique (true), unlike the other indexed tables. A migration that
                // recreates it as a plain index fails the check, and SQLite rejects inserts that
                // repeat the indexed value.
                _indicesConversationRoomBean.add(new TableInfo.Index(s.d(new byte[]{}, ""), true, Arrays.asList(s.d(new byte[]{}, "")), Arrays.asList(s.d(new byte[]{}, ""))));
                final TableInfo _infoConversationRoomBean = new TableInfo(s.d(new byte[]{}, ""), _columnsConversationRoomBean, _foreignKeysConversationRoomBean, _indicesConversationRoomBean);
                final TableInfo _existingConversationRoomBean = TableInfo.read(_db, s.d(new byte[]{}, ""));
                if (!_infoConversationRoomBean.equals(_existingConversationRoomBean)) {
                    return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoConversationRoomBean + s.d(new byte[]{}, "") + _existingConversationRoomBean);
                }
                // Table with 7 NOT NULL columns whose key is the second entry put into the map.
                // Map insertion order has no meaning: only the key position of 1 decides which
                // column is the key.
                final HashMap<String, TableInfo.Column> _columnsTableFive = new HashMap<String, TableInfo.Column>(7);
                _columnsTableFive.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsTableFive.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
                _columnsTableFive.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsTableFive.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsTableFive.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsTableFive.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsTableFive.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableFive = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableFive = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableFive = new TableInfo(s.d(new byte[]{}, ""), _columnsTableFive, _foreignKeysTableFive, _indicesTableFive);
                final TableInfo _existingTableFive = TableInfo.read(_db, s.d(new byte[]{}, ""));
                if (!_infoTableFive.equals(_existingTableFive)) {
                    return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoTableFive + s.d(new byte[]{}, "") + _existingTableFive);
                }
                // Chat message table with 10 NOT NULL columns and one non-unique single-column
                // index.
                final HashMap<String, TableInfo.Column> _columnsChatMessageRoomBean = new HashMap<String, TableInfo.Column>(10);
                _columnsChatMessageRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsChatMessageRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsChatMessageRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsChatMessageRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsChatMessageRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsChatMessageRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsChatMessageRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsChatMessageRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsChatMessageRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                // Key position 1 on this last entry makes it the table's only key column; the nine
                // entries before it are ordinary columns.
                _columnsChatMessageRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessageRoomBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatMessageRoomBean = new HashSet<TableInfo.Index>(1);
                _indicesChatMessageRoomBean.add(new TableInfo.Index(s.d(new byte[]{}, ""), false, Arrays.asList(s.d(new byte[]{}, "")), Arrays.asList(s.d(new byte[]{}, ""))));
                final TableInfo _infoChatMessageRoomBean = new TableInfo(s.d(new byte[]{}, ""), _columnsChatMessageRoomBean, _foreignKeysChatMessageRoomBean, _indicesChatMessageRoomBean);
                final TableInfo _existingChatMessageRoomBean = TableInfo.read(_db, s.d(new byte[]{}, ""));
                if (!_infoChatMessageRoomBean.equals(_existingChatMessageRoomBean)) {
                    return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoChatMessageRoomBean + s.d(new byte[]{}, "") + _existingChatMessageRoomBean);
                }
                // Friend table with 13 columns; the first is the key. Only the ninth and tenth
                // allow NULL.
                final HashMap<String, TableInfo.Column> _columnsFriendRoomBean = new HashMap<String, TableInfo.Column>(13);
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                _columnsFriendRoomBean.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFriendRoomBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFriendRoomBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFriendRoomBean = new TableInfo(s.d(new byte[]{}, ""), _columnsFriendRoomBean, _foreignKeysFriendRoomBean, _indicesFriendRoomBean);
                final TableInfo _existingFriendRoomBean = TableInfo.read(_db, s.d(new byte[]{}, ""));
                if (!_infoFriendRoomBean.equals(_existingFriendRoomBean)) {
                    return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoFriendRoomBean + s.d(new byte[]{}, "")
                            + _existingFriendRoomBean);
                }
                // Reached only when all seven tables matched. The message is null because there is
                // no mismatch to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
        // The context and the database name come from the Room configuration. The callback built
        // above links the helper's create, upgrade and open events to this class.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory comes from the builder, so the SQLite implementation is chosen outside this
        // class. Creating the helper does not open the file; that happens when a readable or
        // writable database is first requested.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Builds the tracker that tells observers which tables changed. The shadow-table and view maps
    // are empty, so only the seven table names passed at the end are tracked, each one for itself.
    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
    }

    // Overrides Room's clearAllTables. It runs fixed statements against the writable database
    // through the open helper that createOpenHelper built.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The seven statements share one transaction. If any throws, setTransactionSuccessful is
        // skipped, endTransaction rolls all of them back, and the exception propagates after the
        // finally block.
        try {
            super.beginTransaction();
            _db.execSQL(s.d(new byte[]{}, ""));
            _db.execSQL(s.d(new byte[]{}, ""));
            _db.execSQL(s.d(new byte[]{}, ""));
            _db.execSQL(s.d(new byte[]{}, ""));
            _db.execSQL(s.d(new byte[]{}, ""));
            _db.execSQL(s.d(new byte[]{}, ""));
            _db.execSQL(s.d(new byte[]{}, ""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Sits in finally, so it runs whether the transaction committed or rolled back. The
            // cursor is closed at once because only the query's effect is wanted.
            _db.query(s.d(new byte[]{}, "")).close();
            // The last statement runs only when no transaction is still open on this connection.
            // If clearAllTables was called inside a caller's outer transaction, that outer one
            // stays active after endTransaction, inTransaction returns true, and the statement is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL(s.d(new byte[]{}, ""));
            }
        }
    }

    // Asks each generated DAO implementation which type-converter classes it needs and keys the
    // lists by DAO interface. Room checks this map against the converters given to the builder.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MusicRoomImpl.class, MusicRoomImpl_Impl.getRequiredConverters());
        _typeConvertersMap.put(SearchRoomImpl.class, SearchRoomImpl_Impl.getRequiredConverters());
        _typeConvertersMap.put(ConversationRoomImpl.class, ConversationRoomImpl_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatMessageRoomImpl.class, ChatMessageRoomImpl_Impl.getRequiredConverters());
        _typeConvertersMap.put(FriendRoomImpl.class, FriendRoomImpl_Impl.getRequiredConverters());
        _typeConvertersMap.put(PayRoomImpl.class, PayRoomImpl_Impl.getRequiredConverters());
        _typeConvertersMap.put(ReportRoomImpl.class, ReportRoomImpl_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // None of the auto-migrations needs a spec class, so the set is empty and Room requires no
    // spec instances from the builder.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Returns two new migration objects on each call; their class names mark the steps 1_2 and
    // 2_3. Room chains the migrations whose start and end versions lead from the file's version to
    // the delegate's version 3, so a file at version 1 would run both in order.
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        final List<Migration> _autoMigrations = Arrays.asList(new BaseRoomDatabase_AutoMigration_1_2_Impl(),
                new BaseRoomDatabase_AutoMigration_2_3_Impl());
        return _autoMigrations;
    }

    // Double-checked lazy creation. Once the DAO exists the unlocked read returns at once.
    // Otherwise the second null check under the lock stops two threads that both saw null from
    // building two instances.
    @Override
    public MusicRoomImpl musicDao() {
        if (_musicRoomImpl != null) {
            return _musicRoomImpl;
        } else {
            synchronized(this) {
                if(_musicRoomImpl == null) {
                    _musicRoomImpl = new MusicRoomImpl_Impl(this);
                }
                return _musicRoomImpl;
            }
        }
    }

    // The lock is this database object, which every DAO getter uses, so first calls to different
    // DAOs briefly wait on each other.
    @Override
    public SearchRoomImpl searchDao() {
        if (_searchRoomImpl != null) {
            return _searchRoomImpl;
        } else {
            synchronized(this) {
                if(_searchRoomImpl == null) {
                    _searchRoomImpl = new SearchRoomImpl_Impl(this);
                }
                return _searchRoomImpl;
            }
        }
    }

    // The same instance is returned on every call for the life of this database object, so callers
    // may keep it.
    @Override
    public ConversationRoomImpl conversationDao() {
        if (_conversationRoomImpl != null) {
            return _conversationRoomImpl;
        } else {
            synchronized(this) {
                if(_conversationRoomImpl == null) {
                    _conversationRoomImpl = new ConversationRoomImpl_Impl(this);
                }
                return _conversationRoomImpl;
            }
        }
    }

    // The new DAO receives this database object in its constructor, so it is tied to this
    // instance's open helper.
    @Override
    public ChatMessageRoomImpl chatMessageDao() {
        if (_chatMessageRoomImpl != null) {
            return _chatMessageRoomImpl;
        } else {
            synchronized(this) {
                if(_chatMessageRoomImpl == null) {
                    _chatMessageRoomImpl = new ChatMessageRoomImpl_Impl(this);
                }
                return _chatMessageRoomImpl;
            }
        }
    }

    // A constructor that throws leaves the field null, and the next call tries again under the
    // lock.
    @Override
    public FriendRoomImpl friendDao() {
        if (_friendRoomImpl != null) {
            return _friendRoomImpl;
        } else {
            synchronized(this) {
                if(_friendRoomImpl == null) {
                    _friendRoomImpl = new FriendRoomImpl_Impl(this);
                }
                return _friendRoomImpl;
            }
        }
    }

    // Built on first use only, so a pay DAO that is never requested is never constructed.
    @Override
    public PayRoomImpl payDao() {
        if (_payRoomImpl != null) {
            return _payRoomImpl;
        } else {
            synchronized(this) {
                if(_payRoomImpl == null) {
                    _payRoomImpl = new PayRoomImpl_Impl(this);
                }
                return _payRoomImpl;
            }
        }
    }

    // Same once-only construction. The field is never reset after assignment, so the instance
    // outlives any later clearAllTables call.
    @Override
    public ReportRoomImpl reportDao() {
        if (_reportRoomImpl != null) {
            return _reportRoomImpl;
        } else {
            synchronized(this) {
                if(_reportRoomImpl == null) {
                    _reportRoomImpl = new ReportRoomImpl_Impl(this);
                }
                return _reportRoomImpl;
            }
        }
    }
}
