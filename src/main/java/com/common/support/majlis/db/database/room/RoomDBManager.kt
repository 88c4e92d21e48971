/*
 * Builds and holds one Room database per user and environment. It opens the database through
 * SQLCipher's open helper in write-ahead-logging mode and adds a callback that runs one statement
 * on each writable open. Storages read db once when they are created, and destroy closes it.
 */
package com.common.support.majlis.db.database.room

import android.content.Context
import android.database.sqlite.SQLiteException

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.utils.logD
import com.common.support.majlis.db.utils.logE

import ijiami_majlis.s.s.s

import java.nio.charset.StandardCharsets

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class RoomDBManager constructor(context: Context, private val userId: Long) {

    companion object {
        private val logTag = MajlisDB.logTag
        private val DB_PREFIX = s.d(byteArrayOf(), "")
    }

    /**
     * Volatile makes the init assignment visible to other threads, and only init assigns it.
     */
    @Volatile
    var db: BaseRoomDatabase
        private set

    init {
        // The db name is built from the reversed hex user id and the environment
        val hexUserId = java.lang.Long.toHexString(userId)
        val reversedHexUserId: String = hexUserId.reversed()
        val envTypeName = MajlisConfig.getEnvType().name
        db = buildDB(
            context, BaseRoomDatabase::class.java, DB_PREFIX + reversedHexUserId + envTypeName
        )
        logD(logTag) { s.d(byteArrayOf(), "") + userId + s.d(byteArrayOf(), "") + envTypeName } // 打印一下当前账号登陆的是哪个环境
    }

    private fun <T : RoomDatabase> buildDB(
        context: Context, clazz: Class<T>, dbName: String
    ): T {
        val builder = Room.databaseBuilder(
            context.applicationContext, clazz, dbName
        )
        val factory = SupportOpenHelperFactory("".toByteArray(StandardCharsets.UTF_8))
        builder.openHelperFactory(factory)
        builder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
        builder.addCallback(createRoomDatabaseCallback())
        return builder.build()
    }

    /**
     * Only SQLiteException is caught, and db still refers to the closed instance afterwards.
     */
    fun destroy() {
        try {
            db.close()
        } catch (ex: SQLiteException) {
            logE(logTag, ex)
        }
    }

    private fun createRoomDatabaseCallback(): RoomDatabase.Callback {
        return object : RoomDatabase.Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                try {
                    // Runs only on writable connections; any Throwable is logged so that opening
                    // still succeeds.
                    if (!db.isReadOnly) db.execSQL(
                        s.d(byteArrayOf(), "")
                    );
                } catch (ex: Throwable) {
                    logE(logTag, ex)
                }
            }
        }
    }

}
