/*
 * Downloads files by URL as a flow of progress values, with stored download info, a cache helper,
 * and per-URL cancel and remove.
 */
package com.common.support.majlis.ui.download

import com.common.support.majlis.ui.download.exoplayer.cache.ICache
import kotlinx.coroutines.flow.Flow

/**
 * 文件下载：进度以百分比发出，100 为完成
 */
interface IDownload {

    fun download(url: String, error: (Exception) -> Unit): Flow<Float>

    suspend fun getDownloadInfo(url: String): DownloadEntity?

    fun getCacheHelper(): ICache

    fun cancel(url: String)

    fun remove(url: String)

    fun urlFileNotExist(e: Exception): Boolean
}
