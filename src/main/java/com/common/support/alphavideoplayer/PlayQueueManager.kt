/*
 * Keeps one shared queue of video sources and plays them one after another on a single coroutine.
 * addItem skips blank URLs, starts a preload for http URLs, and inserts the item: priority items
 * go after earlier priority items but ahead of all normal ones. It then stores the callback for
 * the item's kind and starts the worker if none is running. The worker runs on IO and takes the
 * head item on the main thread. It resolves a local path, downloading http URLs, skips missing
 * files, and suspends in the matching callback. init must run before the first addItem, because
 * the scope is lateinit.
 */
package com.common.support.alphavideoplayer

import java.io.File
import java.util.LinkedList

import kotlin.Pair
import kotlin.to

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 播放队列管理 提供同时只有一个视频播放的能力
 */
object PlayQueueManager {

    /**
     * Set while a worker coroutine drains the queue; while it is set, addItem only enqueues and
     * swaps callbacks.
     */
    private var playJob: Job? = null
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Priority entries always form a prefix of this list, kept in insertion order.
     */
    private val videoList = LinkedList<Pair<VideoSource, List<Pair<String, String>>>>()
    /**
     * Only the latest callback per kind is kept, so items queued earlier also play through
     * whichever callback was added last.
     */
    private var onAlphaVideoPlay: (suspend (videoSource: VideoSource, realPlayUrl: String, extraParams: List<Pair<String, String>>?) -> Unit)? = null
    private var onOtherPlay: (suspend (videoSource: VideoSource, realPlayUrl: String, extraParams: List<Pair<String, String>>?) -> Unit)? = null


    fun init(scope: CoroutineScope) {
        coroutineScope = scope
    }

    /**
     * 添加需要播放的视频
     * @param priority 是否需要进入优先队列
     * @param onPlay 播放时回调
     */
    fun addItem(
        isAlphaVideo: Boolean,
        videoUrl: String,
        loopCount: Int = 0,
        priority: Boolean = false,
        extraParams: List<Pair<String, String>> = emptyList(),
        onPlay: suspend (videoSource: VideoSource, realPlayUrl: String, extraParams: List<Pair<String, String>>?) -> Unit
    ) {
        log("添加播放任务 isAlphaVideo = $isAlphaVideo, videoUrl = $videoUrl " +
                " priority = $priority  loopCount = $loopCount")
        // A blank URL is logged but never queued.
        if (videoUrl.isBlank()) return

        if (videoUrl.startsWith("http")) {
            AlphaVideoSourceManager.preloadVideoSource(videoUrl)
        }

        val videoSource = VideoSource(videoUrl, loopCount, priority, isAlphaVideo)
        val item = videoSource to extraParams
        if (priority) {
            //找到第一个非优先级的数据在队列中的位置 新的优先级数据在此位置前插入
            var index = -1
            for (i in videoList.indices) {
                if (!videoList[i].first.isPriority) {
                    index = i
                    break
                }
            }
            //全部为优先级数据时追加到末尾
            videoList.add(if (index < 0) videoList.size else index, item)
            log("添加播放任务 加队列 index = $index item = $item")
        } else {
            //添加到末尾
            videoList.add(item)
            log("添加播放任务 加队列 item = $item")
        }
        launchPlayQueue(isAlphaVideo, onPlay)
    }

    private fun launchPlayQueue(
        isAlphaVideo: Boolean,
        onPlay: suspend (videoSource: VideoSource, realFilePath: String, extraParams: List<Pair<String, String>>?) -> Unit
    ) {
        if (isAlphaVideo) {
            onAlphaVideoPlay = onPlay
        } else {
            onOtherPlay = onPlay
        }
        // A running worker loops until the queue is empty, so it also picks up this new item.
        if (playJob != null) return
        log("有新任务开启播放队列")
        playJob = coroutineScope.launch(Dispatchers.IO) {
            log("有新任务开启播放队列, listSize = ${videoList.size}")
            do {
            try {
                while (videoList.isNotEmpty()) {
                    val item = withContext(Dispatchers.Main) {
                        //在主线程取出队首任务
                        videoList.removeFirstOrNull()

                    } ?: continue
                    log("播放前检查文件类型 $item")
                    val filePath = if (item.first.videoUrl.startsWith("http", true)) {
                        log("网络地址 去下载$item")
                        AlphaVideoSourceManager.getVideoFilePathByUrl(item.first.videoUrl)
                    } else {
                        log("本地地址 直接播放$item")
                        item.first.videoUrl
                    }
                    // A failed download or a deleted file drops the item silently.
                    if (filePath.isNullOrBlank() || !File(filePath).exists()) {
                        log("文件不存在 跳过任务 filePath = $filePath")
                        continue
                    }
                    if (item.first.isAlphaVideo) {
                        onAlphaVideoPlay?.invoke(item.first, filePath, item.second)
                    } else {
                        onOtherPlay?.invoke(item.first, filePath, item.second)
                    }
                }
            } catch (e: Exception) {
                log("出现异常:${e.message}")
            }
            } while (withContext(Dispatchers.Main) {
                val hasMore = videoList.isNotEmpty()
                if (!hasMore) {
                    onAlphaVideoPlay = null
                    onOtherPlay = null
                    playJob = null
                    log("当前队列已播放完毕")
                }
                hasMore
            })
        }
    }

    fun reset() {
        videoList.clear()
        onAlphaVideoPlay = null
        onOtherPlay = null
        // Cancelling stops the current callback at its next suspension point.
        playJob?.cancel()
        playJob = null
    }

    private fun log(message: String) {
        AlphaVideoSourceManager.playerLogger?.log("${AlphaVideoSourceManager.logTag} $message")
    }

}
