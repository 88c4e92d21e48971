package com.common.support.majlis.ui.download

import kotlinx.coroutines.flow.Flow

/**
 * 资源下载入口，共用一个下载器
 */
object LoadRepo {

    private val downloader: IDownload by lazy { DownloadRepo.getDownloadHelper() }

    fun download(url: String, error: (Exception) -> Unit): Flow<Float> = downloader.download(url, error)
}
