/*
 * Forwards every RoomMMKV call to its own new RoomMMKVImpl, built over mmkvManager.
 */
package com.common.support.majlis.db.room

import com.common.support.majlis.db.database.mmkv.MMKVManager

class RoomStorageImpl(mmkvManager: MMKVManager) :
    RoomStorage, RoomMMKV by RoomMMKVImpl(mmkvManager)
