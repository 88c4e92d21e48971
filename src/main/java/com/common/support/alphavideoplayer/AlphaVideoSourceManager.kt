/*
 * Caches remote mp4 videos in an app-private directory, naming each file by its URL's hash, and
 * gives callers a local path. One background job drains a preload queue one URL at a time, while
 * getVideoFilePathByUrl serves on-demand requests: it returns an existing file, waits on the
 * download already holding that URL, or starts an independent download. Both paths fetch through
 * download(). The two current-URL fields and the two waiter callbacks are the shared state that
 * lets a request join a download already in flight. init must run before any call that touches
 * videoDir or the downloader.
 */
package com.common.support.alphavideoplayer

import android.content.Context
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object AlphaVideoSourceManager {
    private const val dirName = "alpha_video"

    /**
     * Reading either lateinit field before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var downloader: Downloader
    var playerLogger: PlayerLogger? = null
    private var preloadJob: Job? = null
    /**
     * Each waiter field holds a single callback, so registering a new one replaces the earlier
     * one.
     */
    private var waitCurrentDownloadListener: ((String, File?) -> Unit)? = null
    private var waitCurrentPreloadListener: ((String, File?) -> Unit)? = null

    /**
     * An empty string means nothing is in progress. A checked URL starts with "http", so it never
     * matches an idle slot.
     */
    private var currentDownloadUrl = ""
    private var currentPreloadUrl = ""
    /**
     * The directory is resolved and created on first access, which needs context set by init.
     */
    private val videoDir: File by lazy {
        val baseDir = context.filesDir
        val destinationDir = File(baseDir, dirName)
        if (!destinationDir.exists()) {
            destinationDir.mkdirs()
        }
        destinationDir
    }
    /**
     * Copy-on-write lets the IO job remove entries while other threads add them.
     */
    private val preloadList = CopyOnWriteArrayList<DownloadSource>()

    //下载超时时间  默认 30秒
    var downloadTimeOut = 30 * 1000L
    var logTag = "AlphaVideoPlayer"

    fun init(context: Context, downloader: Downloader) {
        this.context = context
        this.downloader = downloader
    }

    /**
     * A non-null preloadJob means a drain loop is already running, so repeat calls only rely on it
     * to pick up new queue entries.
     */
    private fun launchPreloadJob() {
        if (preloadJob != null) {
            return
        }
        preloadJob = GlobalScope.launch(Dispatchers.IO) {
            while (preloadList.isNotEmpty()) {
                val preloadUrl = preloadList.removeAt(0).url
                if (checkDownloadUrl(preloadUrl)) {
                    currentPreloadUrl = preloadUrl
                    // On timeout videoFile is null, and the waiter is still notified with that
                    // null.
                    val videoFile = withTimeoutOrNull(downloadTimeOut) {
                        download(videoDir, getFileNameByUrl(preloadUrl), preloadUrl)
                    }
                    waitCurrentPreloadListener?.invoke(preloadUrl, videoFile)
                    currentPreloadUrl = ""
                }
            }
            // The job reference is cleared on Main, and the loop is restarted if entries arrived
            // after the queue was last seen empty.
            withContext(Dispatchers.Main) {
                preloadJob = null
                if (preloadList.isNotEmpty()) {
                    launchPreloadJob()
                }
            }
        }
    }


    /**
     * 根据 url 获取本地路径
     * 如果文件不存在自动触发下载任务 并等待下载结果
     */
    suspend fun getVideoFilePathByUrl(url: String): String? {
        if (!checkDownloadUrl(url)) {
            return null
        }
        return withContext(Dispatchers.IO) {
            log("检查下载文件 url = $url")
            val videoFile = File(videoDir, getFileNameByUrl(url))
            if (videoFile.exists()) {
                log("文件已存在 直接返回 url = $url path -> ${videoFile.absolutePath}")
                return@withContext videoFile.absolutePath
            } else {
                log("文件不存在 准备独立下载 url = $url")
                // The URL is matched against the independent slot first, then the preload slot,
                // and only then is a new download started.
                when (url) {
                    currentDownloadUrl -> {
                        log("当前任务正在独立下载 等待下载结果$url")
                        return@withContext withTimeoutOrNull(downloadTimeOut) {
                            suspendCancellableCoroutine {
                                // independentDownload invokes this callback after its download. A
                                // different URL finishing resolves this wait with null.
                                waitCurrentDownloadListener = { waitUrl, filePath ->
                                    if (waitUrl == url) {
                                        waitCurrentDownloadListener = null
                                        log("等待独立下载完成 url = $url  filePath = ${filePath?.absolutePath}")
                                        it.resume(filePath?.absolutePath)
                                    } else {
                                        waitCurrentDownloadListener = null
                                        log("等待独立下载完成 url = $url  filePath = null")
                                        it.resume(null)
                                    }
                                }
                            }
                        }
                    }
                    currentPreloadUrl -> {
                        log("当前任务正在预下载 等待下载结果$url")
                        return@withContext withTimeoutOrNull(downloadTimeOut) {
                            suspendCancellableCoroutine {
                                // While X is preloading, the loop notifies with X before it clears
                                // currentPreloadUrl, so this wait resolves with X's path. A
                                // different URL reported by independentDownload matches neither
                                // branch and is ignored.
                                waitCurrentPreloadListener = { waitUrl, filePath ->
                                    if (waitUrl == url) {
                                        waitCurrentPreloadListener = null
                                        log("等待预下载完成 url = $url  filePath = ${filePath?.absolutePath}")
                                        it.resume(filePath?.absolutePath)
                                    } else if (waitUrl == currentPreloadUrl) {
                                        waitCurrentPreloadListener = null
                                        log("等待预下载完成 url = $url  filePath = null")
                                        it.resume(null)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        return@withContext independentDownload(url)
                    }
                }
            }
        }
    }

    /**
     * 添加预下载任务
     */
    fun preloadVideoSource(videoUrl: String) {
        if (!checkDownloadUrl(videoUrl)) {
            return
        }
        //当前正在独立下载 忽略此次预下载
        if (videoUrl == currentDownloadUrl) {
            return
        }
        val targetSource = preloadList.firstOrNull {
            it.url == videoUrl
        }
        // An entry that is already priority keeps its place. A non-priority entry is removed and
        // requeued as priority.
        if (targetSource?.isPriority == true) {
            return
        } else if (targetSource != null) {
            preloadList.remove(targetSource)
        }

        // 插入到第一个非优先任务之前
        val targetIndex = preloadList.indexOfFirst { !it.isPriority }
        // New priority entries go after existing priority ones. For example, [A*, B*, C] gives
        // index 2, so the list becomes [A*, B*, new*, C]. On an empty or all-priority list
        // indexOfFirst returns -1, which clamps to 0, so the new entry goes to the front.
        preloadList.add(max(0, targetIndex), DownloadSource(videoUrl, true))
        launchPreloadJob()
    }

    /**
     * 添加预下载任务
     */
    fun preloadVideoSource(urlList: List<String>) {
        urlList.forEach {
            if (checkDownloadUrl(it)) {
                // URLs already queued are skipped, whatever their priority. New ones are appended
                // at the end as non-priority.
                if (preloadList.firstOrNull { source -> source.url == it } == null) {
                    log("添加预加载任务 url = $it")
                    preloadList.add(DownloadSource(it))
                }
            }
        }
        launchPreloadJob()
    }

    private suspend fun independentDownload(videoUrl: String): String? {
        log("开始独立下载指定 url = $videoUrl")
        // Dropping queued copies keeps the preload loop from fetching this URL again.
        preloadList.removeAll { it.url == videoUrl }
        currentDownloadUrl = videoUrl
        return try {
            withTimeoutOrNull(downloadTimeOut) {
                val fileName = getFileNameByUrl(videoUrl)
                val videoFile = download(videoDir, fileName, videoUrl)
                // Notifying the preload waiter too lets a caller waiting on this URL in the
                // preload slot get the result.
                waitCurrentPreloadListener?.invoke(videoUrl, videoFile)
                waitCurrentDownloadListener?.invoke(videoUrl, videoFile)
                log("独立下载完毕 url = $videoUrl  filePath = ${videoFile?.absolutePath}")
                videoFile?.absolutePath
            }
        } finally {
            // Cleared also on timeout or cancel, but only if no other independent download has
            // taken this slot in the meantime.
            if (currentDownloadUrl == videoUrl) {
                currentDownloadUrl = ""
            }
        }
    }

    private suspend fun download(parentFile: File, fileName: String, url: String): File? {
        val videoFile = File(parentFile, fileName)
        if (videoFile.exists()) {
            log("文件已存在 url = $url  videoFile = ${videoFile.absolutePath}")
            return videoFile
        }
        // A partial download sits under the "temp" name, so existence checks on the final name
        // only ever see completed files.
        val tempVideoFile = File(parentFile, "temp$fileName")
        log("下载 url = $url  tempVideoFile = ${tempVideoFile.absolutePath}")
        val result = downloader.onDownload(parentFile, "temp$fileName", url)
        if (!result) {
            log("下载失败 url = $url  tempVideoFile = ${tempVideoFile.absolutePath}")
            return null
        }
        log("下载成功 url = $url  tempVideoFile = ${tempVideoFile.absolutePath}")
        if (tempVideoFile.renameTo(videoFile)) {
            log("重命名 url = $url  videoFile = ${videoFile.absolutePath}")
            return videoFile
        }
        log("重命名失败 url = $url  tempVideoFile = ${tempVideoFile.absolutePath}")
        // If the rename fails, the temp file's path is returned. A later lookup by the final name
        // won't find it and will download again.
        return tempVideoFile
    }

    /**
     * String.hashCode is an Int and can be negative, which gives names such as "-123.mp4".
     */
    private fun getFileNameByUrl(url: String) = url.hashCode().toString() + ".mp4"

    private fun checkDownloadUrl(videoUrl: String): Boolean {
        // Only two checks are made: the URL starts with "http" (which covers "https"), and ".mp4"
        // appears anywhere in it, so a URL with ".mp4" only in its query string also passes.
        if (videoUrl.startsWith(prefix = "http", ignoreCase = true)
            && videoUrl.contains(".mp4", ignoreCase = true)
        ) {
            return true
        }
        return false
    }

    private fun log(message: String) {
        playerLogger?.log("$logTag $message")
    }

    /**
     * 清理本地缓存
     */
    fun clearCache(){
        // listFiles returns null when the directory can't be listed, and nothing is deleted then.
        // Leftover temp files are removed along with finished ones.
        videoDir.listFiles()?.forEach {
            it.delete()
        }
    }

    /**
     * isPriority is set only through the constructor; preloadVideoSource reorders by removing and
     * re-adding entries.
     */
    private data class DownloadSource(val url: String, var isPriority: Boolean = false)
}
