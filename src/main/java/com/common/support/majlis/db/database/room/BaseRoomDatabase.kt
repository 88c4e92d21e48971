/*
 * Declares the app's Room database with one DAO accessor per feature area, and wraps three Room
 * hooks so SQLite exceptions are printed rather than thrown. RoomDBManager builds this class, and
 * storages such as FriendStorageImpl reach their DAOs through it.
 */
package com.common.support.majlis.db.database.room

import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteMisuseException

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.common.support.majlis.db.chat.ChatMessageRoomImpl
import com.common.support.majlis.db.chat.ConversationRoomImpl
import com.common.support.majlis.db.friend.FriendRoomImpl
import com.common.support.majlis.db.music.MusicRoomImpl
import com.common.support.majlis.db.pay.PayRoomImpl
import com.common.support.majlis.db.report.ReportRoomImpl
import com.common.support.majlis.db.search.SearchRoomImpl

abstract class BaseRoomDatabase : RoomDatabase() {
    /**
     * Each accessor returns one area's DAO; friendDao() is the one FriendStorageImpl forwards to.
     */
    abstract fun chatMessageDao(): ChatMessageRoomImpl

    abstract fun friendDao(): FriendRoomImpl

    abstract fun conversationDao(): ConversationRoomImpl

    abstract fun reportDao(): ReportRoomImpl

    abstract fun searchDao(): SearchRoomImpl

    abstract fun musicDao(): MusicRoomImpl

    abstract fun payDao(): PayRoomImpl

    // SQLite errors are logged and swallowed instead of crashing
    override fun beginTransaction() {
        // Returns normally even if no transaction began; the final SQLiteException branch covers
        // SQLite errors other than the two subclasses caught before it.
        try {
            super.beginTransaction()
        } catch (e: SQLiteDiskIOException) {
            e.printStackTrace()
        } catch (e: SQLiteMisuseException) {
            e.printStackTrace()
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
    }

    override fun inTransaction(): Boolean {
        // Any SQLite failure yields false, so callers treat the database as outside a transaction.
        return try {
            super.inTransaction()
        } catch (e: SQLiteDiskIOException) {
            e.printStackTrace()
            false
        } catch (e: SQLiteException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A failure during Room's invalidation-tracker setup is printed, and opening continues.
     */
    override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
        try {
            super.internalInitInvalidationTracker(db)
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
    }
}
