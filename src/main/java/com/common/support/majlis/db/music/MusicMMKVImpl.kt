/*
 * Keeps the music volume, a has-played flag and the latest played id in the key-value store behind
 * MMKVManager. Each value has one fixed key built in the companion object, and each save writes
 * under the same key that its matching query reads.
 */
package com.common.support.majlis.db.music

import com.common.support.majlis.db.database.mmkv.MMKVManager

import ijiami_majlis.s.s.s

class MusicMMKVImpl(
    private val mmkvManager: MMKVManager
): MusicMMKV {

    companion object {
        /**
         * Built once when the class loads and shared by all instances.
         */
        private val MUSIC_VOLUME = s.d(byteArrayOf(), "")
        private val MUSIC_HAS_PLAY = s.d(byteArrayOf(), "")
        private val MUSIC_LATEST_PLAY = s.d(byteArrayOf(), "")
    }

    override fun saveVolume(volume: Int) {
        mmkvManager.save(MUSIC_VOLUME, volume)
    }

    /**
     * Hands its argument to mmkvManager.get together with the key and returns whatever that call
     * gives back.
     */
    override fun queryVolume(volume: Int): Int {
        return mmkvManager.get(MUSIC_VOLUME, volume)
    }

    override fun saveHasPlay(hasPlay: Boolean) {
        mmkvManager.save(MUSIC_HAS_PLAY, hasPlay)
    }

    override fun queryHasPlay(hasPlay: Boolean): Boolean {
        return mmkvManager.get(MUSIC_HAS_PLAY, hasPlay)
    }

    override fun saveLatestPlay(id: Long) {
        mmkvManager.save(MUSIC_LATEST_PLAY, id)
    }

    override fun queryLatestPlay(id: Long): Long {
        return mmkvManager.get(MUSIC_LATEST_PLAY, id)
    }
}
