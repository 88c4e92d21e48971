/*
 * Merges the key-value settings and the music table operations into one type.
 */
package com.common.support.majlis.db.music

interface MusicStorage: MusicMMKV, MusicRoom
