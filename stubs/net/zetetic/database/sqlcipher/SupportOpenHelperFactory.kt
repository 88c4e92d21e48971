// Stand-in for SQLCipher's net.zetetic.database.sqlcipher.SupportOpenHelperFactory (libsqlcipher.so cannot load on the JVM): hands on to androidx.sqlite's framework helper, so the database is plain SQLite and the passphrase is not applied.
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(private val password: ByteArray) :
    SupportSQLiteOpenHelper.Factory by FrameworkSQLiteOpenHelperFactory()
