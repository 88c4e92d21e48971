package com.common.support.majlis.core.engine.friend.utils

import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.friend.FriendStorage
import com.common.support.majlis.db.friend.FriendStorageImpl

/** The friend storage of the logged-in user, opened on first use; [destroy] lets it go with the user. */
internal object FriendStorageManager {

    @Volatile
    private var storage: FriendStorage? = null

    fun storage(): FriendStorage? = storage ?: synchronized(this) {
        storage ?: MajlisDB.roomDBManager?.let { FriendStorageImpl(it) }.also { storage = it }
    }

    fun destroy() {
        storage = null
    }
}
