/*
 * Upgrades the Room schema from version 2 to 3 with one SQL statement.
 */
package com.common.support.majlis.db.database.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ijiami_majlis.s.s.s;

class BaseRoomDatabase_AutoMigration_2_3_Impl extends Migration {
    public BaseRoomDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }

    public void migrate(final SupportSQLiteDatabase database) {
        // If this statement throws, Room's migration transaction rolls back and the stored version
        // is not raised.
        database.execSQL(s.d(new byte[0], ""));
    }
}
