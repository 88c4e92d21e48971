/*
 * Declares one top-level constant, VERSION, set to 3.
 */
package com.common.support.majlis.db.database.room

const val VERSION = 3
