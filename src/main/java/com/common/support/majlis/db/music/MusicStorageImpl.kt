/*
 * Hands table calls to the Room music DAO and setting calls to a new MusicMMKVImpl.
 */
package com.common.support.majlis.db.music

import com.common.support.majlis.db.database.mmkv.MMKVManager
import com.common.support.majlis.db.database.room.RoomDBManager

class MusicStorageImpl(
    roomDBManager: RoomDBManager,
    mmkvManager: MMKVManager
): MusicStorage, MusicRoom by roomDBManager.db.musicDao(), MusicMMKV by MusicMMKVImpl(mmkvManager)
