/*
 * Contract for storing a resource timestamp plus two strings, resource data and H5 URL config, by
 * key.
 */
package com.common.support.majlis.db.config

interface ConfigMMKV {

    fun queryResourceTimestamp(defaultValue: Long): Long

    fun updateResourceTimestamp(timestamp: Long)

    fun queryResourceData(): String

    fun updateResourceData(jsonStr: String)

    fun queryH5UrlConfigData(): String

    fun updateH5UrlConfigData(jsonStr: String)
}
