/*
 * Implements ConfigStorage by delegating every ConfigMMKV call to ConfigMMKVImpl.
 */
package com.common.support.majlis.db.config

import com.common.support.majlis.db.database.mmkv.MMKVManager

class ConfigStorageImpl(mmkvManager: MMKVManager) :
    ConfigStorage, ConfigMMKV by ConfigMMKVImpl(mmkvManager)
