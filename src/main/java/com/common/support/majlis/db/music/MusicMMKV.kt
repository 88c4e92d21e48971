/*
 * Declares save and query pairs for the volume, a has-played flag and the latest played id.
 */
package com.common.support.majlis.db.music

interface MusicMMKV {
    fun saveVolume(volume: Int)
    fun queryVolume(volume: Int): Int
    fun saveHasPlay(hasPlay: Boolean)
    fun queryHasPlay(hasPlay: Boolean): Boolean
    fun saveLatestPlay(id: Long)
    fun queryLatestPlay(id: Long): Long
}
