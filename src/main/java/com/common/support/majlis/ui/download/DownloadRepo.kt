/*
 * Returns a new ExoPlayerIDownload on every call, whatever type is passed.
 */
package com.common.support.majlis.ui.download

object DownloadRepo {

    private const val TYPE_EXOPLAYER = 0

    fun getDownloadHelper(type: Int = TYPE_EXOPLAYER): IDownload {
        return if (type == TYPE_EXOPLAYER) ExoPlayerIDownload() else ExoPlayerIDownload()
    }

}
