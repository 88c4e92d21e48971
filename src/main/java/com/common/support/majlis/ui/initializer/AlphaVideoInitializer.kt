/*
 * Connects the alpha video player to the app's own download pipeline. The registered Downloader
 * suspends in onDownload, which turns LoadRepo's progress flow into a single true or false. On
 * success, it copies the cached media into the file the player asked for. init also sets the
 * download timeout and installs a logger only when MajlisConfig.isLoggable is set.
 */
package com.common.support.majlis.ui.initializer

import com.common.support.alphavideoplayer.AlphaVideoSourceManager
import com.common.support.alphavideoplayer.Downloader
import com.common.support.alphavideoplayer.PlayerLogger
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.download.LoadRepo
import com.common.support.majlis.ui.download.exoplayer.cache.CacheHelper
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import ijiami_majlis.s.s.s
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AlphaVideoInitializer {
    fun init() {
        // Progress collection is launched in this engine scope rather than the caller's.
        val engineScope = MajlisCoreEngine.configEngine.engineScope
        AlphaVideoSourceManager.init(MajlisUIInternal.application, object : Downloader {
            override suspend fun onDownload(
                fileDir: File,
                fileName: String,
                url: String
            ): Boolean {
                // The returned value reflects only the download, so a failed copy below is logged
                // but still returns true.
                val fromNetwork = onDownload(engineScope, url)
                if (fromNetwork) {
                    // 目标文件并没有实际的写入，而是下载业务内部写入本地，所以这里将其拷贝至 File
                    try {
                        CacheHelper.exoCache.copyFile(url, File(fileDir, fileName))
                    } catch (e: Exception) {
                        logE(s.d(byteArrayOf(), ""), e)
                    }
                }
                return fromNetwork
            }
        })
        // 60 * 1000L gives 60000, and the L suffix makes the product a Long.
        AlphaVideoSourceManager.downloadTimeOut = 60 * 1000L
        if (MajlisConfig.isLoggable) {
            AlphaVideoSourceManager.playerLogger = object : PlayerLogger {
                override fun log(message: String) {
                    logD(s.d(byteArrayOf(), "")) { message }
                }
            }
        }
    }

    /**
     * Joins the error callback and the progress flow into one suspending result: the error
     * callback resumes with false, and a progress value of 100 or more resumes with true.
     */
    private suspend fun onDownload(scope: CoroutineScope, url: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            val flow = LoadRepo.download(url) {
                logE(s.d(byteArrayOf(), ""), it)
                continuation.resume(false)
            }
            scope.launch {
                flow.collect {
                    // For example, 99 keeps the caller suspended while 100 completes it.
                    if (it >= 100) {
                        continuation.resume(true)
                    }
                }
            }
        }
}
