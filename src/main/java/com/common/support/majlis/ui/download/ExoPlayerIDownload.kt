/*
 * Bridges ExoPlayer's DownloadManager to IDownload. download() queues a URL through DownloadUtil
 * and returns a progress Flow, and collecting that Flow registers a callback in callbackMap under
 * the URL. The manager listener looks callbacks up by request id, so a collector only hears events
 * whose request id equals its URL. Each change event also restarts start(), a main-thread poll
 * that replays all downloads to the callbacks every second while the map is non-empty.
 */
package com.common.support.majlis.ui.download

import android.os.Handler
import android.os.Looper

import com.common.support.majlis.ui.download.exoplayer.cache.CacheHelper
import com.common.support.majlis.ui.download.exoplayer.cache.ICache
import com.common.support.majlis.ui.download.exoplayer.util.DownloadUtil
import com.common.support.majlis.ui.utils.logE
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager

import ijiami_majlis.s.s.s

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class ExoPlayerIDownload : IDownload {

    /**
     * Lists created by download are CopyOnWriteArrayList, so a collector can add or remove its
     * callback while the listener or poll iterates.
     */
    val callbackMap = ConcurrentHashMap<String, MutableList<(Download, Exception?) -> Unit>>()

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val listener = object : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            super.onDownloadChanged(downloadManager, download, finalException)
            callbackMap[download.request.id]?.forEach {
                it.invoke(download, finalException)
            }
            // Terminal events drop all callbacks for the id, but only after each has been invoked
            // once.
            if (download.isTerminalState) {
                callbackMap.remove(download.request.id)
            }
            // start() clears any pending post before reposting, so bursts of change events keep
            // one timer instead of stacking loops.
            start()
        }

        override fun onDownloadRemoved(
            downloadManager: DownloadManager,
            download: Download
        ) {
            super.onDownloadRemoved(downloadManager, download)
            callbackMap[download.request.id]?.forEach {
                it.invoke(download, null)
            }
            if (download.isTerminalState) {
                callbackMap.remove(download.request.id)
            }
        }
    }

    init {
        val manager = DownloadUtil.getDownloadManager()
        // Each instance adds its own listener, so every new ExoPlayerIDownload also receives and
        // fans out manager events.
        manager.addListener(listener)
    }

    /**
     * Emits percentages below 100 while running, 100f on completion and -2f for stopped or
     * removing downloads; the add is sent even if the Flow is never collected.
     */
    override fun download(url: String, error: (Exception) -> Unit): Flow<Float> {
        DownloadUtil.sendAddDownload(url)
        return callbackFlow<Float> {
            val callback: (Download, Exception?) -> Unit = { download: Download, e: Exception? ->
                e?.let {
                    error.invoke(e)
                }
                if (download.isTerminalState) {
                    when (download.state) {
                        Download.STATE_COMPLETED -> {
                            trySend(100f)
                        }
                        Download.STATE_FAILED -> {
                            // A failure that arrives without an exception still reaches error,
                            // through a generated RuntimeException.
                            if (e == null) {
                                error.invoke(RuntimeException(s.d(byteArrayOf(), "")))
                            }
                        }
                    }
                    // Closing completes the Flow and runs awaitClose, which unregisters this
                    // callback.
                    close()
                } else {
                    when (download.state) {
                        Download.STATE_STOPPED -> {
                            trySend(-2f)
                        }
                        Download.STATE_REMOVING -> {
                            trySend(-2f)
                        }
                        else -> {
                            // 100 is held back so only the completed state emits it; a value such
                            // as 42.5 repeated by the poll is dropped by distinctUntilChanged.
                            if (download.percentDownloaded < 100) {
                                trySend(download.percentDownloaded)
                            }
                        }
                    }
                }
            }
            // Several collectors of one URL each keep their own callback in the shared list.
            val getOrPut = callbackMap.getOrPut(url) { CopyOnWriteArrayList() }
            getOrPut.add(callback)
            awaitClose {
                callbackMap[url]?.remove(callback)
            }
        }.distinctUntilChanged()
            .catch {
                logE(s.d(byteArrayOf(), ""), it)
            }.flowOn(Dispatchers.IO)
    }

    /**
     * Falls back to getDownloadForDB only when getDownload returns null.
     */
    private fun getDownload(url: String) = DownloadUtil.getDownload(url)
        ?: DownloadUtil.getDownloadForDB(url)

    override suspend fun getDownloadInfo(url: String): DownloadEntity? {
        return getDownload(url)?.run {
            DownloadEntity(
                isTerminalState,
                contentLength,
                bytesDownloaded,
                percentDownloaded
            )
        }
    }

    override fun getCacheHelper(): ICache {
        return CacheHelper.exoCache
    }

    override fun cancel(url: String) {
        // Collectors of this URL then see -2f once the download reports STATE_STOPPED.
        DownloadUtil.sendSetStopReason(url)
    }

    override fun remove(url: String) {
        DownloadUtil.sendRemoveDownload(url)
    }

    override fun urlFileNotExist(e: Exception): Boolean {
        return DownloadUtil.urlFileNotExist(e)
    }

    // Re-polls progress of all running downloads every second while callbacks are registered
    private fun start() {
        if (callbackMap.isEmpty().not()) {
            // Every download is replayed with a null exception, but only ids with registered
            // callbacks are delivered.
            val downloads = DownloadUtil.getDownloads()
            downloads.forEach { download ->
                callbackMap[download.request.id]?.forEach {
                    it.invoke(download, null)
                }
            }
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ start() }, 1000)
        }
    }
}
