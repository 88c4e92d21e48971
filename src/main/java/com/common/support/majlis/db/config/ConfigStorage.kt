/*
 * Config storage contract adding no members beyond ConfigMMKV's key-value operations.
 */
package com.common.support.majlis.db.config

interface ConfigStorage : ConfigMMKV
