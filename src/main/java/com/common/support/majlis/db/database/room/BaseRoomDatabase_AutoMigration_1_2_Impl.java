/*
 * Upgrades the Room schema from version 1 to 2 with four SQL statements.
 */
package com.common.support.majlis.db.database.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ijiami_majlis.s.s.s;

class BaseRoomDatabase_AutoMigration_1_2_Impl extends Migration {
    public BaseRoomDatabase_AutoMigration_1_2_Impl() {
        super(1, 2);
    }

    public void migrate(final SupportSQLiteDatabase database) {
        // The statements run in this order inside Room's migration transaction, so a failure in
        // any one rolls back the whole upgrade.
        database.execSQL(s.d(new byte[0], ""));
        database.execSQL(s.d(new byte[0], ""));
        database.execSQL(s.d(new byte[0], ""));
        database.execSQL(s.d(new byte[0], ""));
    }
}
