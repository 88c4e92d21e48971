package com.common.support.alphavideoplayer

import java.io.File

/** Fetches an alpha video for [AlphaVideoSourceManager]. */
interface Downloader {

    /** Writes [url] to [fileName] in [fileDir]; true when the file is complete. */
    suspend fun onDownload(fileDir: File, fileName: String, url: String): Boolean
}
