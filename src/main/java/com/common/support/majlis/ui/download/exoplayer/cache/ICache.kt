package com.common.support.majlis.ui.download.exoplayer.cache

import java.io.File

/**
 * 下载缓存
 */
interface ICache {

    /**
     * 将[url]已下载的缓存内容写入[target]
     */
    fun copyFile(url: String, target: File)
}
