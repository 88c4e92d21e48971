package com.common.support.majlis.ui.download.exoplayer.cache

import android.net.Uri
import com.common.support.majlis.ui.MajlisUIInternal
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * ExoPlayer 下载与播放共用的磁盘缓存
 */
object CacheHelper {

    private const val CACHE_DIR = "majlis_exo_download"
    private const val MAX_CACHE_BYTES = 512L * 1024 * 1024

    val cacheDirectory: File by lazy {
        File(MajlisUIInternal.application.cacheDir, CACHE_DIR).apply { mkdirs() }
    }

    val cache: Cache by lazy {
        SimpleCache(
            cacheDirectory,
            LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
            StandaloneDatabaseProvider(MajlisUIInternal.application)
        )
    }

    val exoCache: ICache = object : ICache {
        override fun copyFile(url: String, target: File) {
            // 只读缓存：未缓存的部分不会去网络读取
            val source = CacheDataSource.Factory().setCache(cache).createDataSource()
            try {
                source.open(DataSpec(Uri.parse(url)))
                target.parentFile?.mkdirs()
                target.outputStream().use { out ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val read = source.read(buffer, 0, buffer.size)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                    }
                }
            } finally {
                source.close()
            }
        }
    }

    private const val BUFFER_SIZE = 64 * 1024
}
