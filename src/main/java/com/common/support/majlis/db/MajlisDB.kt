package com.common.support.majlis.db

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.db.database.room.RoomDBManager

/**
 * The storage module: its log tag, its debug switch, and the Room database of the logged-in user, which is
 * opened on first use and replaced when another user logs in.
 */
object MajlisDB {

    const val logTag = "MajlisDB"

    val isDebug: Boolean get() = !MajlisConfig.isRelease()

    @Volatile
    private var manager: RoomDBManager? = null
    private var managerUserId = 0L

    /** Null until the SDK has the application and a logged-in user. */
    val roomDBManager: RoomDBManager?
        get() = synchronized(this) {
            val application = MajlisCoreInternal.applicationOrNull ?: return null
            val userId = MajlisConfig.getUserId().takeIf { it != 0L } ?: return null
            manager?.takeIf { managerUserId == userId } ?: run {
                manager?.destroy()
                managerUserId = userId
                RoomDBManager(application, userId).also { manager = it }
            }
        }

    fun isInitialized(): Boolean = manager != null
}
