/*
 * Backs each ConfigMMKV query and update with MMKVManager get and save under one fixed key per
 * value, so every update is read back by its matching query.
 */
package com.common.support.majlis.db.config

import com.common.support.majlis.db.database.mmkv.MMKVManager
import ijiami_majlis.s.s.s

@Suppress("ClassName")
internal class ConfigMMKVImpl(
    private val mmkvManager: MMKVManager
) : ConfigMMKV {

    /**
     * The Long type of defaultValue makes MMKVManager decode the entry as a Long.
     */
    override fun queryResourceTimestamp(defaultValue: Long): Long {
        return mmkvManager.get(CONFIG_RESOURCE_TIMESTAMP, defaultValue)
    }

    override fun updateResourceTimestamp(timestamp: Long) {
        mmkvManager.save(CONFIG_RESOURCE_TIMESTAMP, timestamp)
    }

    /**
     * Returns an empty string when nothing has been saved under this key; the String default also
     * selects MMKVManager's String decoding.
     */
    override fun queryResourceData(): String {
        return mmkvManager.get(CONFIG_RESOURCE_DATA, "")
    }

    override fun updateResourceData(jsonStr: String) {
        mmkvManager.save(CONFIG_RESOURCE_DATA, jsonStr)
    }

    override fun queryH5UrlConfigData(): String {
        return mmkvManager.get(CONFIG_H5_RESOURCE_DATA, "")
    }

    override fun updateH5UrlConfigData(jsonStr: String) {
        mmkvManager.save(CONFIG_H5_RESOURCE_DATA, jsonStr)
    }

    companion object {
        private val CONFIG_RESOURCE_TIMESTAMP = s.d(byteArrayOf(), "")
        private val CONFIG_RESOURCE_DATA = s.d(byteArrayOf(), "")
        private val CONFIG_H5_RESOURCE_DATA = s.d(byteArrayOf(), "")
    }
}
