/*
 * Storage-facing name for RoomMMKV that adds no operations of its own.
 */
package com.common.support.majlis.db.room

interface RoomStorage :RoomMMKV
